package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewGameWelfareCardPopUpBinding;
import com.ll.llgame.model.UserInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.quanquanyouxi.apk.R;

import app.login.ActionCallback;
import app.client.core.common.navigator.ChatNavigator;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import com.ll.llgame.module.game_detail.model.bean.WelfareCardParams;
import app.model.CardListInfo;
import app.model.ChangeGameInfo;
import app.model.MonthCardInfo;
import app.model.PlayFreelyCardInfo;
import app.model.WelfareCardInfo;
import app.eventbus.Analytics;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

/**
 * Bottom popup listing a game's welfare cards: month card, play-freely card, welfare coin and
 * change-game card. Each is shown, masked as unusable or hidden according to the card list info in
 * params. Guests also get a login tip.
 */
public final class GameWelfareCardPopUp extends BottomPopupView {
    public ViewGameWelfareCardPopUpBinding binding;

    public final WelfareCardParams params;

    public GameWelfareCardPopUp(Context context, WelfareCardParams welfareCardParams) {
        super(context);
        // Kept by reference. The card list info is read from it again on every update and every
        // click.
        this.params = welfareCardParams;
    }

    // Status 1 and 2: usable for this game; 0 and 3: not usable
    private final void setChangeGameState(ChangeGameInfo changeGameInfo) {
        FrameLayout frameLayout;
        TextView textView;
        FrameLayout frameLayout2;
        int status = changeGameInfo.getStatus();
        // Unlike the other cards, an unusable change-game card is hidden outright instead of
        // masked. A status outside 0 to 3 leaves the card as the layout defines it.
        if (status == 0 || status == 3) {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
            if (viewGameWelfareCardPopUpBinding != null && (frameLayout = viewGameWelfareCardPopUpBinding.changeGameCard) != null) {
                frameLayout.setVisibility(8);
            }
        } else if (status != 1 && status != 2) {
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
            if (viewGameWelfareCardPopUpBinding2 != null && (frameLayout2 = viewGameWelfareCardPopUpBinding2.changeGameCard) != null) {
                frameLayout2.setClickable(true);
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (textView = viewGameWelfareCardPopUpBinding3.changeGameStatus) == null) {
                return;
            }
            textView.setText("当前游戏可用");
        }
    }

