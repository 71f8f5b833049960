/*
 * Data for the new-user banner row of type 1010, filled through setters. The row shows one banner
 * with start, end and bottom padding and passes taps to the optional listener.
 */
package app.home.item;

import android.view.View;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.MineBannerData;

/**
 * The new-user gift banner row of the BT discover page: one banner image with its padding and a
 * listener told of a tap (the tapped view's tag holds a map of the banner's title and url).
 */
public class NewUserBannerData extends ItemData {
    /**
     * Null until setBanner; a single banner, unlike BannerData's list.
     */
    private MineBannerData banner;
    /**
     * The paddings default to 0 when never set; unlike BannerData, there is a bottom padding here
     * and no top padding.
     */
    private int paddingStart;
    private int paddingEnd;
    private int paddingBottom;
    /**
     * Null until setClickListener.
     */
    private View.OnClickListener clickListener;

    public MineBannerData getBanner() {
        return banner;
    }

    public void setBanner(MineBannerData banner) {
        this.banner = banner;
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

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemType() {
        return 1010;
    }
}
