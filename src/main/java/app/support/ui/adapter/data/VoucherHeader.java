/*
 * A holder row: remaining is 0 until setRemaining runs, and the constant view type 7001 selects
 * the header layout above the 7002 spending rows.
 */
package app.support.ui.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Head row of a voucher's spending record (type 7001): how many uses the voucher has left.
 */
public final class VoucherHeader extends ItemData {

    private int remaining;

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    @Override
    public int getItemType() {
        return 7001;
    }
}
