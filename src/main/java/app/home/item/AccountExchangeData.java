/*
 * Data for the account-exchange row, filled through setters. The row's view reads the title
 * fields, the on-sale count and the sample goods, and the item type is fixed at 1011.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

import app.model.GoodsItem;

/**
 * The account-exchange row of the discover page: its title (an icon or a text), the number of
 * accounts on sale and a few of them.
 */
public class AccountExchangeData extends ItemData {
    private String titleIconUrl;
    private String titleText;
    private String subtitle;
    /**
     * A boxed Long, so it stays null until setCount is called; a reader that unboxes it must
     * handle null.
     */
    private Long count;
    /**
     * Held exactly as passed to setItems, without copying; null until then.
     */
    private List<GoodsItem> items;

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    public void setItems(List<GoodsItem> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return 1011;
    }
}
