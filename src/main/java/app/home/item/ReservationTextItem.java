/*
 * Holds the text of one heading row as an adapter item.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Heading row of the reservation page's product list (type 1025).
 */
public final class ReservationTextItem extends ItemData {

    /**
     * Starts as an empty string, so getText returns null only if setText is given null.
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 1025;
    }
}
