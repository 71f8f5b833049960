/*
 * Routes the app's navigation. Most methods build an Intent for one screen, web page or system
 * settings page, fill in extras and start it, usually from the context held by AppContext. Screens
 * that need an account go through startActivityIfLoggedIn or an inline UserInfoManager check. When
 * the user is logged out, ChatNavigator.requireLogin runs, and a callback repeats the start on
 * result code 0. Recharge installs PayResultObserver on GPPayCenter before opening its screen; a
 * successful result leads to the dialog handled by DialogCallback.
 */
package app.init;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.module.exchange.view.activity.AccountPurchaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity;
import com.ll.llgame.module.game_detail.view.activity.GameActivityActivity;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity;
import com.ll.llgame.module.gift.view.widget.GiftDetailPopUp;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyPostActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.pay.view.activity.PayWebViewActivity;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyRewardActivity;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.FeedbackActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.module.voucher.view.widget.VoucherDetailView;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.quanquanyouxi.apk.R;

import app.config.AppConstants;
import app.config.UrlConfig;
import app.gift.model.GiftListModel;
import app.login.ActionCallback;
import app.client.core.common.navigator.ChatNavigator;
import com.ll.llgame.core.login.LoginStateListener;
import app.main.event.TabEvent;
import app.model.AccountGameUin;
import app.model.AccountUinData;
import app.model.BuyItem;
import app.model.GiftInfo;
import app.model.GoodsItem;
import app.model.PlatformType;
import app.model.GameInfo;
import app.model.SoftBase;
import app.pay.GPPayCenter;
import app.pay.channel.PayChannelParam;
import app.qq.QqChatUtil;
import app.report.ReportData;
import app.sheet.DialogManager;
import app.eventbus.Analytics;
import app.tabs.TabState;
import app.tabs.TabManager;
import app.base.util.AppContext;
import app.utils.UrlUtil;
import app.base.util.log.Logger;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points that start screens, dialogs and popups. Most starts set
 * Intent.FLAG_ACTIVITY_NEW_TASK, which a start from a non-Activity context such as the application
 * context needs. In methods ending in WithDefaults, each set bit of the mask replaces the
 * matching argument with its default.
 */
public final class ViewJumpManager {
    /**
     * Shared receiver for the instance methods. Static entry points and PayResultObserver reach
     * those methods through it, and the class keeps no other state.
     */
    public static final ViewJumpManager instance = new ViewJumpManager();

    /**
     * Registers with ChatNavigator, the same object whose requireLogin drives every login prompt
     * in this class.
     */
    public static final void addLoginListener(LoginStateListener loginListener) {
        ChatNavigator.getInstance().addListener(loginListener);
    }

