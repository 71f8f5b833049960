/*
 * Wraps one GameInfo record and reads the card's texts from it on each call, caching nothing.
 * Empty strings stand in where the record lacks a category, a banner or a fixed open-server time.
 */
package common.app.core.module.main.data;

import app.core.main.util.TimeFormatUtils;
import app.model.GameInfo;
import app.model.OpenServiceInfo;

/**
 * A game shown large with its banner picture: the texts the card shows, taken from the record.
 */
public class BannerGameData {
    private final GameInfo softData;

    public BannerGameData(GameInfo softData) {
        this.softData = softData;
    }

    public GameInfo getSoftData() {
        return softData;
    }

    public String getGameName() {
        return softData.getBase().getAppName();
    }

    public String getIconUrl() {
        return softData.getBase().getThumbnail().getUrl();
    }

    /** The first category name, else empty. */
    public String getCategory() {
        return softData.getCategorysCount() > 0 ? softData.getCategorys(0).getName() : "";
    }

    /** The date of a fixed open-server time (mode 1), else empty. */
    public String getOpenServerTime() {
        OpenServiceInfo info = softData.getOpenServiceInfo();
        if (info.getMode() == 1 && info.getTimestamp() > 0) {
            // Multiplied by 1000 as a long, so a timestamp counted in seconds becomes milliseconds
            // without int overflow, e.g. 100 becomes 100000.
            return TimeFormatUtils.formatDate(info.getTimestamp() * 1000L);
        }
        return "";
    }

    /** The open-server text of a game without a fixed time. */
    public String getOpenServerDesc() {
        OpenServiceInfo info = softData.getOpenServiceInfo();
        // Type 1 always gives the fixed label; any other type uses the record's own service text.
        return info.getType() == 1 ? "动态开服" : info.getServiceText();
    }

    /** The first recommend banner picture, else empty. */
    public String getBannerUrl() {
        return softData.getRecommendBannersCount() > 0 ? softData.getRecommendBanners(0).getUrl() : "";
    }
}
