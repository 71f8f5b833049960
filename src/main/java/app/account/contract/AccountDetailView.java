/*
 * Implemented by the account-detail page. The presenter calls one method per event and passes
 * finished data, such as the GoodsItem, the share parameters or the BuyItem, so the page only
 * renders.
 */
package app.account.contract;

import org.json.JSONObject;

import app.group.model.ShareParamType1;
import app.model.BuyItem;
import app.model.GoodsItem;

/**
 * What the account-detail presenter tells its page: the goods loaded, share requests, errors, the
 * bottom bar's visibility while loading, the VIP buying tips and the order a purchase created.
 */
public interface AccountDetailView {

    /**
     * The goods detail the page builds its rows from.
     */
    void onAccountInfoLoaded(GoodsItem item);

    /** The "more" share channel (5) was chosen: share with the goods' share parameters. */
    void onShareRequested(ShareParamType1 shareInfo);

    void onShareChannelSelected(int channel);

    /**
     * errMsg comes with its numeric code.
     */
    void onError(String errMsg, int code);

    /** Visibility (View.VISIBLE / View.GONE) of the page's bottom bar. */
    void setLoadingState(int state);

    void onVipTipsLoaded(JSONObject jsonObject);

    /**
     * The order a purchase created, for the page to carry on with.
     */
    void onBuyItemLoaded(BuyItem buyItem);

    /** The VIP tips could not be loaded: the page shows its own state for them. */
    void onDataFailed();
}