    public final void openAccountCommitSuccess() {
        Intent intent = new Intent(AppContext.getContext(), AccountCommitSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Here the order number is a String, unlike the long that openAccountDetail takes. Both extras
     * are always written, and the screen opens with no login check.
     */
    public static final void openAccountComment(String orderNum, long itemId) {
        Intent intent = new Intent(AppContext.getContext(), AccountCommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_ORDER_NUM", orderNum);
        intent.putExtra("INTENT_KEY_OF_ITEM_ID", itemId);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * All four values are always written. Callers that want defaults go through
     * openAccountDetailWithDefaults or openAccountDetailSimple.
     */
    public static final void openAccountDetail(long orderNumber, int jumpFrom, boolean showCounterOffer, boolean showShare) {
        Intent intent = new Intent(AppContext.getContext(), AccountDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber);
        intent.putExtra("INTENT_KEY_JUMP_FROM", jumpFrom);
        intent.putExtra("INTENT_KEY_SHOW_COUNTER_OFFER", showCounterOffer);
        intent.putExtra("INTENT_KEY_SHOW_SHARE", showShare);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Only bits 2, 4 and 8 are read, so orderNumber always passes through unchanged. Example: mask
     * 6 sets jumpFrom to 1 and showCounterOffer to true but keeps showShare as passed.
     */
    public static void openAccountDetailWithDefaults(long orderNumber, int jumpFrom, boolean showCounterOffer, boolean showShare, int mask, Object unused) {
        if ((mask & 2) != 0) {
            jumpFrom = 1;
        }
        if ((mask & 4) != 0) {
            showCounterOffer = true;
        }
        if ((mask & 8) != 0) {
            showShare = true;
        }
        openAccountDetail(orderNumber, jumpFrom, showCounterOffer, showShare);
    }

    /**
     * -1 means no particular account: no bundle is built, and the sale screen opens bare through
     * the login gate. Any other id travels as INTENT_KEY_OF_SALE_ACCOUNT_ID.
     */
    public final void openAccountForSale(long accountId) {
        if (-1 != accountId) {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
            startActivityIfLoggedIn(AppContext.getContext(), AccountSaleActivity.class, bundle);
            return;
        }
        // Mask 4 nulls a bundle that is already null here, so this equals startActivityIfLoggedIn
        // with no extras.
        startActivityIfLoggedInWithDefaults(this, AppContext.getContext(), AccountSaleActivity.class, null, 4, null);
    }

    /**
     * Passes -1, the value that makes openAccountForSale skip the account-id extra.
     */
    public static final void openAccountForSaleDefault() {
        instance.openAccountForSale(-1);
    }

    /**
     * Passing -1 here behaves exactly like openAccountForSaleDefault.
     */
    public static final void openAccountForSaleWithId(long accountId) {
        instance.openAccountForSale(accountId);
    }

    /**
     * Both records travel as serialized byte arrays. A null for either argument throws before any
     * Intent is built.
     */
    public static final void openAccountInfo(GameInfo record, AccountGameUin accountGameUin) {
        Intrinsics.checkNotNullParameter(record, "gameData");
        Intrinsics.checkNotNullParameter(accountGameUin, "gameUin");
        Intent intent = new Intent(AppContext.getContext(), AccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", record.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", accountGameUin.toByteArray());
        AppContext.getContext().startActivity(intent);
    }

    public final void openAccountPurchase() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AccountPurchaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final void openAccountRecommend() {
        Intent intent = new Intent(AppContext.getContext(), AccountRecommendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Goes through the login gate with no extras.
     */
    public static final void openAccountRecycle() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), AccountRecycleActivity.class, null, 4, null);
    }

    /**
     * Delegates with -1, so the sale screen opens with no account id, after login if needed.
     */
    public static final void openAccountSale() {
        instance.openAccountSaleWithId(-1);
    }

    /**
     * pageName must be non-null but may be empty. keyword is added only when it is non-empty.
     */
    public static final void openAccountSearch(String keyword, String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AccountExchangeSearchMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            intent.putExtra("EXCHANGE_SEARCH_KEYWORD", keyword);
        }
        context.startActivity(intent);
        // Event 2954 is reported after the start and only for a non-empty page name, so an empty
        // pageName opens the screen without tracking.
        if (!TextUtils.isEmpty(pageName)) {
            Analytics.EventBuilder createEvent = Analytics.getInstance().newEvent();
            createEvent.put("page", pageName);
            createEvent.report(2954);
        }
    }

    /**
     * A null goodsItem leaves out the sale-item extra, while the code type is always sent.
     * openAccountVerifyCodeForGame opens the same screen keyed by an account-uin extra instead.
     */
    public static final void openAccountVerifyCode(GoodsItem goodsItem, int codeType) {
        Intent intent = new Intent(AppContext.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (goodsItem != null) {
            intent.putExtra("INTENT_KEY_OF_SALE_ITEM", goodsItem.toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Opens the system app-details page for pkgName through a package: URI. Every vendor
     * permission opener below falls back to this page when its own start throws.
     */
    public final void openAppSettings(String pkgName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", pkgName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Same branching as openAccountForSale: -1 opens the sale screen with no extras, and any other
     * id is bundled.
     */
    public final void openAccountSaleWithId(long accountId) {
        if (-1 != accountId) {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
            startActivityIfLoggedIn(AppContext.getContext(), AccountSaleActivity.class, bundle);
            return;
        }
        startActivityIfLoggedInWithDefaults(this, AppContext.getContext(), AccountSaleActivity.class, null, 4, null);
    }

    /**
     * The Intent is built on the passed context but started from the application context, so
     * context here only supplies the package for the component. A null accountGameUin leaves out
     * its extra, while both voucher totals are always sent.
     */
    public final void openAccountRecycleDetail(Context context, AccountGameUin accountGameUin, int commonVoucherAllValue, int transformVoucherAllValue) {
        Intent intent = new Intent(context, AccountRecycleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (accountGameUin != null) {
            intent.putExtra("RECYCLE_GAME_UIN", accountGameUin.toByteArray());
        }
        intent.putExtra("COMMON_VOUCHER_ALL_VALUE", commonVoucherAllValue);
        intent.putExtra("TRANSFORM_VOUCHER_ALL_VALUE", transformVoucherAllValue);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Starts from the given Activity, so no new-task flag is needed and the register screen joins
     * that Activity's task.
     */
    public final void openAccountRegister(Activity activity, boolean isFromAuth) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, AccountRegisterActivity.class);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        activity.startActivity(intent);
    }

    /**
     * The account data goes under INTENT_KEY_OF_ACCOUNT_GAME_UIN, the same key openAccountInfo
     * uses. It is skipped when null.
     */
    public final void openAccountVerifyCodeForGame(AccountUinData accountUinData, int codeType) {
        Intent intent = new Intent(AppContext.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (accountUinData != null) {
            intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", accountUinData.toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * The passed context reaches startActivityIfLoggedIn, which does nothing for null. The actual
     * start still uses the top context.
     */
    public static final void openBill(Context context) {
        startActivityIfLoggedInWithDefaults(instance, context, BillActivity.class, null, 4, null);
    }

    /**
     * Only the game id is required. The board id is added only when positive and each string only
     * when non-empty, so a board id of 0 or less leaves the board unset. The whole bundle is then
     * handed to the login gate.
     */
    public static final void openComment(long gameId, long boardId, String boardTitle, String gameName, String gameIcon) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
        if (boardId > 0) {
            bundle.putLong("INTENT_KEY_OF_BOARD_ID", boardId);
        }
        if (!TextUtils.isEmpty(boardTitle)) {
            bundle.putString("INTENT_KEY_OF_BOARD_TITLE", boardTitle);
        }
        if (!TextUtils.isEmpty(gameName)) {
            bundle.putString("INTENT_KEY_OF_GAME_NAME", gameName);
        }
        if (!TextUtils.isEmpty(gameIcon)) {
            bundle.putString("INTENT_KEY_OF_GAME_ICON", gameIcon);
        }
        instance.startActivityIfLoggedIn(AppContext.getContext(), CommentActivity.class, bundle);
    }

    /**
     * Opens the exchange record screen on tab position 1 with the counter-offer list id.
     * openExchangeRecord opens the same screen on any tab without that id.
     */
    public static final void openCounterOfferList(long counterOfferListId) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", 1);
        bundle.putLong("COUNTER_OFFER_LIST_ID", counterOfferListId);
        instance.startActivityIfLoggedIn(AppContext.getContext(), ExchangeRecordActivity.class, bundle);
    }

    /**
     * Opens the guide URL with an empty title through openWebPage, so a logged-out user logs in
     * first.
     */
    public static final void openDefaultWebPage() {
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "ApplicationUtils.getContext()");
        openWebPage(context, "", UrlConfig.instance.getWxGuideUrl());
    }

    /**
     * Mask 64 only sets type 1000. The null package stays null, so no package extra is sent, and
     * showShare stays false.
     */
    public final void openDefaultPage() {
        openSimpleWebViewWithDefaults(AppContext.getContext(), "", InitManager.INSTANCE.getDefaultPageUrl(), false, null, false, 0, 64, null);
    }

    /**
     * A null context does nothing. New-task is added even for an Activity. The slide animation is
     * applied only for an Activity, since overridePendingTransition belongs to Activity and takes
     * effect right after startActivity.
     */
    public static final void openDownloadMain(Context context, int tab, String reportPageName) {
        if (context != null) {
            Intent intent = new Intent(context, DownloadMainActivity.class);
            intent.putExtra("DOWNLOAD_MAIN_TAB", tab);
            intent.putExtra("REPORT_PAGE_NAME", reportPageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    public static final void openExchangeIncome() {
        Intent intent = new Intent(AppContext.getContext(), ExchangeIncomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * tabPosition is bundled unchecked and opened behind login.
     */
    public static final void openExchangeRecord(int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", tabPosition);
        instance.startActivityIfLoggedIn(AppContext.getContext(), ExchangeRecordActivity.class, bundle);
    }

    /**
     * gameName is added only when non-empty, so null and "" both open feedback with no game name.
     */
    public static final void openFeedback(Context context, String gameName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(gameName)) {
            intent.putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", gameName);
        }
        context.startActivity(intent);
    }

    /**
     * Only bit 2 is read. It clears gameName to null, which openFeedback then leaves out.
     */
    public static void openFeedbackWithDefaults(Context context, String gameName, int mask, Object unused) {
        if ((mask & 2) != 0) {
            gameName = null;
        }
        openFeedback(context, gameName);
    }

    /**
     * Mask 2 with a null name: feedback opens with no game name.
     */
    public static final void openFeedbackSimple(Context context) {
        openFeedbackWithDefaults(context, null, 2, null);
    }

    public final void openForgetPassword(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    /**
     * The game id goes under INTENT_KEY_OF_SOFT, not the INTENT_KEY_OF_GAME_ID key that
     * openGameActivity and openGameGift use.
     */
    public final void openGameAccountExchange(long gameId) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, GameAccountExchangeActivity.class);
        intent.putExtra("INTENT_KEY_OF_SOFT", gameId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The Intent is built first. A null activity then throws from checkNotNull before anything
     * starts.
     */
    public final void openGameActivity(Activity activity, long gameId) {
        Intent intent = new Intent(activity, GameActivityActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        Intrinsics.checkNotNull(activity);
        activity.startActivity(intent);
    }

    /**
     * Looks the game up by package: it sends id 0 with INTENT_KEY_START_WHEN_REQUEST_SUCCESS set
     * to true, whereas openGameDetail sends the real id with false.
     */
    public final void openGameDetailForPkg(Context context, String appName, String pkgName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", 0);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", true);
        context.startActivity(intent);
    }

    /**
     * Pass-through to openGameDetailForPkg after its own null check.
     */
    public final void openGameDetailByPkg(Context context, String appName, String pkgName) {
        Intrinsics.checkNotNullParameter(context, "context");
        openGameDetailForPkg(context, appName, pkgName);
    }

    /**
     * A tab of -1 leaves INTENT_KEY_TAB unset. Any other value, including 0, is sent.
     */
    public static final void openGameDetail(Context context, String appName, String pkgName, long gameId, int tab) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        if (tab != -1) {
            intent.putExtra("INTENT_KEY_TAB", tab);
        }
        context.startActivity(intent);
    }

    /**
     * Only bit 16 is read, and it sets tab to -1.
     */
    public static void openGameDetailWithDefaults(Context context, String appName, String pkgName, long gameId, int tab, int mask, Object unused) {
        if ((mask & 16) != 0) {
            tab = -1;
        }
        openGameDetail(context, appName, pkgName, gameId, tab);
    }

    /**
     * record may be null. Then the soft-data extra holds null, and appName and pkgName fall back
     * to "" whenever the record, its base or the field is null. Event 1830 is reported after the
     * start.
     */
    public final void openGameGift(GameInfo record, long gameId) {
        Intent intent = new Intent(AppContext.getContext(), GameGiftAnchorActivity.class);
        SoftBase base = null;
        intent.putExtra("INTENT_KEY_OF_SOFT_DATA_GIFT", record != null ? record.toByteArray() : null);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
        Analytics.EventBuilder createEvent = Analytics.getInstance().newEvent();
        if (record != null) {
            base = record.getBase();
        }
        String appName = base != null ? base.getAppName() : null;
        if (appName == null) {
            appName = "";
        }
        createEvent.put("appName", appName);
        String pkgName = base != null ? base.getPkgName() : null;
        if (pkgName == null) {
            pkgName = "";
        }
        createEvent.put("pkgName", pkgName);
        createEvent.report(1830);
    }

    /**
     * The server type is bundled, and the screen opens only after login.
     */
    public static final void openGameNotification(int serverType) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SERVER_TYPE", serverType);
        instance.startActivityIfLoggedIn(AppContext.getContext(), OpenGameNotificationActivity.class, bundle);
    }

    /**
     * Sends the game id and, when record is non-null, its serialized form. No login check is made.
     */
    public static final void openGameVoucher(String pkgName, String appName, long gameId, GameInfo record) {
        Intent intent = new Intent(AppContext.getContext(), GameVoucherActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        if (record != null) {
            intent.putExtra("INTENT_KEY_OF_SOFT_DATA", record.toByteArray());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * The login check is inline because the chat screen starts through its Launcher rather than
     * from a class and bundle, which is what startActivityIfLoggedIn takes.
     */
    public static final void openGroupChat(final long gameId, final String groupName, final String nimSessionID, final long ourId) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(nimSessionID, "nimSessionID");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            // The parameters are final so the anonymous callback can capture them. A nonzero login
            // code launches nothing.
            ChatNavigator.getInstance().requireLogin(AppContext.getContext(), new ActionCallback() {
                @Override
                public final void onLoginResult(int code) {
                    if (code == 0) {
                        GroupChatSessionActivity.Launcher launcher = GroupChatSessionActivity.Launcher;
                        Context context = AppContext.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "ApplicationUtils.getContext()");
                        launcher.startActivity(context, gameId, groupName, nimSessionID, ourId, -1);
                    }
                }
            });
            // Returning here means the launch below runs only for a user who is already logged in.
            return;
        }
        GroupChatSessionActivity.Launcher launcher = GroupChatSessionActivity.Launcher;
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "ApplicationUtils.getContext()");
        launcher.startActivity(context, gameId, groupName, nimSessionID, ourId, -1);
    }

    /**
     * A null context falls back to AppContext.getTopContext(). With a given context only clear-top
     * is set, so an existing main screen in that task comes back with the screens above it closed.
     */
    public static final void openMainHome(Context context) {
        if (context == null) {
            Intent intent = new Intent(AppContext.getTopContext(), LLMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppContext.getTopContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * A null context is replaced by the top context before use. tabId is a tab identifier, not a
     * position; TabManager.indexOfTab turns it into the tab_pos value.
     */
    public static final void openMainTabAt(Context context, int tabId) {
        if (context == null) {
            context = AppContext.getTopContext();
        }
        int indexOfTab = TabManager.Companion.getInstance().indexOfTab(tabId);
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.putExtra("tab_pos", indexOfTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
    }

    /**
     * TabState is updated and notified before the start. The Intent then selects the exchange tab
     * by its index.
     */
    public static final void openMainWithSort(String activityName) {
        TabState sortManager = TabState.getInstance();
        Intrinsics.checkNotNullExpressionValue(sortManager, "AccountExchangeSortManager.getInstance()");
        sortManager.setActivityName(activityName);
        TabState.getInstance().notifyHomeChanged();
        Intent intent = new Intent(AppContext.getTopContext(), LLMainActivity.class);
        intent.putExtra("tab_pos", TabManager.Companion.getInstance().indexOfTab(TabManager.TAB_EXCHANGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getTopContext().startActivity(intent);
    }

    /**
     * Event 2173 is reported right after the gate call, so it fires even when the user is sent to
     * log in and never reaches the screen.
     */
    public final void openMyFavorite() {
        startActivityIfLoggedInWithDefaults(this, AppContext.getContext(), MyFavoriteActivity.class, null, 4, null);
        Analytics.getInstance().newEvent().report(2173);
    }

    /**
     * Passes the caller's context, so a null context does nothing.
     */
    public static final void openMyGame(Context context) {
        startActivityIfLoggedInWithDefaults(instance, context, MyGameActivity.class, null, 4, null);
    }

    /**
     * The gift URL is read from the current UserInfo now, before any login. The login callback
     * opens the URL as it was at call time.
     */
    public static final void openMyGift(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        instance.openWebPageWithLogin(context, "我的礼包", userInfo.getMyGiftUrl(), false);
    }

    /**
     * Unlike most gated screens, this passes a null callback to requireLogin, so the info screen
     * is not opened automatically after login.
     */
    public static final void openMyInfo() {
        Context context = AppContext.getContext();
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            ChatNavigator.getInstance().requireLogin(context, null);
            return;
        }
        Intent intent = new Intent(context, MyInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openMyIncome() {
        Intent intent = new Intent(AppContext.getContext(), MyIncomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public final void openMyLikeMessages() {
        startActivityIfLoggedInWithDefaults(this, AppContext.getContext(), MyLikeMsgActivity.class, null, 4, null);
    }

    /**
     * The top context is passed, and startActivityIfLoggedIn also hands it to requireLogin when
     * the user is logged out.
     */
    public static final void openMyMessage() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getTopContext(), MyMessageActivity.class, null, 4, null);
    }

    public static final void openMyPost() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), MyPostActivity.class, null, 4, null);
    }

    public static final void openMyQuestions() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), MyQuestionAndAnswerActivity.class, null, 4, null);
    }

    public static final void openMyReport() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), MyReportActivity.class, null, 4, null);
    }

    /**
     * The report's record is serialized into the bundle before the login check, so the gate
     * carries bytes rather than the ReportData object.
     */
    public static final void openMyReportDetail(ReportData reportData) {
        Intrinsics.checkNotNullParameter(reportData, "reportData");
        Bundle bundle = new Bundle();
        bundle.putByteArray("INTENT_KEY_REPORT", reportData.getRecord().toByteArray());
        instance.startActivityIfLoggedIn(AppContext.getContext(), MyReportDetailActivity.class, bundle);
    }

    public static final void openReservationRemindList() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getTopContext(), MyReservationGameList.class, null, 4, null);
    }

    public final void openMyReward() {
        startActivityIfLoggedInWithDefaults(this, AppContext.getContext(), MyRewardActivity.class, null, 4, null);
    }

    public static final void openMyStrategy() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), MyStrategyActivity.class, null, 4, null);
    }

    /**
     * A tab of -1 sends no bundle. An event id of -1 skips tracking; any other value is the tracked
     * event id. Tracking happens before the login check.
     */
    public static final void openMyVoucher(int tab, int eventId) {
        Bundle bundle;
        if (tab != -1) {
            bundle = new Bundle();
            bundle.putInt("KEY_INTENT_VOUCHER_TAB", tab);
        } else {
            bundle = null;
        }
        if (eventId != -1) {
            Analytics.getInstance().newEvent().report(eventId);
        }
        // Starts through the top context. The bundle may be null, which both
        // startActivityIfLoggedIn and LoginRedirectCallback accept.
        instance.startActivityIfLoggedIn(AppContext.getTopContext(), MyVoucherActivity.class, bundle);
    }

    /**
     * Bit 1 sets tab to -1, and bit 2 sets eventId to -1.
     */
    public static void openMyVoucherWithDefaults(int tab, int eventId, int mask, Object unused) {
        if ((mask & 1) != 0) {
            tab = -1;
        }
        if ((mask & 2) != 0) {
            eventId = -1;
        }
        openMyVoucher(tab, eventId);
    }

    /**
     * Mask 3 sets both to -1: no tab bundle, no event, just the voucher screen behind login.
     */
    public static final void openMyVoucher() {
        openMyVoucherWithDefaults(0, 0, 3, null);
    }

    /**
     * Only the order number is sent. openOrderDetailForItem opens the same screen with the
     * serialized BuyItem as well.
     */
    public static final void openOrderDetail(String orderNum) {
        Intent intent = new Intent(AppContext.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openOrderDetailForItem(String orderNum, BuyItem buyItem) {
        Intrinsics.checkNotNullParameter(buyItem, "buyItem");
        Intent intent = new Intent(AppContext.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * buyItem must be non-null and travels as bytes. No login check is made.
     */
    public static final void openPayAccount(BuyItem buyItem) {
        Intrinsics.checkNotNullParameter(buyItem, "buyItem");
        Intent intent = new Intent(AppContext.getContext(), PayAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Sets new-task plus clear-top, unlike the other order and pay screens.
     */
    public static final void openPayResult(String orderNumber, String orderReward) {
        Intent intent = new Intent(AppContext.getContext(), PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber);
        intent.putExtra("INTENT_KEY_ORDER_REWARD", orderReward);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Fixed extras give the pay page an empty title, no pre-title and no share button. The
     * system-browser choice is passed through, and new-task is set only for a non-Activity
     * context.
     */
    public static final void openPayWebView(Context context, String url, PayChannelParam payChannelParam, boolean jumpToSystemBrowser) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        intent.putExtra("pay_channel_base_param", payChannelParam);
        intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", jumpToSystemBrowser);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Chooses a vendor permission screen by the channel string from ChannelManager. Each of the
     * five named channels returns from its case; any other value falls through to the app-details
     * page.
     */
    public static final void openPermissionSettings(String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        String channel = ChannelManager.Companion.getInstance().getChannel();
        switch (channel) {
            case "huawei":
                instance.openHuaweiPermission(pkgName);
                return;
            case "xiaomi":
                instance.openXiaomiPermission(pkgName);
                return;
            case "oppo":
                instance.openOppoPermission(pkgName);
                return;
            case "vivo":
                instance.openVivoPermission(pkgName);
                return;
            case "meizu":
                instance.openMeizuPermission(pkgName);
                return;
            default:
                break;
        }
        instance.openAppSettings(pkgName);
    }

    /**
     * Clear-top with new-task brings back an existing instance in the task and closes the screens
     * above it. IS_FROM_AUTH is passed through.
     */
    public static final void openPhoneVerifyCodeLogin(boolean isFromAuth) {
        Intent intent = new Intent(AppContext.getContext(), PhoneVerifyCodeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * An empty or null number only logs. Types 1 and 2 open a chat or group page when the checked
     * package is installed, or otherwise a dialog carrying that type. Type 3 opens qqNum as a URL
     * either way, and any other type does nothing.
     */
    public static final void openQqChat(String qqNum, int type) {
        if (!TextUtils.isEmpty(qqNum)) {
            // Read from ActivityHolder because the method takes no context; every branch uses this
            // activity.
            Activity activity = ActivityHolder.getInstance().getActivity();
            if (InstallCheckManager.companion.getInstance().isPackageInstalled(AppContext.getContext(), "com.tencent.mobileqq")) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            UrlUtil.openUrl(activity, qqNum);
                            return;
                        }
                        return;
                    }
                    QqChatUtil.openGroupPage(activity, qqNum);
                    return;
                }
                QqChatUtil.openChatPage(activity, qqNum);
                return;
            } else if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        UrlUtil.openUrl(activity, qqNum);
                        return;
                    }
                    return;
                }
                DialogHelper.showQqDialog(activity, qqNum, 2);
                return;
            } else {
                DialogHelper.showQqDialog(activity, qqNum, 1);
                return;
            }
        }
        Logger.i("ViewJumpManager", "qqNum IS EMPTY");
    }

    /**
     * The login prompt uses the application context, but both branches launch with the caller's
     * context and the unchanged record. The callback launches only on code 0.
     */
    public static final void openRechargeWelfare(final Context context, final GameInfo record) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            ChatNavigator.getInstance().requireLogin(AppContext.getContext(), new ActionCallback() {
                @Override
                public final void onLoginResult(int code) {
                    if (code == 0) {
                        RechargeWelfareActivity.launch(context, record);
                    }
                }
            });
        } else {
            RechargeWelfareActivity.launch(context, record);
        }
    }

    /**
     * Mask 120 gives type 1000, an empty package, no pre-title and showShare true before the
     * platform rule. When the user is logged out, requireLogin gets no callback, so the page does
     * not open after login.
     */
    public final void openRechargeWeb() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (userInfo.isLogined()) {
            openSimpleWebViewWithDefaults(AppContext.getContext(), "", UrlConfig.vipUrl, false, null, false, 0, 120, null);
        } else {
            ChatNavigator.getInstance().requireLogin(AppContext.getContext(), null);
        }
    }

    public static final void openRecycleRecord() {
        startActivityIfLoggedInWithDefaults(instance, AppContext.getContext(), RecycleRecordActivity.class, null, 4, null);
    }

    /**
     * Passes an empty package, so, unlike openDefaultPage, the package extra is sent. Mask 64 only
     * sets type 1000.
     */
    public final void openRegisterAgreement(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        openSimpleWebViewWithDefaults(context, context.getString(R.string.register_agree_protocol_title), UrlConfig.agreementUrl, false, "", false, 0, 64, null);
    }

    /**
     * The key GMAE_NAME is used as spelled, so the receiving screen must read that exact key.
     */
    public static final void openReportDiscount(String gameName) {
        Bundle bundle = new Bundle();
        bundle.putString("GMAE_NAME", gameName);
        instance.startActivityIfLoggedIn(AppContext.getContext(), ReportDiscountActivity.class, bundle);
    }

    public final void openResetPassword(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, ResetPassWordActivity.class));
    }

