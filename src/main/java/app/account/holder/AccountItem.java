/*
 * Wraps one GoodsItem for the information row. Each getter reads through accountInfo and returns a
 * fallback (null, an empty string, 0 or false) while it is unset, so the row's binder need not
 * check it. vipTag and showSecondaryPassword are set by whoever builds the row.
 */
package app.account.holder;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.AccountGameUin;
import app.model.GameInfo;
import app.model.GoodsItem;

/**
 * Row of the account-detail list with the goods' information (type 3101): its game, server,
 * spending, account, price and whether a counter offer may be made. accountInfo is the goods;
 * vipTag marks goods a VIP may bargain for.
 */
public final class AccountItem extends ItemData {

    public GoodsItem accountInfo;
    public boolean vipTag;
    /** Whether the page may reveal the account's secondary password (false by default). */
    public boolean showSecondaryPassword;

    public GoodsItem getAccountInfo() {
        return accountInfo;
    }

    public GameInfo getSoftData() {
        // Checks hasSoftData first, so goods without game info give null rather than whatever
        // getSoftData would return.
        return accountInfo != null && accountInfo.hasSoftData() ? accountInfo.getSoftData() : null;
    }

    public String getServiceName() {
        return accountInfo != null ? accountInfo.getServiceName() : "";
    }

    /** What the account has spent in the game, in fen. */
    public long getConsumeAmount() {
        return accountInfo != null ? accountInfo.getConsumeAmount() : 0;
    }

    /** Whether the seller takes counter offers (counter-offer status 1). */
    public boolean canCounterOffer() {
        // Only a status of exactly 1 allows offers; any other status, or no goods, gives false.
        return accountInfo != null && accountInfo.getCounterOfferData().getStatus() == 1;
    }

    public AccountGameUin getGameUin() {
        // Same pattern as getSoftData: null unless the goods has a game uin.
        return accountInfo != null && accountInfo.hasGameUin() ? accountInfo.getGameUin() : null;
    }

    public boolean isShowSecondaryPassword() {
        return showSecondaryPassword;
    }

    /**
     * Empty while no goods is set; whether it is shown depends on showSecondaryPassword.
     */
    public String getSecondaryPassword() {
        return accountInfo != null ? accountInfo.getSecondaryPassword() : "";
    }

    /** The price in fen. */
    public long getPrice() {
        return accountInfo != null ? accountInfo.getPrice() : 0;
    }

    /** Whether the goods has pictures. */
    public boolean isShowImage() {
        // Decided by the thumbnail count alone: 0 thumbnails, or no goods, hides the pictures.
        return accountInfo != null && accountInfo.getThumbnailsCount() > 0;
    }

    public long getId() {
        // 0 while no goods is set.
        return accountInfo != null ? accountInfo.getId() : 0;
    }

    @Override
    public int getItemType() {
        return 3101;
    }
}
