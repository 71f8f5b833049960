/*
 * Supplies EventBus with a prebuilt table of the handler methods each subscriber class declares,
 * so registering an object can look them up instead of scanning the class by reflection. The
 * static initializer fills one shared HashMap, keyed by subscriber class, through
 * putSubscriberInfo, and getSubscriberInfo is the read path EventBus calls, class by class, while
 * it registers an object. Each entry pairs a handler's method name with the event class it accepts
 * and the thread it runs on. EventBus resolves that name against the subscriber class when it
 * builds the subscription, so renaming a handler or changing its parameter type must be mirrored
 * here.
 */
package app.eventbus;

import app.client.core.module.data.model.AccountCommentSuccessEvent;
import app.data.model.CdHolder;
import app.client.core.module.data.model.ClickMessageEvent;
import app.client.core.module.data.model.ClickVipTipsEvent;
import app.client.core.module.data.model.CloseBottomDialogEvent;
import app.client.core.module.data.model.CountDownTimeEvent;
import app.data.model.CountHolder;
import app.data.model.CountTimeHolder;
import app.data.model.CounterInt;
import app.client.core.module.data.model.DataChangeEvent;
import app.client.core.module.data.model.DeleteSearchHistoryEvent;
import app.client.core.module.data.model.DownloadMainActivityEvent;
import app.data.model.ElapsedHolder;
import app.client.core.module.data.model.ExpiredGiftLoadSuccessEvent;
import app.data.model.CountTimeN;
import app.client.core.module.data.model.FinishEvent;
import app.data.model.TextHolder;
import app.client.core.module.data.model.GameDetailDiscountEvent;
import app.client.core.module.data.model.GameDetailIntroductionEvent;
import app.client.core.module.data.model.GameDetailJoinTestFlightEvent;
import app.data.model.LabelHolder;
import app.client.core.module.data.model.MarkAllLikeMsgReadEvent;
import app.data.model.CounterIntG;
import app.data.model.NameTimeHolder;
import app.client.core.module.data.model.NetworkChangeEvent;
import app.client.core.module.data.model.NewUserGiftEvent;
import app.data.model.PayloadHolder;
import app.client.core.module.data.model.PopupWindowDismissEvent;
import app.data.model.PositionSelection;
import app.data.model.RangeLong;
import app.client.core.module.data.model.RechargeSuccessEvent;
import app.client.core.module.data.model.RecycleSuccessPopupEvent;
import app.client.core.module.data.model.RefreshExchangeListEvent;
import app.client.core.module.data.model.RefreshGameDataEvent;
import app.client.core.module.data.model.RefreshMineGameEvent;
import app.client.core.module.data.model.RefreshMyIncomeEvent;
import app.client.core.module.data.model.RefreshUserDataEvent;
import app.data.model.RemarkHolder;
import app.client.core.module.data.model.ReplySuccessEvent;
import app.client.core.module.data.model.ReservationChangeEvent;
import app.data.model.ResourceHolder;
import app.data.model.ShareRecordMeta;
import app.client.core.module.data.model.ShowEvent;
import app.client.core.module.data.model.ShowFloatPointAdEvent;
import app.client.core.module.data.model.ShowFloatPointEvent;
import app.client.core.module.data.model.ShowLoadingViewEvent;
import app.client.core.module.data.model.ShowMainBottomIndicatorEvent;
import app.client.core.module.data.model.ShowNormalOpenServerEvent;
import app.client.core.module.data.model.ShowOpenServerRemindMeEvent;
import app.client.core.module.data.model.ShowTopBarUserViewEvent;
import app.client.core.module.data.model.ShowVoucherDiscountDialogEvent;
import app.data.model.SoftDataHolder;
import app.data.model.TaskHolder;
import app.data.model.TextHolder;
import app.data.model.TextPairHolder;
import app.data.model.TimeLong;
import app.data.model.TimeStateStub;
import app.data.model.TimedToggle;
import app.data.model.TimestampHolder;
import app.data.model.ToggleState;
import app.client.core.module.data.model.UnReadMessageEvent;
import app.client.core.module.data.model.UpdateCheckEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Maps each subscriber class to the event handler methods it declares.
 */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Filled by the static block before any read can happen, since class initialisation completes
     * first. Keys are exact subscriber classes, not supertypes, so a subclass gets no entry of its
     * own unless one is put for it. Because this is a HashMap, a second put for the same class
     * replaces the first, so each class must list all of its handlers in a single
     * SimpleSubscriberInfo.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true flag tells EventBus to go on to the superclass after this class, so inherited
        // handlers are found through the parent's own entry or EventBus's reflective fallback.
        // ThreadMode.MAIN means the handler is called directly when the event is posted from the
        // main thread and is queued to the main thread otherwise; almost every entry below uses
        // it.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.gift.view.activity.MyGiftActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onExpiredGiftLoadSuccessEvent", ExpiredGiftLoadSuccessEvent.class,ThreadMode.MAIN),
                }));

        // RefreshUserDataEvent has two receivers, this class and MainMineFragment's
        // onRefreshUserData. Both have the default priority 0, so the order in which they run
        // follows the order in which they were registered.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.client.core.module.user.manager.UserInfoSubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshUserData", RefreshUserDataEvent.class,ThreadMode.MAIN),
                }));

        // Two of these handlers take holder types rather than named events: RangeLong for
        // onCommitCounterOfferEvent and CountTimeN for onFavoriteOffEvent. Any posted RangeLong
        // reaches this activity, and any CountTimeN also reaches BaseGameDetailActivity, so
        // reusing either type to carry unrelated data would run these handlers.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountDetailActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onClickVipTipsEvent", ClickVipTipsEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCommitCounterOfferEvent", RangeLong.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onFavoriteOffEvent", CountTimeN.class,ThreadMode.MAIN),
                }));

        // Shares RefreshUserDataEvent with UserInfoSubscriber, while RechargeSuccessEvent and
        // ShowTopBarUserViewEvent have no other receiver in this index.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.fragment.MainMineFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRechargeSuccess", RechargeSuccessEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshUserData", RefreshUserDataEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowTopBarUserView", ShowTopBarUserViewEvent.class,ThreadMode.MAIN),
                }));

        // RemarkHolder is delivered to three recycle screens: this activity,
        // AccountRecycleFragment and AccountRecycleDetailActivity, each through a method named
        // onRecycleResultHandle. Every one of them that is registered when the event is posted
        // receives it.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRecycleResultHandle", RemarkHolder.class,ThreadMode.MAIN),
                }));

        // RefreshExchangeListEvent fans out to this activity, AccountExchangeFragment and
        // GameAccountExchangeActivity. AccountExchangeSearchMainActivity has a handler with the
        // same name, but matching is by parameter type, and that handler declares TextHolder
        // instead.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", RefreshExchangeListEvent.class,ThreadMode.MAIN),
                }));

        // CounterInt goes only to onAccountPaymentCheckMethodEvent here. CountDownTimeEvent is
        // also handled by OrderFormDetailActivity, so a single countdown post updates both screens
        // when both are registered.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.PayAccountActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAccountPaymentCheckMethodEvent", CounterInt.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCountDownTimeEvent", CountDownTimeEvent.class,ThreadMode.MAIN),
                }));

        // ShareRecordMeta and CounterIntG appear nowhere else in this index. EventBus delivers to
        // every registered object of a class, so each registered LikeButton instance receives each
        // post, not just one of them.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.common.view.widget.LikeButton.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLikeSuccessEvent", ShareRecordMeta.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onMyLikeListReadyEvent", CounterIntG.class,ThreadMode.MAIN),
                }));

        // Fifteen handlers. All but one run on the main thread. onShowVoucherDiscountDialogEvent
        // is listed without a thread mode, so it gets ThreadMode.POSTING and runs on whatever
        // thread posted the event. It must not touch views unless it is only posted from the main
        // thread. TimeStateStub also reaches DownloadProgressBar, and CountTimeN also
        // reaches AccountDetailActivity.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowNormalOpenServerEvent", ShowNormalOpenServerEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowOpenServerRemindMeEvent", ShowOpenServerRemindMeEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowSpecialOpenServerEvent", NameTimeHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowIncludeWelfareListEvent", TaskHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onFavoriteOffEvent", CountTimeN.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailIntroductionEvent", GameDetailIntroductionEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailPriceProtectEvent", TimestampHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailJoinTestFlightEvent", GameDetailJoinTestFlightEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailRebateEvent", ElapsedHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailDiscountEvent", GameDetailDiscountEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCloseBottomDialogEvent", CloseBottomDialogEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onReservationSuccessEvent", TimeStateStub.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshGameData", RefreshGameDataEvent.class,ThreadMode.BACKGROUND),
                        new SubscriberMethodInfo("onShowVoucherDiscountDialogEvent", ShowVoucherDiscountDialogEvent.class),
                        new SubscriberMethodInfo("onShowToufangActivityEvent", TextPairHolder.class,ThreadMode.MAIN),
                }));

        // CountTimeHolder is the favourite-change event for four subscribers: this fragment,
        // FollowButton, FavoriteBtn and ViewFollowButton, all through onFavoriteChangeEvent. A
        // concrete subclass of this base fragment is looked up by its own class first, and this
        // entry supplies the handler once EventBus walks up to the base class.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.favorite.view.fragment.BaseMyFavoriteFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", CountTimeHolder.class,ThreadMode.MAIN),
                }));

        // CdHolder reaches only this download view. Like every subscriber, the widget receives
        // events only while it is registered with the bus.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.game_detail.widget.bottom_download.LiuLiuGameDetailBottomDownloadView.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onGameBoardInfoReadyEvent", CdHolder.class,ThreadMode.MAIN),
                }));

        // TimedToggle has two receivers: this fragment's onJumpToMainDiscoverFindGameTab and
        // LLMainActivity's onJumpToMainDiscoverFindGameTabEvent. The method names differ, but that
        // does not matter, because delivery is decided by event type.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.fragment.DiscoverFindGameFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onJumpToMainDiscoverFindGameTab", TimedToggle.class,ThreadMode.MAIN),
                }));

        // The handler name notifyDataChange does not follow the on prefix. EventBus ignores naming
        // style and only requires that the string match a declared method taking DataChangeEvent.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("notifyDataChange", DataChangeEvent.class,ThreadMode.MAIN),
                }));

        // As with notifyDataChange, the string showLoadingView must equal the declared method name
        // exactly, or building this activity's subscription fails.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.task.view.activity.TryPlayTaskActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("showLoadingView", ShowLoadingViewEvent.class,ThreadMode.MAIN),
                }));

        // CountHolder is read only by onIncomeOutlayLoadSuccessEvent in this bill screen.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.bill.view.activity.BillActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onIncomeOutlayLoadSuccessEvent", CountHolder.class,ThreadMode.MAIN),
                }));

        // FinishEvent has a single receiver in this index, so posting it affects only this screen,
        // and only while it is registered.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.account.view.activity.GPPhoneBindActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFinish", FinishEvent.class,ThreadMode.MAIN),
                }));

        // SoftDataHolder is shared with AccountSaleActivity, whose handler is
        // onSellTheAccountEvent. A post reaches whichever of the two are registered at the time.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSellAccountEvent", SoftDataHolder.class,ThreadMode.MAIN),
                }));

        // LabelHolder also reaches SearchMainActivity. Despite its name, the second handler takes
        // TextHolder, so a posted TextHolder lands here as well as in SearchPresenter's
        // onFuzzySearchEvent.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSearchKeyOnClickEvent", LabelHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", TextHolder.class,ThreadMode.MAIN),
                }));

        // PopupWindowDismissEvent is consumed only by this sort title widget.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.widget.ExchangeSortTitle.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onPopupWindowDismissEvent", PopupWindowDismissEvent.class,ThreadMode.MAIN),
                }));

        // Each of these three message-related events is handled only here in this index. They are
        // separate subscriptions, so the widget receives them in whatever order they are posted.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.widget.MineTopBar.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onUpdateCheckEvent", UpdateCheckEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUnReadMessageEvent", UnReadMessageEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onClickMessageEvent", ClickMessageEvent.class,ThreadMode.MAIN),
                }));

        // ToggleState is the login-result event for five subscribers: this class,
        // SetUserInfoActivity, AccountLoginActivity, PhoneVerifyCodeLoginActivity and
        // SetLoginPasswordActivity, each through onLoginResultEvent. All have priority 0, so the
        // order among them follows registration order.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.client.core.module.login.presenter.LoginSubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", ToggleState.class,ThreadMode.MAIN),
                }));

        // Same handler name and event type as LoginSubscriber. While this screen is registered, it
        // receives every ToggleState post, whichever code posted it.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.account.view.activity.SetUserInfoActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", ToggleState.class,ThreadMode.MAIN),
                }));

        // Fragment counterpart of the recycle activities' RemarkHolder handler. If this fragment
        // and AccountRecycleActivity are both registered, one post runs both handlers.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.fragment.AccountRecycleFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRecycleResultHandle", RemarkHolder.class,ThreadMode.MAIN),
                }));

        // This is the only sticky subscription in the index: the extra arguments set priority 0
        // and sticky true. On registration, EventBus therefore delivers the most recent
        // DownloadMainActivityEvent posted with postSticky, if one is stored, as well as every
        // later post.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.widget.DiscoverTopBar.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onDownloadMainActivityEvent", DownloadMainActivityEvent.class,ThreadMode.MAIN, 0, true),
                }));

        // DeleteSearchHistoryEvent goes to SearchPresenter and to SearchHistorySubscriber.
        // TextHolder goes only to SearchPresenter.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.search.presenter.SearchPresenter.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onDeleteSearchHistoryEvent", DeleteSearchHistoryEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onFuzzySearchEvent", TextHolder.class,ThreadMode.MAIN),
                }));

        // PositionSelection is handled only by onJumpToTab in this fragment.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.fragment.MainExchangeFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onJumpToTab", PositionSelection.class,ThreadMode.MAIN),
                }));

        // NewUserGiftEvent is handled only by this fragment in this index.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.fragment.DiscoverBtFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onGetNewUserGiftEventHandle", NewUserGiftEvent.class,ThreadMode.MAIN),
                }));

        // Third receiver of RefreshExchangeListEvent, alongside AccountRecommendActivity and
        // GameAccountExchangeActivity.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", RefreshExchangeListEvent.class,ThreadMode.MAIN),
                }));

        // One of four onFavoriteChangeEvent receivers of CountTimeHolder. Every registered button
        // instance is called, so many buttons on screen can update from one post.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.favorite.view.FollowButton.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", CountTimeHolder.class,ThreadMode.MAIN),
                }));

        // TimeStateStub is shared with BaseGameDetailActivity's onReservationSuccessEvent, while
        // ReservationChangeEvent and TimeLong reach only this bar in this index. Each registered
        // progress bar is called once per post.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.view.widget.download.DownloadProgressBar.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReservationSuccessEvent", TimeStateStub.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onReservationChangeEvent", ReservationChangeEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onAddWishSuccessEvent", TimeLong.class,ThreadMode.MAIN),
                }));

        // Third onRecycleResultHandle receiver of RemarkHolder, after AccountRecycleActivity and
        // AccountRecycleFragment.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRecycleResultHandle", RemarkHolder.class,ThreadMode.MAIN),
                }));

        // ShowEvent goes only to this tab indicator.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.widget.alphatab.AlphaTabsIndicator.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowEvent", ShowEvent.class,ThreadMode.MAIN),
                }));

        // Six main-thread handlers. NetworkChangeEvent is also delivered to
        // NetworkChangeSubscriber, NetworkStateSubscriber and AppInitSubscriber, and TimedToggle
        // also goes to DiscoverFindGameFragment. Among the handlers listed here, the other four
        // event types reach only this activity.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.activity.LLMainActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowNewUserGiftGuide", PayloadHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowFloatPointAD", ShowFloatPointAdEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowFloatPoint", ShowFloatPointEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onJumpToMainDiscoverFindGameTabEvent", TimedToggle.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowMainBottomIndicator", ShowMainBottomIndicatorEvent.class,ThreadMode.MAIN),
                }));

        // Second CountDownTimeEvent receiver, next to PayAccountActivity.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onCountDownTimeEvent", CountDownTimeEvent.class,ThreadMode.MAIN),
                }));

        // ReplySuccessEvent is handled only by this button, and each registered instance receives
        // it.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.common.view.widget.ReplyButton.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReplySuccessEvent", ReplySuccessEvent.class,ThreadMode.MAIN),
                }));

        // Shares SoftDataHolder with AccountForSaleActivity, under a different method name.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.activity.AccountSaleActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSellTheAccountEvent", SoftDataHolder.class,ThreadMode.MAIN),
                }));

        // Second receiver of DeleteSearchHistoryEvent, paired with SearchPresenter.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.account.detail.SearchHistorySubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onDeleteSearchHistoryEvent", DeleteSearchHistoryEvent.class,ThreadMode.MAIN),
                }));

        // MarkAllLikeMsgReadEvent has no other receiver in this index.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.message.view.widget.MyLikeTipsView.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onMarkAllLikeMsgReadEvent", MarkAllLikeMsgReadEvent.class,ThreadMode.MAIN),
                }));

        // Another ToggleState receiver; the entry for LoginSubscriber lists all five.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.account.view.activity.AccountLoginActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", ToggleState.class,ThreadMode.MAIN),
                }));

        // RefreshMineGameEvent goes only to this base fragment. Because of the superclass flag, a
        // registered subclass picks up this handler when EventBus walks up to this class.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.fragment.MineGameBaseFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshMineGame", RefreshMineGameEvent.class,ThreadMode.MAIN),
                }));

        // Third onFavoriteChangeEvent receiver of CountTimeHolder.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.favorite.view.FavoriteBtn.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", CountTimeHolder.class,ThreadMode.MAIN),
                }));

        // AccountCommentSuccessEvent is consumed only by this purchase record list.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.exchange.view.fragment.PurchaseRecordFragment.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAccountCommentSuccessEvent", AccountCommentSuccessEvent.class,ThreadMode.MAIN),
                }));

        // ToggleState receiver for the verify-code login screen.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", ToggleState.class,ThreadMode.MAIN),
                }));

        // The last of the five ToggleState receivers.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.account.view.activity.SetLoginPasswordActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", ToggleState.class,ThreadMode.MAIN),
                }));

        // One of four NetworkChangeEvent receivers. All four run on the main thread, so a network
        // post from a background thread is queued to the main thread for each of them.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.client.core.module.network.presenter.NetworkChangeSubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class,ThreadMode.MAIN),
                }));

        // RefreshExchangeListEvent receiver on the game-detail side.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", RefreshExchangeListEvent.class,ThreadMode.MAIN),
                }));

        // Another NetworkChangeEvent receiver, delivered on the main thread.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.client.core.net.NetworkStateSubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class,ThreadMode.MAIN),
                }));

        // Fourth and last onFavoriteChangeEvent receiver of CountTimeHolder.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.main.view.widget.ViewFollowButton.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", CountTimeHolder.class,ThreadMode.MAIN),
                }));

        // Last of the NetworkChangeEvent receivers.
        putSubscriberInfo(
                new SimpleSubscriberInfo(app.client.core.common.init.AppInitSubscriber.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class,ThreadMode.MAIN),
                }));

        // ResourceHolder and RefreshMyIncomeEvent both reach only this activity in this index.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.my_income.view.activity.MyIncomeActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowIncomeDetailEvent", ResourceHolder.class,ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshMyIncomeEvent", RefreshMyIncomeEvent.class,ThreadMode.MAIN),
                }));

        // Second LabelHolder receiver, next to AccountExchangeSearchMainActivity; both use
        // onSearchKeyOnClickEvent.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.search.view.activity.SearchMainActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSearchKeyOnClickEvent", LabelHolder.class,ThreadMode.MAIN),
                }));

        // RecycleSuccessPopupEvent goes only to this activity, through the method named
        // showRecycleSuccessPopupView.
        putSubscriberInfo(
                new SimpleSubscriberInfo(com.ll.llgame.module.my_game.view.MyGameActivity.class,
                        true, new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("showRecycleSuccessPopupView", RecycleSuccessPopupEvent.class,ThreadMode.MAIN),
                }));

    }

    /**
     * Public, so entries can be added after class initialisation as well as from the static block.
     * Entries are keyed by getSubscriberClass(), so a second info for the same class overwrites
     * the first rather than merging handler lists. For example, a later put for MineTopBar with
     * one handler would leave only that handler and drop the other two.
     */
    public static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * EventBus calls this once per class as it walks up a subscriber's class hierarchy. Lookup is
     * by exact class, so registering an unlisted subclass of MainMineFragment returns null for the
     * subclass itself. A null result tells EventBus that this index has nothing for that class,
     * and EventBus then tries its other indexes or reflection for it.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
