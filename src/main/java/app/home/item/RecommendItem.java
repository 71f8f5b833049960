/*
 * Recommendation row, reported with item type 1003, with every interaction flag false. bind copies
 * display fields out of a RecommendData and its GameInfo: the name, thumbnail, first category,
 * open-service text and time, video and tag info, discount rate, tag, type, status, reservation
 * URL and description. The getters only return what the last bind stored. Before bind runs, every
 * string field is null except appName and reservationUrl, which start empty.
 */
package app.home.item;

import android.text.TextUtils;

import app.config.AppConstants;
import app.game.detail.util.TagViewHelper;
import app.model.CategoryInfo;
import app.model.Discount;
import app.model.OpenServiceInfo;
import app.model.PlatformType;
import app.model.GameInfo;
import app.model.RecommendData;
import app.model.SoftBase;
import app.model.Thumbnail;
import app.core.main.util.TimeFormatUtils;
import app.client.core.video.player.option.VideoPlayOptions;
import app.client.core.video.player.data.VideoPlayData;
import com.chad.library.adapter.base.entity.ItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏推荐
 */
public final class RecommendItem extends ItemData {

    public long id;
    public String appName = "";
    public String thumbnailUrl;
    public String description;
    public String tag;
    public int status;
    public String reservationUrl = "";
    public String serviceText;
    public String serviceTime;
    /**
     * Set from recommendData.getType() by bind and read through getRecommendType; getItemType does
     * not use it and always returns 1003.
     */
    public int itemType;
    public String categoryName;
    public RecommendData data;
    public VideoPlayData promoInfo;
    /**
     * Stays 0.0 unless bind finds a discount; see the platform rule in bind.
     */
    public float discountRate;

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final RecommendData getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getReservationUrl() {
        return this.reservationUrl;
    }

    public final String getServiceText() {
        return this.serviceText;
    }

    public final String getServiceTime() {
        return this.serviceTime;
    }

    public final int getRecommendType() {
        return this.itemType;
    }

    public final VideoPlayData getPromoInfo() {
        return this.promoInfo;
    }

