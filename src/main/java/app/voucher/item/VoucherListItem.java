/*
 * Row data for the vouchers section. getItemType returns TYPE so the adapter picks the section
 * layout, and moreModel holds the section's title row.
 */
package app.voucher.item;

import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import java.util.ArrayList;
import java.util.List;

import app.entity.ListItemModel;

/**
 * The vouchers section of a game's welfare list (row type 4110): its title row and the first
 * vouchers the game offers.
 */
public final class VoucherListItem extends ItemData {

    public static final int TYPE = 4110;

    private final List<VoucherData> voucherList = new ArrayList<>();
    private ListItemModel moreModel;

    public List<VoucherData> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherData> list) {
        // The vouchers are copied into the row's own final list, which is cleared first, so later
        // changes to the caller's list do not reach the row. A null list throws from addAll.
        voucherList.clear();
        voucherList.addAll(list);
    }

    public ListItemModel getMoreModel() {
        return moreModel;
    }

    public void setMoreModel(ListItemModel moreModel) {
        this.moreModel = moreModel;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
