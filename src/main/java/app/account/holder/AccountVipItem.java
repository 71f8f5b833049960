/*
 * Has no fields; the adapter tells this row apart by item type 3108 alone.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the account-detail list under the goods' information of goods a VIP may bargain for
 * (AccountItem.vipTag): a tap shows the VIP buying tips (type 3108).
 */
public final class AccountVipItem extends ItemData {

    @Override
    public int getItemType() {
        return 3108;
    }
}
