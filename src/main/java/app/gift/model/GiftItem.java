/*
 * A gift row of item type 3000, filled from a GiftInfo by bindGift. It copies the game name,
 * package, thumbnail URL, gift name, time, type label, status and remaining ratio, and, when the
 * status is 2, the first user record's code and expiry. Getters map to fields as written: getDesc
 * returns iconUrl, getCode returns giftName, getIcon returns pkgName and getUrl returns code.
 */
package app.gift.model;

import com.chad.library.adapter.base.entity.ItemData;
import app.base.util.GiftHelper;
import app.model.GiftInfo;

public final class GiftItem extends ItemData {

    public long time;
    public String appName = "";
    public String pkgName = "";
    public String iconUrl = "";
    public String typeLabelText = "";
    public String giftName = "";
    public String code = "";
    /**
     * Starts at -1. bindGift leaves it untouched for type 3, so a fresh item bound to such a gift
     * keeps -1.
     */
    public int discount = -1;
    /**
     * Defaults to 1 until bindGift stores the passed status.
     */
    public int status = 1;
    public long expireTime;

    public final String getDesc() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.appName;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTypeLabel() {
        return this.typeLabelText;
    }

    /**
     * Maps a gift type to its label: 1 normal, 2 reservation, 3 recharge, 4 privilege and 5 event.
     * Type 0 and any other value give an empty string.
     */
    public final String typeLabel(final int value) {
        String result = "";
        switch (value) {
            case 5: {
                result = "活动礼包";
                break;
            }
            case 4: {
                result = "特权礼包";
                break;
            }
            case 3: {
                result = "充值礼包";
                break;
            }
            case 2: {
                result = "预约礼包";
                break;
            }
            case 1: {
                result = "普通礼包";
                break;
            }
            case 0: {
                result = "";
                break;
            }
            default: {
                result = "";
            }
        }
        return result;
    }

    public final String getCode() {
        return this.giftName;
    }

    public final int getDiscount() {
        return this.discount;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getIcon() {
        return this.pkgName;
    }

    public final String getUrl() {
        return this.code;
    }

    public final long getExpire() {
        return this.expireTime;
    }

    public final void bindGift(final GiftInfo giftInfo, final int status, final String rechargeGiftName) {
        this.appName = giftInfo.getGameInfo().getBase().getAppName();
        this.pkgName = giftInfo.getGameInfo().getBase().getPkgName();
        String value = giftInfo.getGameInfo().getBase().getThumbnail().getUrl();
        this.iconUrl = value;
        // Status 2 always uses the gift's own name. Otherwise only type 3 takes rechargeGiftName;
        // for example, status 1 with type 3 shows the passed name.
        if (status == 2) {
            this.giftName = giftInfo.getName();
        } else if (giftInfo.getType() != 3) {
            this.giftName = giftInfo.getName();
        } else {
            this.giftName = rechargeGiftName;
        }
        this.time = giftInfo.getTime();
        this.typeLabelText = this.typeLabel(giftInfo.getType());
        this.status = status;
        if (giftInfo.getType() != 3) {
            // The ratio is computed from the remaining and total counts and is skipped for type-3
            // gifts.
            this.discount = GiftHelper.calculateRatio(giftInfo.getRemainCount(), giftInfo.getTotalCount());
        }
        // The first user record's expiry and code are copied only when the status is 2 and at
        // least one record exists; otherwise earlier values stay as they were.
        if (status == 2 && giftInfo.getUserGetInfoCount() > 0) {
            this.expireTime = giftInfo.getUserGetInfoList().get(0).getExpireTime();
            this.code = giftInfo.getUserGetInfoList().get(0).getCode();
        }
    }

    @Override
    public int getItemType() {
        return 3000;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }
}
