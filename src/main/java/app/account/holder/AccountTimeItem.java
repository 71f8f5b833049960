/*
 * Plain holder for the release-time row: a creation time and two margins that the row's binder
 * reads, all 0 until set.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the account-detail list with the goods' release time (type 3104, seconds since the
 * epoch); its margins in px, 0 keeps the layout's.
 */
public final class AccountTimeItem extends ItemData {
    /**
     * Seconds, while TimeUtils takes milliseconds: multiply by 1000 first, e.g. 60 becomes 60000.
     */
    private long createTime;
    /**
     * 0 keeps the layout's own top margin.
     */
    private int marginTop;
    private int marginBottom;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    @Override
    public int getItemType() {
        return 3104;
    }
}
