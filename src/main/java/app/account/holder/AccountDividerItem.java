/*
 * Has no data: the adapter tells this row apart only by item type 3105.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Divider row of the account-detail list between the goods' details and the share row (type
 * 3105).
 */
public final class AccountDividerItem extends ItemData {

    @Override
    public int getItemType() {
        return 3105;
    }
}
