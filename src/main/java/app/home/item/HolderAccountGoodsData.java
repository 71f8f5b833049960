/*
 * Adds settable margins and renamed accessors to AccountGoodsData. getGoods, setGoods, getPageTag
 * and setPageTag store into the parent's saleItem and page fields. The margin fields here take the
 * place of the parent's through its four overridden margin getters, so code holding the parent
 * type sees these margins, and getItemType stays the parent's.
 */
package app.home.item;

import app.model.GoodsItem;

/**
 * An account-goods row (shown by HolderAccountGoods) built by pages that give the goods, the page
 * name its analytics report and the row's margins in px (0 keeps the layout's).
 */
public class HolderAccountGoodsData extends AccountGoodsData {
    /**
     * These are separate from the parent's private margin fields, which stay 0; only these values
     * reach the overridden getters.
     */
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;

    public GoodsItem getGoods() {
        return getSaleItem();
    }

    public void setGoods(GoodsItem goods) {
        setSaleItem(goods);
    }

    public String getPageTag() {
        return getPage();
    }

    public void setPageTag(String pageTag) {
        setPage(pageTag);
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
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
    public int getLeftMargin() {
        return marginLeft;
    }

    @Override
    public int getRightMargin() {
        return marginRight;
    }

    @Override
    public int getTopMargin() {
        return marginTop;
    }

    @Override
    public int getBottomMargin() {
        return marginBottom;
    }
}
