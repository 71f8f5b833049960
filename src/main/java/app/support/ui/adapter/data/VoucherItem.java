/*
 * Each row wraps one VoucherInfo, null until setVoucherInfo runs; view type 7002 tells the adapter
 * to use the spending-row layout rather than the 7001 header.
 */
package app.support.ui.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.VoucherInfo;

/**
 * One spending of a voucher (type 7002): how many were used, their value and what for.
 */
public final class VoucherItem extends ItemData {

    private VoucherInfo voucherInfo;

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public void setVoucherInfo(VoucherInfo voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    @Override
    public int getItemType() {
        return 7002;
    }
}