    /**
     * Sets the month card's status for this game. The caller has already checked that the card
     * list holds month card info.
     */
    private final void setMonthCardState(MonthCardInfo monthCardInfo) {
        FrameLayout frameLayout;
        TextView textView;
        FrameLayout frameLayout2;
        TextView textView2;
        TextView textView3;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (textView2 = viewGameWelfareCardPopUpBinding.monthCardStatus) != null) {
            // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
            textView2.setVisibility(0);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (frameLayout2 = viewGameWelfareCardPopUpBinding2.monthCard) != null) {
            frameLayout2.setClickable(true);
        }
        int status = monthCardInfo.getStatus();
        // Visibility and clickability were switched on above. Statuses 1 and 2 keep both and only
        // set the text. 0 and 3 undo both and add the mask. Any other status returns with the
        // layout's own status text showing.
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (textView = viewGameWelfareCardPopUpBinding3.monthCardStatus) == null) {
                return;
            }
            textView.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (textView3 = viewGameWelfareCardPopUpBinding4.monthCardStatus) != null) {
            textView3.setVisibility(8);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (frameLayout = viewGameWelfareCardPopUpBinding5.monthCard) != null) {
            frameLayout.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.monthCard);
    }

    // Covers the card with a "not usable" mask and label
    private final void setNoSupportState(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.bg_welfare_card_not_support);
        // Views are added, never replaced. Each call stacks another mask and label on the card, so
        // this should run once per card per popup. -1 is MATCH_PARENT, so the mask covers the
        // whole card.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        TextView textView = new TextView(getContext());
        textView.setText("当前游戏不可用");
        // -1 is opaque white, drawn over the mask image.
        textView.setTextColor(-1);
        textView.setTextSize(13.0f);
        textView.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(), 12.0f));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, (int) R.drawable.ic_welfare_card_not_support, 0, 0);
        // The mask covers any ViewGroup, but the centred label is added only to a FrameLayout,
        // because its gravity comes from FrameLayout.LayoutParams. 17 is Gravity.CENTER.
        if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            viewGroup.addView(textView, layoutParams);
        }
    }

    /**
     * Mirrors setMonthCardState for the play-freely card, with the same show-then-undo order.
     */
    private final void setPlayFreelyCardState(PlayFreelyCardInfo playFreelyCardInfo) {
        FrameLayout frameLayout;
        TextView textView;
        FrameLayout frameLayout2;
        TextView textView2;
        TextView textView3;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (textView2 = viewGameWelfareCardPopUpBinding.playFreelyStatus) != null) {
            textView2.setVisibility(0);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (frameLayout2 = viewGameWelfareCardPopUpBinding2.playFreelyCard) != null) {
            frameLayout2.setClickable(true);
        }
        int status = playFreelyCardInfo.getStatus();
        // Same status rule as the month card: 1 and 2 are usable, 0 and 3 are masked, and anything
        // else stays visible with the layout text.
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (textView = viewGameWelfareCardPopUpBinding3.playFreelyStatus) == null) {
                return;
            }
            textView.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (textView3 = viewGameWelfareCardPopUpBinding4.playFreelyStatus) != null) {
            textView3.setVisibility(8);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (frameLayout = viewGameWelfareCardPopUpBinding5.playFreelyCard) != null) {
            frameLayout.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.playFreelyCard);
    }

    /**
     * Writes the welfare-coin balance, then applies the same status rule as the other cards.
     */
    private final void setWelfareCoinState(WelfareCardInfo welfareCardInfo) {
        TextView textView;
        FrameLayout frameLayout;
        TextView textView2;
        FrameLayout frameLayout2;
        TextView textView4;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (textView4 = viewGameWelfareCardPopUpBinding.welfareCoinAmount) != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Balance is given in cents
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(welfareCardInfo.getBalance() / 100.0f)}, 1));
            textView4.setText("¥" + format);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (frameLayout2 = viewGameWelfareCardPopUpBinding2.welfareCoinCard) != null) {
            frameLayout2.setClickable(true);
        }
        int status = welfareCardInfo.getStatus();
        // The balance is written before the status check, so an unusable card still shows its
        // amount beneath the mask.
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (textView2 = viewGameWelfareCardPopUpBinding3.welfareCoinStatus) == null) {
                return;
            }
            textView2.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (frameLayout = viewGameWelfareCardPopUpBinding4.welfareCoinCard) != null) {
            frameLayout.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (textView = viewGameWelfareCardPopUpBinding5.welfareCoinStatus) != null) {
            textView.setVisibility(8);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.welfareCoinCard);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before updateCardStates. Android's setOnClickListener makes a view clickable
        // again, so the setClickable(false) that updateCardStates applies to unusable cards only
        // holds if the listeners are already in place.
        setClickListeners();
        updateCardStates();
    }

    @Override
    public void addInnerContent() {
        // The binding stays null until this runs, which is why every other method checks it before
        // touching a view.
        this.binding = ViewGameWelfareCardPopUpBinding.inflate(LayoutInflater.from(getContext()), this.bottomPopupContainer, true);
    }

    public final void setClickListeners() {
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null) {
            FrameLayout frameLayout = viewGameWelfareCardPopUpBinding.monthCard;
            if (frameLayout != null) {
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // With no card list info the tap does nothing: no event is sent, and the
                        // rest of the handler, including dismiss(), is skipped.
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "月卡会员");
                        // All four cards report under the same event id and differ only by the
                        // "title" value, so these titles must stay distinct.
                        event.report(1867);
                        Context context = AppContext.getContext();
                        CardListInfo cardListInfo = GameWelfareCardPopUp.this.params.getCardListInfo();
                        Intrinsics.checkNotNull(cardListInfo);
                        MonthCardInfo monthCardInfo = cardListInfo.getMonthCardInfo();
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", monthCardInfo.getUrl(), false, null, false, 0, 120, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null) {
            FrameLayout frameLayout2 = viewGameWelfareCardPopUpBinding2.playFreelyCard;
            if (frameLayout2 != null) {
                frameLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "畅玩卡");
                        event.report(1867);
                        Context context = AppContext.getContext();
                        CardListInfo cardListInfo = GameWelfareCardPopUp.this.params.getCardListInfo();
                        Intrinsics.checkNotNull(cardListInfo);
                        PlayFreelyCardInfo playFreelyCardInfo = cardListInfo.getPlayfreeCardInfo();
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", playFreelyCardInfo.getUrl(), false, null, false, 0, 120, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
        if (viewGameWelfareCardPopUpBinding3 != null) {
            FrameLayout frameLayout3 = viewGameWelfareCardPopUpBinding3.welfareCoinCard;
            if (frameLayout3 != null) {
                frameLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "福利币");
                        event.report(1867);
                        Context context = AppContext.getContext();
                        // This card takes no URL from the card list and opens the welfare-coin
                        // page directly. It still requires card list info, checked above.
                        ViewJumpManager.openRechargeWelfare(context, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null) {
            FrameLayout frameLayout4 = viewGameWelfareCardPopUpBinding4.changeGameCard;
            if (frameLayout4 != null) {
                frameLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "转游福利");
                        event.report(1867);
                        Context context = AppContext.getContext();
                        CardListInfo cardListInfo = GameWelfareCardPopUp.this.params.getCardListInfo();
                        Intrinsics.checkNotNull(cardListInfo);
                        ChangeGameInfo changeGameInfo = cardListInfo.getChangeGameInfo();
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", changeGameInfo.getUrl(), false, null, false, 0, 120, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
    }

    /**
     * A card whose has-flag is false is hidden. Otherwise its own setter decides between usable
     * and masked. This must run after setClickListeners, because a masked card's
     * setClickable(false) would otherwise be undone.
     */
    public final void updateCardStates() {
        FrameLayout frameLayout;
        FrameLayout frameLayout2;
        Boolean hasMonthCard;
        Boolean hasPlayFreelyCard;
        Boolean hasWelfareCoin;
        FrameLayout frameLayout3;
        TextView textView4;
        Boolean bool = null;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        // Hidden first so a logged-in user never sees it. Only the guest branch at the end makes
        // it visible again.
        if (!(viewGameWelfareCardPopUpBinding == null || (textView4 = viewGameWelfareCardPopUpBinding.loginTip) == null)) {
            textView4.setVisibility(8);
        }
        CardListInfo cardListInfo = this.params.getCardListInfo();
        if (cardListInfo == null) {
            hasMonthCard = null;
        } else {
            hasMonthCard = cardListInfo.hasMonthCardInfo();
        }
        // Throws NullPointerException when params carry no card list info, so the popup must not
        // be shown without it. The same holds for the three flags read below.
        Intrinsics.checkNotNull(hasMonthCard);
        if (hasMonthCard.booleanValue()) {
            CardListInfo cardListInfo2 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo2);
            MonthCardInfo monthCardInfo = cardListInfo2.getMonthCardInfo();
            setMonthCardState(monthCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding2 == null || (frameLayout = viewGameWelfareCardPopUpBinding2.monthCard) == null)) {
                frameLayout.setVisibility(8);
            }
        }
        CardListInfo cardListInfo3 = this.params.getCardListInfo();
        if (cardListInfo3 == null) {
            hasPlayFreelyCard = null;
        } else {
            hasPlayFreelyCard = cardListInfo3.hasPlayfreeCardInfo();
        }
        Intrinsics.checkNotNull(hasPlayFreelyCard);
        if (hasPlayFreelyCard.booleanValue()) {
            CardListInfo cardListInfo4 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo4);
            PlayFreelyCardInfo playFreelyCardInfo = cardListInfo4.getPlayfreeCardInfo();
            setPlayFreelyCardState(playFreelyCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding3 == null || (frameLayout2 = viewGameWelfareCardPopUpBinding3.playFreelyCard) == null)) {
                frameLayout2.setVisibility(8);
            }
        }
        CardListInfo cardListInfo5 = this.params.getCardListInfo();
        if (cardListInfo5 == null) {
            hasWelfareCoin = null;
        } else {
            hasWelfareCoin = cardListInfo5.hasWelfareCardInfo();
        }
        Intrinsics.checkNotNull(hasWelfareCoin);
        if (hasWelfareCoin.booleanValue()) {
            CardListInfo cardListInfo6 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo6);
            WelfareCardInfo welfareCardInfo = cardListInfo6.getWelfareCardInfo();
            setWelfareCoinState(welfareCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding4 == null || (frameLayout3 = viewGameWelfareCardPopUpBinding4.welfareCoinCard) == null)) {
                frameLayout3.setVisibility(8);
            }
        }
        CardListInfo cardListInfo7 = this.params.getCardListInfo();
        if (cardListInfo7 != null) {
            bool = cardListInfo7.hasChangeGameInfo();
        }
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            CardListInfo cardListInfo8 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo8);
            ChangeGameInfo changeGameInfo = cardListInfo8.getChangeGameInfo();
            setChangeGameState(changeGameInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding5 == null || (frameLayout = viewGameWelfareCardPopUpBinding5.changeGameCard) == null)) {
                frameLayout.setVisibility(8);
            }
        }
        // Guests see a login tip that hides itself once login succeeds
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
            TextView textView5 = viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.loginTip;
            if (textView5 != null) {
                textView5.setVisibility(0);
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding7 = this.binding;
            TextView textView6 = viewGameWelfareCardPopUpBinding7 == null ? null : viewGameWelfareCardPopUpBinding7.loginTip;
            if (textView6 != null) {
                textView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        // Login tip taps use their own event id and carry no "title".
                        event.report(1868);
                        ChatNavigator.getInstance().requireLogin(GameWelfareCardPopUp.this.getContext(), new ActionCallback() {
                            @Override
                            public final void onLoginResult(int code) {
                                // Only a zero result hides the tip, and any other result keeps it.
                                // Card states are not refreshed here, so a guest's zero amount
                                // stays until updateCardStates runs again.
                                if (code == 0) {
                                    ViewGameWelfareCardPopUpBinding binding = GameWelfareCardPopUp.this.getBinding();
                                    TextView textView7 = binding == null ? null : binding.loginTip;
                                    if (textView7 == null) {
                                        return;
                                    }
                                    textView7.setVisibility(8);
                                }
                            }
                        });
                    }
                });
            }
            // This runs after setWelfareCoinState, so for a guest it overwrites any balance with a
            // zero amount. Moving it earlier would let the real balance show.
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding8 = this.binding;
            TextView textView7 = viewGameWelfareCardPopUpBinding8 == null ? null : viewGameWelfareCardPopUpBinding8.welfareCoinAmount;
            if (textView7 == null) {
                return;
            }
            textView7.setText("¥0.00");
        }
    }

    public final ViewGameWelfareCardPopUpBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding) {
        this.binding = viewGameWelfareCardPopUpBinding;
    }
}