    /**
     * 用推荐数据填充本 Item
     */
    public final RecommendItem bind(RecommendData recommendData, VideoPlayOptions videoParams) {
        // Every Intrinsics check here throws on null. The input must therefore carry a GameInfo
        // with its base, app name and thumbnail, plus a reservation URL, a discount and voucher
        // tips. If any is missing, bind stops partway, and data and the fields assigned before
        // that point are already replaced.
        Intrinsics.checkNotNullParameter(recommendData, "recommendData");
        this.data = recommendData;
        GameInfo softData = recommendData.getRecommendData();
        Intrinsics.checkNotNullExpressionValue(softData, "softData");
        SoftBase version = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(version, "softData.base");
        String name = version.getAppName();
        Intrinsics.checkNotNullExpressionValue(name, "softData.base.appName");
        this.appName = name;
        SoftBase version2 = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(version2, "softData.base");
        Thumbnail thumbnail = version2.getThumbnail();
        Intrinsics.checkNotNullExpressionValue(thumbnail, "softData.base.thumbnail");
        String url = thumbnail.getUrl();
        this.thumbnailUrl = url;
        this.id = softData.getId();
        // Only the first category is used: with categories [A, B], categoryName becomes A's name,
        // and with no categories it becomes the empty string.
        int childrenCount = softData.getCategorysCount();
        String bannerUrl = "";
        if (childrenCount > 0) {
            CategoryInfo child = softData.getCategorys(0);
            Intrinsics.checkNotNullExpressionValue(child, "softData.getCategorys(0)");
            String name2 = child.getName();
            this.categoryName = name2;
        } else {
            this.categoryName = "";
        }
        // serviceText first takes the info's own text, or the empty string when that text is null
        // or empty; serviceTime is then chosen by type and mode.
        if (softData.hasOpenServiceInfo()) {
            OpenServiceInfo retention = softData.getOpenServiceInfo();
            Intrinsics.checkNotNullExpressionValue(retention, "softData.openServiceInfo");
            this.serviceText = TextUtils.isEmpty(retention.getServiceText()) ? "" : softData.getOpenServiceInfo().getServiceText();
            OpenServiceInfo retention2 = softData.getOpenServiceInfo();
            Intrinsics.checkNotNullExpressionValue(retention2, "softData.openServiceInfo");
            // Type 1 with mode 1 gives a full date-time. Type 1 with any other mode overwrites
            // serviceText with 动态开服 and clears serviceTime. Other types keep serviceText and
            // format the time with formatDateTime for mode 1, or with formatTime otherwise.
            if (retention2.getType() == 1) {
                OpenServiceInfo retention3 = softData.getOpenServiceInfo();
                Intrinsics.checkNotNullExpressionValue(retention3, "softData.openServiceInfo");
                if (retention3.getMode() == 1) {
                    OpenServiceInfo retention4 = softData.getOpenServiceInfo();
                    Intrinsics.checkNotNullExpressionValue(retention4, "softData.openServiceInfo");
                    // The timestamp is multiplied by a long 1000, which keeps the product in long
                    // arithmetic; a stored 60 reaches the formatter as 60000.
                    this.serviceTime = TimeFormatUtils.formatDateTime(retention4.getTimestamp() * ((long) 1000));
                } else {
                    this.serviceText = "动态开服";
                    this.serviceTime = "";
                }
            } else {
                OpenServiceInfo retention5 = softData.getOpenServiceInfo();
                Intrinsics.checkNotNullExpressionValue(retention5, "softData.openServiceInfo");
                if (retention5.getMode() == 1) {
                    OpenServiceInfo retention6 = softData.getOpenServiceInfo();
                    Intrinsics.checkNotNullExpressionValue(retention6, "softData.openServiceInfo");
                    this.serviceTime = TimeFormatUtils.formatDateTime(retention6.getTimestamp() * ((long) 1000));
                } else {
                    OpenServiceInfo retention7 = softData.getOpenServiceInfo();
                    Intrinsics.checkNotNullExpressionValue(retention7, "softData.openServiceInfo");
                    this.serviceTime = TimeFormatUtils.formatTime(retention7.getTimestamp() * ((long) 1000));
                }
            }
        } else {
            // Without open-service info, both fields become empty strings rather than null.
            String emptyText = "";
            this.serviceTime = emptyText;
            this.serviceText = emptyText;
        }
        // TagViewHelper builds the video data from the game and the caller's options; the steps
        // below treat a null result as having no video data and skip the image and tag updates.
        VideoPlayData createVideoInfo = TagViewHelper.INSTANCE.createVideoInfo(softData, videoParams);
        this.promoInfo = createVideoInfo;
        // When the video data has no image URL, it falls back to the first recommend banner's URL,
        // or to the empty string when there are no banners; with two banners, the first one's URL
        // is used.
        if (TextUtils.isEmpty(createVideoInfo != null ? createVideoInfo.getImageUrl() : null)) {
            VideoPlayData recommendInfo = this.promoInfo;
            if (recommendInfo != null) {
                if (softData.getRecommendBannersCount() > 0) {
                    Thumbnail entry = softData.getRecommendBanners(0);
                    Intrinsics.checkNotNullExpressionValue(entry, "softData.getRecommendBanners(0)");
                    String url2 = entry.getUrl();
                    Intrinsics.checkNotNullExpressionValue(url2, "softData.getRecommendBanners(0).url");
                    bannerUrl = url2;
                }
                recommendInfo.setImageUrl(bannerUrl);
            }
        }
        // The tag label depends on the recommendation status: status 1 gives 预约新游 and any other
        // status gives 重点游戏. Nothing is set when promoInfo or its tag info is null.
        VideoPlayData recommendInfo2 = this.promoInfo;
        if (recommendInfo2 != null) {
            VideoPlayData.TagInfo tagInfo = recommendInfo2.getTagInfo();
            if (tagInfo != null) {
                tagInfo.setLabel(recommendData.getStatus() == 1 ? "预约新游" : "重点游戏");
            }
        }
        // The discount rate is copied when a discount is present and is 0.0 otherwise. On the
        // PI_XXAppStore platform type, a rate of 1.0 or more is also reset to 0.0, so 1.0 becomes
        // 0.0 while 0.8 is kept.
        if (softData.hasDiscount()) {
            Discount source = softData.getDiscount();
            Intrinsics.checkNotNullExpressionValue(source, "softData.discount");
            float discountRate2 = source.getDiscountRate();
            this.discountRate = discountRate2;
            if (discountRate2 >= 1.0f && AppConstants.appType == PlatformType.PI_XXAppStore) {
                this.discountRate = 0.0f;
            }
        } else {
            this.discountRate = 0.0f;
        }
        // These recommendation-level values are copied as given, so tag and description may end up
        // null, since only the reservation URL is checked.
        String tag2 = recommendData.getTag();
        this.tag = tag2;
        this.itemType = recommendData.getType();
        this.status = recommendData.getStatus();
        String reservationUrl2 = recommendData.getReservationUrl();
        Intrinsics.checkNotNullExpressionValue(reservationUrl2, "recommendData.reservationUrl");
        this.reservationUrl = reservationUrl2;
        SoftBase version3 = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(version3, "softData.base");
        String description2 = version3.getDescription();
        this.description = description2;
        Discount source2 = softData.getDiscount();
        Intrinsics.checkNotNullExpressionValue(source2, "softData.discount");
        String voucherDiscountTips = source2.getVoucherDiscountTips();
        Intrinsics.checkNotNullExpressionValue(voucherDiscountTips, "softData.discount.voucherDiscountTips");
        if (voucherDiscountTips.length() > 0) {
            Discount source3 = softData.getDiscount();
            Intrinsics.checkNotNullExpressionValue(source3, "softData.discount");
            Intrinsics.checkNotNullExpressionValue(source3.getVoucherDiscountTips(), "softData.discount.voucherDiscountTips");
        }
        // Returns the same instance, so a caller can create and bind the item in one expression.
        return this;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1003;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return false;
    }
}
