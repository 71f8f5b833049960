/*
 * Holds the data of one row: a reservation image URL, a single banner and a list of banners. Each
 * value is set and read through plain accessors with no checks, so any of them may be null.
 * getItemType returns 1013, the type adapters use to choose this row's holder.
 */
package com.ll.llgame.module.main.model;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

import app.model.MineBannerData;

/**
 * The top banner row: the reservation picture on the left and, on the right, one banner or a
 * carousel of banners.
 */
public class HolderTopBannerData extends ItemData {
    private String reservationUrl;
    private MineBannerData mineBanner;
    private List<MineBannerData> bannerList;

    public String getReservationUrl() {
        return reservationUrl;
    }

    public void setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
    }

    public MineBannerData getMineBanner() {
        return mineBanner;
    }

    public void setMineBanner(MineBannerData mineBanner) {
        this.mineBanner = mineBanner;
    }

    public List<MineBannerData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MineBannerData> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getItemType() {
        return 1013;
    }
}
