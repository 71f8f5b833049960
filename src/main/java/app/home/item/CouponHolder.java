/*
 * Wraps a single MineBannerData coupon, and setCoupon returns the holder so it can be built in one
 * expression.
 */
package app.home.item;

import app.model.MineBannerData;

/**
 * 优惠券
 */
public class CouponHolder {

    public MineBannerData coupon;

    public MineBannerData getCoupon() {
        return coupon;
    }

    public CouponHolder setCoupon(MineBannerData coupon) {
        this.coupon = coupon;
        return this;
    }
}
