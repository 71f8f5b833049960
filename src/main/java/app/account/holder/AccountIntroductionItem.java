/*
 * Holds the goods' title and description as public fields that start empty; getContent returns
 * description.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the account-detail list with the goods' title and description (type 3102).
 */
public final class AccountIntroductionItem extends ItemData {

    public String title = "";
    public String description = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return description;
    }

    @Override
    public int getItemType() {
        return 3102;
    }
}
