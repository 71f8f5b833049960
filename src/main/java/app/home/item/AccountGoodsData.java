/*
 * Adapter item of type 1012 for one on-sale account row. Only the goods and the page name have
 * setters, so the type and margins keep their default of 0 unless a subclass overrides the
 * getters.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.GoodsItem;

/**
 * One account on sale in an account list: the goods and the page name its analytics report. The
 * row type (2 shows the favourite button) and the row's margins (0 keeps the layout's) stay 0 for
 * the lists that build it.
 */
public class AccountGoodsData extends ItemData {
    private GoodsItem saleItem;
    private int type;
    /**
     * The four margin fields have no setters; HolderAccountGoodsData supplies its own margins by
     * overriding the margin getters.
     */
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * Null until setPage; HolderAccountGoodsData reads and writes this same field as its page tag.
     */
    private String page;

    public GoodsItem getSaleItem() {
        return saleItem;
    }

    public void setSaleItem(GoodsItem saleItem) {
        this.saleItem = saleItem;
    }

    public int getType() {
        return type;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public int getItemType() {
        return 1012;
    }
}
