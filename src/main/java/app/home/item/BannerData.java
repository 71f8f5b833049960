/*
 * Data for a banner carousel row of type 1001, filled through setters. The view reads the banner
 * list, the three paddings, the analytics event id and an optional extra click listener.
 */
package app.home.item;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

import app.model.MineBannerData;

/**
 * A banner carousel: its images (banners), side and top padding, the analytics event reported on a
 * tap (0 for none) and an extra listener told of each tap. The tapped view's tag holds a map of the
 * banner's index, title, url and dataId.
 */
public class BannerData extends ItemData {
    /**
     * Stored exactly as given, without copying; null until setBannerList.
     */
    private List<MineBannerData> bannerList;
    /**
     * The paddings are plain ints that default to 0 when never set.
     */
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    /**
     * Because 0 means no event, an item whose id is never set reports nothing on a tap.
     */
    private int clickEventId;
    /**
     * Null until setClickListener, so an item built without it has no extra listener.
     */
    private View.OnClickListener clickListener;

    public List<MineBannerData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MineBannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getClickEventId() {
        return clickEventId;
    }

    public void setClickEventId(int clickEventId) {
        this.clickEventId = clickEventId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemType() {
        return 1001;
    }
}