    /**
     * A null context does nothing. New-task is set only when context is not an Activity.
     */
    public static final void openSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SearchMainActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final void openSettings() {
        Intent intent = new Intent(AppContext.getContext(), SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Every web page goes through here. Sharing is forced off for the two community platform
     * types, whatever showShare says. The package extra is skipped only for null, so an empty string is
     * still sent.
     */
    public static final void openSimpleWebView(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean showShare, int type) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_use_pre_title", usePreTitle);
        // type is always sent. Through the WithDefaults path, bit 64 makes it 1000.
        intent.putExtra("WEBVIEW_TYPE", type);
        if (gamePkg != null) {
            intent.putExtra("webview_game_pkg", gamePkg);
        }
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", (AppConstants.appType == PlatformType.PI_LiuLiu_Community || AppConstants.appType == PlatformType.PI_GPGAME_Community) ? false : showShare);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
    }

    /**
     * Bits 8, 16, 32 and 64 map to usePreTitle false, gamePkg "", showShare true and type 1000.
     * Lower bits are not read, so context, title and url always pass through. Example: mask 88 is
     * 64+16+8, giving type 1000, an empty package and no pre-title, while showShare stays as
     * given.
     */
    public static void openSimpleWebViewWithDefaults(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean showShare, int type, int mask, Object unused) {
        openSimpleWebView(context, title, url, (mask & 8) != 0 ? false : usePreTitle, (mask & 16) != 0 ? "" : gamePkg, (mask & 32) != 0 ? true : showShare, (mask & 64) != 0 ? 1000 : type);
    }

    /**
     * TabManager.hiddenFromTab is passed as the tab id, and openMainTabAt turns it into a
     * position.
     */
    public static final void openHomeTab(Activity activity) {
        openMainTabAt(activity, TabManager.hiddenFromTab);
    }

    /**
     * The TabEvent goes out with post rather than postSticky, so only subscribers registered at
     * that moment receive it.
     */
    public static final void openHomeTabAndPostEvent(Activity activity, int position) {
        openHomeTab(activity);
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        TabEvent tabEvent = new TabEvent();
        tabEvent.setPosition(position);
        tabEvent.setSelected(true);
        eventBus.post(tabEvent);
    }

    /**
     * context is null-checked, but the page opens from the application context. Event 2180 carries
     * pageName and is sent after the start.
     */
    public static final void openStatsPage(Context context, String pageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        instance.openDefaultPage();
        Analytics.EventBuilder createEvent = Analytics.getInstance().newEvent();
        createEvent.put("page", pageName);
        createEvent.report(2180);
    }

    public static final void openTestReservationList() {
        Intent intent = new Intent(AppContext.getContext(), TestAndReservationGameList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * All three strings are sent as given, null included, with no login check.
     */
    public final void openTextAndPicture(String title, String content, String imageUrl) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, TextAndPictureActivity.class);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        intent.putExtra("INTENT_KEY_OF_CONTENT", content);
        intent.putExtra("INTENT_KEY_OF_IMAGE_URL", imageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only on the PI_XXAppStore platform does this screen wait for login. Elsewhere it starts
     * straight from the top context with the same bundle.
     */
    public static final void openTryPlayTask(long taskInfoId, boolean autoGetTask) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", taskInfoId);
        bundle.putBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK", autoGetTask);
        if (AppConstants.appType == PlatformType.PI_XXAppStore) {
            instance.startActivityIfLoggedIn(AppContext.getContext(), TryPlayTaskActivity.class, bundle);
            return;
        }
        Intent intent = new Intent(AppContext.getTopContext(), TryPlayTaskActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getTopContext().startActivity(intent);
    }

    public static final void openUri(Context context, String uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (!TextUtils.isEmpty(uri)) {
            if (uri.startsWith("http")) {
                UrlUtil.openUrl(context, uri);
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(intent);
        }
    }

    /**
     * Mask 96 sets type 1000 and showShare true; the empty package is sent and pre-title stays
     * off. Both branches make the same call, the callback only on code 0.
     */
    public static final void openWebPage(final Context context, final String title, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            ChatNavigator.getInstance().requireLogin(context, new ActionCallback() {
                @Override
                public final void onLoginResult(int code) {
                    if (code == 0) {
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, title, url, false, "", false, 0, 96, null);
                    }
                }
            });
        } else {
            openSimpleWebViewWithDefaults(context, title, url, false, "", false, 0, 96, null);
        }
    }

    /**
     * The logged-out branch uses LoginWebCallback, and both branches pass mask 88, so the caller's
     * showShare is kept, whereas openWebPage turns it on.
     */
    public final void openWebPageWithLogin(Context context, String title, String url, boolean showShare) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            ChatNavigator.getInstance().requireLogin(context, new LoginWebCallback(context, title, url, showShare));
        } else {
            openSimpleWebViewWithDefaults(context, title, url, false, null, showShare, 0, 88, null);
        }
    }

