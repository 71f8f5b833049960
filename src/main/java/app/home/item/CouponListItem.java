/*
 * List entry carrying a list of MineBannerData coupons, reported to the adapter with item type
 * 1002 and marked clickable and long-clickable.
 */
package app.home.item;

import app.model.MineBannerData;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListItem extends ItemData {

    /**
     * Null until setCoupons runs; the setter stores the given list reference as is and returns
     * this for chaining.
     */
    public List<MineBannerData> coupons;

    public List<MineBannerData> getCoupons() {
        return coupons;
    }

    public CouponListItem setCoupons(List<MineBannerData> coupons) {
        this.coupons = coupons;
        return this;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1002;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return true;
    }
}
