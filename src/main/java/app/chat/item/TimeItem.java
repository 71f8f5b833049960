/*
 * ListItem of type 2004 with a read-only time offset starting at 0.
 */
package app.chat.item;

public final class TimeItem extends ListItem {
    public int timeOffset;
    public final int getTimeOffset() {
        return timeOffset;
    }

    @Override
    public int getItemType() {
        return 2004;
    }
}
