/*
 * Data of the discover banner, item type 1014. Its three strings are null until their setters are
 * called, so the row has to handle a missing video or text.
 */
package app.discover.item;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * The banner at the top of the discover page: a video (its url and cover picture) and/or a text.
 */
public class BannerItem extends ItemData {
    private String videoUrl;
    private String videoImgUrl;
    private String bannerDesc;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    @Override
    public int getItemType() {
        return 1014;
    }
}
