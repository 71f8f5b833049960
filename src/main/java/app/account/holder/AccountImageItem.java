/*
 * Holds the goods' picture strings for the image row. The list starts empty, so the row sees null
 * only when setPictures is given null.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of the account-detail list with the goods' pictures (type 3103).
 */
public final class AccountImageItem extends ItemData {
    private List<String> pictures = new ArrayList<>();

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show in the row.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getItemType() {
        return 3103;
    }
}
