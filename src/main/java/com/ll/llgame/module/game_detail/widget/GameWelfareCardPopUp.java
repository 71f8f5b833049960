/*
 * Shows a bottom popup with up to four welfare cards for one game: month card, play-freely card,
 * welfare coin and change-game. Each card's visibility, clickability and labels come from the card
 * list held in the WelfareCardParams passed to the constructor. After addInnerContent inflates the
 * layout into binding, onCreate wires the tap handlers first and then applies each card's state.
 * Each card tap logs an analytics event, opens a web page or the recharge screen, and dismisses
 * the popup. Every view access goes through binding with a null check, so while it is null those
 * steps silently do nothing.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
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

import java.util.Arrays;

public final class GameWelfareCardPopUp extends BottomPopupView {
    /**
     * Set by addInnerContent or setBinding. Every method here checks it for null before touching a
     * view instead of failing.
     */
    public ViewGameWelfareCardPopUpBinding binding;

    /**
     * Supplies the card list info and the app and package names used in analytics events.
     * updateCardStates needs its card list info to be non-null.
     */
    public final WelfareCardParams params;

    /**
     * Only stores the params. No views exist until addInnerContent inflates them.
     */
    public GameWelfareCardPopUp(Context context, WelfareCardParams welfareCardParams) {
        super(context);
        this.params = welfareCardParams;
    }

    // Status 1 and 2: usable for this game; 0 and 3: not usable
    private final void setChangeGameState(ChangeGameInfo changeGameInfo) {
        FrameLayout changeGameCard;
        TextView changeGameStatus;
        // Unlike the other three cards, an unusable change-game card is hidden outright instead of
        // masked. Its status label is never made visible here, so for status 1 or 2 it keeps
        // whatever visibility the layout gives it.
        int status = changeGameInfo.getStatus();
        if (status == 0 || status == 3) {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
            if (viewGameWelfareCardPopUpBinding != null && (changeGameCard = viewGameWelfareCardPopUpBinding.changeGameCard) != null) {
                changeGameCard.setVisibility(View.GONE);
            }
        } else if (status != 1 && status != 2) {
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
            if (viewGameWelfareCardPopUpBinding2 != null && (changeGameCard = viewGameWelfareCardPopUpBinding2.changeGameCard) != null) {
                changeGameCard.setClickable(true);
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (changeGameStatus = viewGameWelfareCardPopUpBinding3.changeGameStatus) == null) {
                return;
            }
            changeGameStatus.setText("当前游戏可用");
        }
    }

    /**
     * First makes the label visible and the card clickable, so the status branches only undo what
     * does not apply. A status outside 0 to 3 returns with those defaults and the label's layout
     * text.
     */
    private final void setMonthCardState(MonthCardInfo monthCardInfo) {
        FrameLayout monthCard;
        TextView monthCardStatus;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (monthCardStatus = viewGameWelfareCardPopUpBinding.monthCardStatus) != null) {
            monthCardStatus.setVisibility(View.VISIBLE);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (monthCard = viewGameWelfareCardPopUpBinding2.monthCard) != null) {
            monthCard.setClickable(true);
        }
        // Status 2 sets the label to the usable text and returns. Status 3 falls through to hide
        // the label, disable taps and add the mask.
        int status = monthCardInfo.getStatus();
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (monthCardStatus = viewGameWelfareCardPopUpBinding3.monthCardStatus) == null) {
                return;
            }
            monthCardStatus.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (monthCardStatus = viewGameWelfareCardPopUpBinding4.monthCardStatus) != null) {
            monthCardStatus.setVisibility(View.GONE);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (monthCard = viewGameWelfareCardPopUpBinding5.monthCard) != null) {
            // This disables taps only because onCreate attaches the listener before
            // updateCardStates runs. setOnClickListener would otherwise make the card clickable
            // again.
            monthCard.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.monthCard);
    }

    // Covers the card with a "not usable" mask and label
    private final void setNoSupportState(ViewGroup viewGroup) {
        // Null when binding is missing, in which case nothing is drawn.
        if (viewGroup == null) {
            return;
        }
        // Created on each call, so the mask is never shared between cards.
        ImageView maskView = new ImageView(getContext());
        maskView.setImageResource(R.drawable.bg_welfare_card_not_support);
        // Views are added, never replaced. Each call stacks another mask and label on the card, so
        // this should run once per card per popup. MATCH_PARENT makes the mask cover the
        // whole card.
        viewGroup.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView labelView = new TextView(getContext());
        labelView.setText("当前游戏不可用");
        // Opaque white, drawn over the mask image.
        labelView.setTextColor(Color.WHITE);
        // The plain setTextSize overload takes scaled pixels, so the label follows the user's font
        // size setting.
        labelView.setTextSize(13.0f);
        labelView.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(), 12.0f));
        // The icon sits above the text at its intrinsic size, with a 12dp gap converted to pixels
        // for the current screen.
        labelView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_welfare_card_not_support, 0, 0);
        // The mask covers any ViewGroup, but the centred label is added only to a FrameLayout,
        // because its gravity comes from FrameLayout.LayoutParams.
        if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            viewGroup.addView(labelView, layoutParams);
        }
    }

    /**
     * Same steps as setMonthCardState, applied to the play-freely card views: label and
     * clickability are set first, then undone for status 0 or 3.
     */
    private final void setPlayFreelyCardState(PlayFreelyCardInfo playFreelyCardInfo) {
        FrameLayout playFreelyCard;
        TextView playFreelyStatus;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (playFreelyStatus = viewGameWelfareCardPopUpBinding.playFreelyStatus) != null) {
            playFreelyStatus.setVisibility(View.VISIBLE);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (playFreelyCard = viewGameWelfareCardPopUpBinding2.playFreelyCard) != null) {
            playFreelyCard.setClickable(true);
        }
        int status = playFreelyCardInfo.getStatus();
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (playFreelyStatus = viewGameWelfareCardPopUpBinding3.playFreelyStatus) == null) {
                return;
            }
            playFreelyStatus.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (playFreelyStatus = viewGameWelfareCardPopUpBinding4.playFreelyStatus) != null) {
            playFreelyStatus.setVisibility(View.GONE);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (playFreelyCard = viewGameWelfareCardPopUpBinding5.playFreelyCard) != null) {
            playFreelyCard.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.playFreelyCard);
    }

    /**
     * Unlike the month and play-freely cards, the status label is not made visible first. The
     * amount is written for every status, including unusable ones.
     */
    private final void setWelfareCoinState(WelfareCardInfo welfareCardInfo) {
        TextView welfareCoinStatus;
        FrameLayout welfareCoinCard;
        TextView welfareCoinAmount;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null && (welfareCoinAmount = viewGameWelfareCardPopUpBinding.welfareCoinAmount) != null) {
            // Balance is given in cents
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(welfareCardInfo.getBalance() / 100.0f)}, 1));
            welfareCoinAmount.setText("¥" + format);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null && (welfareCoinCard = viewGameWelfareCardPopUpBinding2.welfareCoinCard) != null) {
            welfareCoinCard.setClickable(true);
        }
        // Statuses outside 0 to 3 return here with the amount shown, the card clickable and the
        // label as laid out.
        int status = welfareCardInfo.getStatus();
        if (status != 0 && status != 3) {
            if (status != 1 && status != 2) {
                return;
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (viewGameWelfareCardPopUpBinding3 == null || (welfareCoinStatus = viewGameWelfareCardPopUpBinding3.welfareCoinStatus) == null) {
                return;
            }
            welfareCoinStatus.setText("当前游戏可用");
            return;
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null && (welfareCoinCard = viewGameWelfareCardPopUpBinding4.welfareCoinCard) != null) {
            welfareCoinCard.setClickable(false);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
        if (viewGameWelfareCardPopUpBinding5 != null && (welfareCoinStatus = viewGameWelfareCardPopUpBinding5.welfareCoinStatus) != null) {
            welfareCoinStatus.setVisibility(View.GONE);
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
        // The mask goes over the amount as well, so an unusable coin card still has its balance
        // written underneath.
        setNoSupportState(viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.welfareCoinCard);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: listeners go on first, so the setClickable(false) calls for unusable
        // cards in updateCardStates stay in effect. Reversing the two calls would let taps on
        // masked cards open their pages.
        setClickListeners();
        updateCardStates();
    }

    @Override
    public void addInnerContent() {
        // attachToRoot is true, so the inflated layout becomes the popup container's content
        // immediately and the binding's views are live.
        this.binding = ViewGameWelfareCardPopUpBinding.inflate(LayoutInflater.from(getContext()), this.bottomPopupContainer, true);
    }

    /**
     * Registers one handler per card with the same shape. Each handler returns early without card
     * list info; otherwise it logs an event with a card title, navigates, then dismisses.
     */
    public final void setClickListeners() {
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (viewGameWelfareCardPopUpBinding != null) {
            FrameLayout monthCard = viewGameWelfareCardPopUpBinding.monthCard;
            if (monthCard != null) {
                monthCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // With no card list info the tap does nothing: no event is sent, and the
                        // rest of the handler, including dismiss(), is skipped.
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        // All four card taps report the same event id and are told apart only by
                        // the title value.
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "月卡会员");
                        event.report(1867);
                        Context context = AppContext.getContext();
                        CardListInfo cardListInfo = GameWelfareCardPopUp.this.params.getCardListInfo();
                        // This check cannot fail while getCardListInfo keeps returning the value
                        // tested at the top of the handler.
                        Intrinsics.checkNotNull(cardListInfo);
                        MonthCardInfo monthCardInfo = cardListInfo.getMonthCardInfo();
                        // Opens the month card's URL with an empty title, using the same trailing
                        // arguments as the other web card taps.
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", monthCardInfo.getUrl(), false, null, false, 0, 120, null);
                        // Dismisses only after navigation has been started, so the popup closes
                        // behind the new screen.
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
        if (viewGameWelfareCardPopUpBinding2 != null) {
            FrameLayout playFreelyCard = viewGameWelfareCardPopUpBinding2.playFreelyCard;
            if (playFreelyCard != null) {
                playFreelyCard.setOnClickListener(new View.OnClickListener() {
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
                        // Reads the play-freely info from the card list.
                        PlayFreelyCardInfo playFreelyCardInfo = cardListInfo.getPlayfreeCardInfo();
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", playFreelyCardInfo.getUrl(), false, null, false, 0, 120, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
        if (viewGameWelfareCardPopUpBinding3 != null) {
            FrameLayout welfareCoinCard = viewGameWelfareCardPopUpBinding3.welfareCoinCard;
            if (welfareCoinCard != null) {
                welfareCoinCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // This tap never reads the card list, but it still does nothing when the
                        // list is missing, the same as the other cards.
                        if (GameWelfareCardPopUp.this.params.getCardListInfo() == null) {
                            return;
                        }
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        event.put("title", "福利币");
                        event.report(1867);
                        Context context = AppContext.getContext();
                        // The welfare coin card opens the recharge screen instead of a URL from
                        // the card info.
                        ViewJumpManager.openRechargeWelfare(context, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
        if (viewGameWelfareCardPopUpBinding4 != null) {
            FrameLayout changeGameCard = viewGameWelfareCardPopUpBinding4.changeGameCard;
            if (changeGameCard != null) {
                changeGameCard.setOnClickListener(new View.OnClickListener() {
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
                        // Opens the change-game URL. This tap only fires when setChangeGameState
                        // left the card visible, that is for status 1 or 2.
                        ViewJumpManager.openSimpleWebViewWithDefaults(context, "", changeGameInfo.getUrl(), false, null, false, 0, 120, null);
                        GameWelfareCardPopUp.this.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Hides the login tip first, so logged-in users never see it. Then it runs four blocks, one
     * per card, that either apply that card's state or hide the card. The guest branch at the end
     * runs last, so it can override what the card blocks wrote.
     */
    public final void updateCardStates() {
        FrameLayout monthCard;
        FrameLayout changeGameCard;
        FrameLayout playFreelyCard;
        Boolean hasMonthCard;
        Boolean hasPlayFreelyCard;
        Boolean hasWelfareCoin;
        FrameLayout welfareCoinCard;
        TextView loginTip;
        Boolean hasChangeGame = null;
        ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding = this.binding;
        if (!(viewGameWelfareCardPopUpBinding == null || (loginTip = viewGameWelfareCardPopUpBinding.loginTip) == null)) {
            loginTip.setVisibility(View.GONE);
        }
        CardListInfo cardListInfo = this.params.getCardListInfo();
        if (cardListInfo == null) {
            hasMonthCard = null;
        } else {
            hasMonthCard = cardListInfo.hasMonthCardInfo();
        }
        // If the params carry no card list info, this throws a NullPointerException and no card is
        // set up. The popup therefore needs card list info before onCreate runs.
        Intrinsics.checkNotNull(hasMonthCard);
        if (hasMonthCard.booleanValue()) {
            CardListInfo cardListInfo2 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo2);
            MonthCardInfo monthCardInfo = cardListInfo2.getMonthCardInfo();
            // Each block reads getCardListInfo again instead of reusing one local value.
            setMonthCardState(monthCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding2 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding2 == null || (monthCard = viewGameWelfareCardPopUpBinding2.monthCard) == null)) {
                // A card the list does not contain is removed from the layout, and its handler can
                // then never fire.
                monthCard.setVisibility(View.GONE);
            }
        }
        CardListInfo cardListInfo3 = this.params.getCardListInfo();
        if (cardListInfo3 == null) {
            hasPlayFreelyCard = null;
        } else {
            hasPlayFreelyCard = cardListInfo3.hasPlayfreeCardInfo();
        }
        // Same precondition as the month card check above.
        Intrinsics.checkNotNull(hasPlayFreelyCard);
        if (hasPlayFreelyCard.booleanValue()) {
            CardListInfo cardListInfo4 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo4);
            PlayFreelyCardInfo playFreelyCardInfo = cardListInfo4.getPlayfreeCardInfo();
            setPlayFreelyCardState(playFreelyCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding3 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding3 == null || (playFreelyCard = viewGameWelfareCardPopUpBinding3.playFreelyCard) == null)) {
                playFreelyCard.setVisibility(View.GONE);
            }
        }
        CardListInfo cardListInfo5 = this.params.getCardListInfo();
        if (cardListInfo5 == null) {
            hasWelfareCoin = null;
        } else {
            hasWelfareCoin = cardListInfo5.hasWelfareCardInfo();
        }
        // Same precondition as the month card check above.
        Intrinsics.checkNotNull(hasWelfareCoin);
        if (hasWelfareCoin.booleanValue()) {
            CardListInfo cardListInfo6 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo6);
            WelfareCardInfo welfareCardInfo = cardListInfo6.getWelfareCardInfo();
            setWelfareCoinState(welfareCardInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding4 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding4 == null || (welfareCoinCard = viewGameWelfareCardPopUpBinding4.welfareCoinCard) == null)) {
                welfareCoinCard.setVisibility(View.GONE);
            }
        }
        CardListInfo cardListInfo7 = this.params.getCardListInfo();
        if (cardListInfo7 != null) {
            hasChangeGame = cardListInfo7.hasChangeGameInfo();
        }
        // hasChangeGame starts as null and is assigned only when card list info exists, so the
        // same precondition applies.
        Intrinsics.checkNotNull(hasChangeGame);
        if (hasChangeGame.booleanValue()) {
            CardListInfo cardListInfo8 = this.params.getCardListInfo();
            Intrinsics.checkNotNull(cardListInfo8);
            ChangeGameInfo changeGameInfo = cardListInfo8.getChangeGameInfo();
            setChangeGameState(changeGameInfo);
        } else {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding5 = this.binding;
            if (!(viewGameWelfareCardPopUpBinding5 == null || (changeGameCard = viewGameWelfareCardPopUpBinding5.changeGameCard) == null)) {
                changeGameCard.setVisibility(View.GONE);
            }
        }
        // Guests see a login tip that hides itself once login succeeds
        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Runs after all card blocks, so its changes to the tip and the coin amount win over
        // theirs.
        if (!userInfo.isLogined()) {
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding6 = this.binding;
            loginTip = viewGameWelfareCardPopUpBinding6 == null ? null : viewGameWelfareCardPopUpBinding6.loginTip;
            if (loginTip != null) {
                loginTip.setVisibility(View.VISIBLE);
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding7 = this.binding;
            loginTip = viewGameWelfareCardPopUpBinding7 == null ? null : viewGameWelfareCardPopUpBinding7.loginTip;
            if (loginTip != null) {
                // The tip listener is attached only here. A popup opened while logged in has a
                // hidden tip with no handler.
                loginTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                        event.put("appName", GameWelfareCardPopUp.this.params.getAppName());
                        event.put("pkgName", GameWelfareCardPopUp.this.params.getPkgName());
                        // Uses a different event id from the card taps and sends no title.
                        event.report(1868);
                        ChatNavigator.getInstance().requireLogin(GameWelfareCardPopUp.this.getContext(), new ActionCallback() {
                            @Override
                            public final void onLoginResult(int code) {
                                // Only code 0 hides the tip; any other result leaves it visible
                                // for another try. A successful login does not rerun
                                // updateCardStates, so the amount stays at ¥0.00.
                                if (code == 0) {
                                    // Reads the binding through getBinding when the callback
                                    // fires, so it sees a binding replaced after the listener was
                                    // set.
                                    ViewGameWelfareCardPopUpBinding binding = GameWelfareCardPopUp.this.getBinding();
                                    TextView loginTip = binding == null ? null : binding.loginTip;
                                    if (loginTip == null) {
                                        return;
                                    }
                                    loginTip.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
            ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding8 = this.binding;
            TextView welfareCoinAmount = viewGameWelfareCardPopUpBinding8 == null ? null : viewGameWelfareCardPopUpBinding8.welfareCoinAmount;
            if (welfareCoinAmount == null) {
                return;
            }
            // Overwrites the balance text that setWelfareCoinState wrote, so guests see zero
            // whatever balance the card info holds.
            welfareCoinAmount.setText("¥0.00");
        }
    }

    public final ViewGameWelfareCardPopUpBinding getBinding() {
        return this.binding;
    }

    /**
     * Replacing the binding affects later calls only. Listeners and masks already added stay on
     * the old views.
     */
    public final void setBinding(ViewGameWelfareCardPopUpBinding viewGameWelfareCardPopUpBinding) {
        this.binding = viewGameWelfareCardPopUpBinding;
    }
}
