/*
 * Operations to move, remove, refresh and read the text of list items by index.
 */
package app.chat.action;

public interface ItemRenderer {
    void moveItem(int index, int place);
    void removeItem(int index);
    void notifyRangeChanged(int start, int count);

    String getItemText(int index);
}