    /**
     * Same flags and IS_FROM_AUTH extra as openPhoneVerifyCodeLogin, but opens the account login
     * screen.
     */
    public final void renewAccount(boolean isFromAuth) {
        Intent intent = new Intent(AppContext.getContext(), AccountLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Does nothing when list is null or index is not below its size. The event reads name and
     * package from the chosen gift's own game info, and those checks throw if either is missing.
     * The popup gets the separate record argument.
     */
    public static final void showGiftDetailPopup(Context context, List<GiftInfo> list, int index, int type, GameInfo record, String rechargeGiftName, long time) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rechargeGiftName, "rechargeGiftName");
        if (list != null && index < list.size()) {
            GiftInfo giftInfo = list.get(index);
            Analytics.EventBuilder createEvent = Analytics.getInstance().newEvent();
            GameInfo gameInfo = giftInfo.getGameInfo();
            Intrinsics.checkNotNullExpressionValue(gameInfo, "tempGiftData.gameInfo");
            SoftBase base = gameInfo.getBase();
            Intrinsics.checkNotNullExpressionValue(base, "tempGiftData.gameInfo.base");
            createEvent.put("appName", base.getAppName());
            GameInfo gameInfo2 = giftInfo.getGameInfo();
            Intrinsics.checkNotNullExpressionValue(gameInfo2, "tempGiftData.gameInfo");
            SoftBase base2 = gameInfo2.getBase();
            Intrinsics.checkNotNullExpressionValue(base2, "tempGiftData.gameInfo.base");
            createEvent.put("pkgName", base2.getPkgName());
            createEvent.put("GiftName", giftInfo.getName());
            createEvent.put("GiftId", String.valueOf(giftInfo.getGiftId()));
            createEvent.report(1832);
            // The full list goes into the model, with the selected index stored through setCount.
            GiftListModel giftListModel = new GiftListModel();
            giftListModel.setGifts(list);
            giftListModel.setCount(index);
            giftListModel.setType(type);
            giftListModel.setGameInfo(record);
            giftListModel.setDesc(rechargeGiftName);
            giftListModel.setTime(time);
            // Dismissed on an outside touch and destroyed on dismiss, so each call shows a newly
            // built GiftDetailPopUp.
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
            builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromBottom);
            builder.dismissOnTouchOutside(Boolean.TRUE);
            builder.isDestroyOnDismiss(true);
            BasePopupView giftDetailPopUp = new GiftDetailPopUp(giftListModel, context);
            builder.asCustom(giftDetailPopUp);
            giftDetailPopUp.show();
        }
    }

    /**
     * Bits 16, 32 and 64 reset record, rechargeGiftName and time to null, "" and 0. The "" default
     * satisfies the non-null check in showGiftDetailPopup.
     */
    public static void showGiftDetailPopupWithDefaults(Context context, List list, int index, int type, GameInfo record, String rechargeGiftName, long time, int mask, Object unused) {
        if ((mask & 16) != 0) {
            record = null;
        }
        if ((mask & 32) != 0) {
            rechargeGiftName = "";
        }
        if ((mask & 64) != 0) {
            time = 0;
        }
        showGiftDetailPopup(context, list, index, type, record, rechargeGiftName, time);
    }

    /**
     * Event 2304 is reported when the dialog is built. The dialog is cancelable but not by an
     * outside touch, and both buttons go to DialogCallback.
     */
    public final void showRechargeSuccessDialog(Context context) {
        Analytics.getInstance().newEvent().report(2304);
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setCancelable(true);
        commonDialog.setTitle(context.getString(R.string.tips));
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setNegativeText(context.getString(R.string.close));
        commonDialog.setContent(context.getString(R.string.recharge_success_and_check_recharge_record));
        commonDialog.setPositiveText(context.getString(R.string.recharge_success));
        commonDialog.setClickListener(new DialogCallback());
        DialogHelper.show(commonDialog);
    }

    /**
     * Static bridge that PayResultObserver calls with the shared instance.
     */
    public static final void showRechargeDialogFromObserver(ViewJumpManager viewJumpManager, Context context) {
        viewJumpManager.showRechargeSuccessDialog(context);
    }

    /**
     * Binds the data with its source value, then shows the view in a sheet, passing its scroll
     * view along.
     */
    public static final void showVoucherDetail(Context context, VoucherData voucherData, int from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(voucherData, "data");
        VoucherDetailView voucherDetailView = new VoucherDetailView(context);
        voucherDetailView.bind(voucherData, from);
        DialogManager.instance.showInSheet(context, voucherDetailView, voucherDetailView.getScrollView());
    }

    /**
     * Mask 120 gives type 1000, an empty package, no pre-title and showShare true before the
     * platform rule.
     */
    public static final void openSimpleWebView(Context context, String title, String url) {
        openSimpleWebViewWithDefaults(context, title, url, false, null, false, 0, 120, null);
    }

    /**
     * Mask 112 keeps usePreTitle as given and otherwise matches the three-argument
     * openSimpleWebView.
     */
    public static final void showWebPage(Context context, String title, String url, boolean usePreTitle) {
        openSimpleWebViewWithDefaults(context, title, url, usePreTitle, null, false, 0, 112, null);
    }

    /**
     * Mask 64 only sets type 1000; the rest passes through, so a null gamePkg sends no package
     * extra.
     */
    public static final void showWebPageWithLimits(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean showShare) {
        openSimpleWebViewWithDefaults(context, title, url, usePreTitle, gamePkg, showShare, 0, 64, null);
    }

    /**
     * Passes tab 0 with mask 16, so tab becomes -1 and the screen gets no tab extra instead of tab
     * 0.
     */
    public static final void openGameDetail(Context context, String appName, String pkgName, long gameId) {
        openGameDetailWithDefaults(context, appName, pkgName, gameId, 0, 16, null);
    }

    /**
     * Mask 14 is 2+4+8, so jumpFrom becomes 1 and both flags become true whatever was passed.
     */
    public static final void openAccountDetailSimple(long orderNumber) {
        openAccountDetailWithDefaults(orderNumber, 0, false, false, 14, null);
    }

    /**
     * Any exception from the explicit component start, such as no matching activity, falls back to
     * the app-details page.
     */
    public final void openHuaweiPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            AppContext.getContext().startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            openAppSettings(pkgName);
        }
    }

    /**
     * Targets a fixed component with no package extra. A failed start falls back to the
     * app-details page for pkgName.
     */
    public final void openVivoPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.android.permissioncontroller", "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity"));
            AppContext.getContext().startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            openAppSettings(pkgName);
        }
    }

    /**
     * Only the start sits in the try, and pkgName goes in as extra_pkgname. A throw there opens
     * the app-details page instead.
     */
    public final void openXiaomiPermission(String pkgName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", pkgName);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            openAppSettings(pkgName);
        }
    }

    /**
     * Central login gate. A null context does nothing, not even a login prompt. When logged out,
     * requireLogin gets a LoginRedirectCallback that repeats the start on code 0. When logged in,
     * the Intent is built on context but started from the top context, with new-task always added.
     */
    public final void startActivityIfLoggedIn(Context context, Class<?> cls, Bundle bundle) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        if (context != null) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
            if (!userInfo.isLogined()) {
                ChatNavigator.getInstance().requireLogin(context, new LoginRedirectCallback(context, cls, bundle));
                return;
            }
            Intent intent = new Intent(context, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getTopContext().startActivity(intent);
        }
    }

    /**
     * Only bit 4 is read, and it nulls the bundle. Each call in this class passes mask 4 with a
     * null bundle, so those screens open with no extras.
     */
    public static void startActivityIfLoggedInWithDefaults(ViewJumpManager viewJumpManager, Context context, Class cls, Bundle bundle, int mask, Object unused) {
        if ((mask & 4) != 0) {
            bundle = null;
        }
        viewJumpManager.startActivityIfLoggedIn(context, cls, bundle);
    }

    /**
     * Resolves by action and default category rather than a component. A failed start falls back
     * to the app-details page.
     */
    public final void openMeizuPermission(String pkgName) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("packageName", pkgName);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            openAppSettings(pkgName);
        }
    }

    /**
     * Fixed-component start like the other vendor openers, with the same fallback on any
     * exception.
     */
    public final void openOppoPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionGroupsActivity"));
            AppContext.getContext().startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            openAppSettings(pkgName);
        }
    }

    /**
     * Both values go into a bundle that putExtras copies into the Intent. No login check is made.
     */
    public final void openVoucherSupportGame(long voucherId, int pageFrom) {
        Intent intent = new Intent(AppContext.getContext(), VoucherSupportGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", pageFrom);
        bundle.putLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", voucherId);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public final void openWithdraw() {
        Intent intent = new Intent(AppContext.getContext(), WithdrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * The observer is installed on GPPayCenter before the recharge screen starts, so that
     * payment's result reaches PayResultObserver. It wraps the caller's observer, which may be
     * null.
     */
    public final void startRecharge(Context context, IGPPayObsv iGPPayObsv) {
        GPPayCenter singleton = GPPayCenter.getSingleton();
        Intrinsics.checkNotNullExpressionValue(singleton, "GPPayCenter.getSingleton()");
        singleton.setPayObserver(new PayResultObserver(context, iGPPayObsv));
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Static bridge that the login callback in rechargeWithPayCheck calls with the shared
     * instance.
     */
    public static final void startRechargeFromCallback(ViewJumpManager viewJumpManager, Context context, IGPPayObsv iGPPayObsv) {
        viewJumpManager.startRecharge(context, iGPPayObsv);
    }

    /**
     * Both branches end in startRecharge. When the user is logged out, the observer is installed
     * only after a login with code 0.
     */
    public static final void rechargeWithPayCheck(final Context context, final IGPPayObsv iGPPayObsv) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        if (!userInfo.isLogined()) {
            ChatNavigator.getInstance().requireLogin(context, new ActionCallback() {
                @Override
                public final void onLoginResult(int code) {
                    if (code == 0) {
                        ViewJumpManager.startRechargeFromCallback(ViewJumpManager.instance, context, iGPPayObsv);
                    }
                }
            });
        } else {
            instance.startRecharge(context, iGPPayObsv);
        }
    }

    /**
     * The viewer opens at the given position with fit-center on.
     */
    public final void openPictureViewer(Context context, ArrayList<String> pictureUrls, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, LargeViewActivity.class);
        // pictureUrls goes in as an ArrayList extra, and position is sent without a check against
        // its size.
        intent.putExtra("KEY_PICTURE_URLS", pictureUrls);
        intent.putExtra("KEY_PICTURE_POSITION", position);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
