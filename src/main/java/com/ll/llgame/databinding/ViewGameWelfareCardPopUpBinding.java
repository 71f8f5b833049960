/*
 * Gives the welfare pop-up typed access to its four card containers, each card's status text, the
 * coin balance and the login tip. inflate inflates under an optional parent, attaches on request,
 * and calls bind. bind resolves ten ids in a fixed order and either builds the binding around the
 * LinearLayout root or throws a NullPointerException naming the first id not found. The
 * constructor only stores references, so code that bypasses bind loses that non-null check.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds view_game_welfare_card_pop_up: the four welfare cards (change-game, month, play-freely,
 * welfare coin) with their status texts, the coin balance and the login tip.
 */
public final class ViewGameWelfareCardPopUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each card is a FrameLayout paired with a status TextView. bind checks the card id and the
   * status id separately, so a card whose status view is missing still fails.
   */
  @NonNull
  public final FrameLayout changeGameCard;

  @NonNull
  public final TextView changeGameStatus;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final FrameLayout monthCard;

  @NonNull
  public final TextView monthCardStatus;

  @NonNull
  public final FrameLayout playFreelyCard;

  @NonNull
  public final TextView playFreelyStatus;

  /**
   * Kept separate from welfareCoinStatus: the coin card has both an amount text and a status text.
   */
  @NonNull
  public final TextView welfareCoinAmount;

  @NonNull
  public final FrameLayout welfareCoinCard;

  @NonNull
  public final TextView welfareCoinStatus;

  /**
   * Parameters follow the alphabetical order of the ids, which is also bind's lookup order.
   * Swapping two arguments of the same type still compiles but wires the wrong views.
   */
  public ViewGameWelfareCardPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changeGameCard,
      @NonNull TextView changeGameStatus,
      @NonNull TextView loginTip,
      @NonNull FrameLayout monthCard,
      @NonNull TextView monthCardStatus,
      @NonNull FrameLayout playFreelyCard,
      @NonNull TextView playFreelyStatus,
      @NonNull TextView welfareCoinAmount,
      @NonNull FrameLayout welfareCoinCard,
      @NonNull TextView welfareCoinStatus) {
    this.rootView = rootView;
    this.changeGameCard = changeGameCard;
    this.changeGameStatus = changeGameStatus;
    this.loginTip = loginTip;
    this.monthCard = monthCard;
    this.monthCardStatus = monthCardStatus;
    this.playFreelyCard = playFreelyCard;
    this.playFreelyStatus = playFreelyStatus;
    this.welfareCoinAmount = welfareCoinAmount;
    this.welfareCoinCard = welfareCoinCard;
    this.welfareCoinStatus = welfareCoinStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameWelfareCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's own root. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_game_welfare_card_pop_up, parent, false);
    // addView needs a real parent; null with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameWelfareCardPopUpBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if login_tip is missing after both
    // change-game views were found, the message names login_tip.
    missingId: {
      id = R.id.change_game_card;
      FrameLayout changeGameCard = rootView.findViewById(id);
      if (changeGameCard == null) {
        break missingId;
      }

      id = R.id.change_game_status;
      TextView changeGameStatus = rootView.findViewById(id);
      if (changeGameStatus == null) {
        break missingId;
      }

      id = R.id.login_tip;
      TextView loginTip = rootView.findViewById(id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.month_card;
      FrameLayout monthCard = rootView.findViewById(id);
      if (monthCard == null) {
        break missingId;
      }

      id = R.id.month_card_status;
      TextView monthCardStatus = rootView.findViewById(id);
      if (monthCardStatus == null) {
        break missingId;
      }

      id = R.id.play_freely_card;
      FrameLayout playFreelyCard = rootView.findViewById(id);
      if (playFreelyCard == null) {
        break missingId;
      }

      id = R.id.play_freely_status;
      TextView playFreelyStatus = rootView.findViewById(id);
      if (playFreelyStatus == null) {
        break missingId;
      }

      id = R.id.welfare_coin_amount;
      TextView welfareCoinAmount = rootView.findViewById(id);
      if (welfareCoinAmount == null) {
        break missingId;
      }

      id = R.id.welfare_coin_card;
      FrameLayout welfareCoinCard = rootView.findViewById(id);
      if (welfareCoinCard == null) {
        break missingId;
      }

      id = R.id.welfare_coin_status;
      TextView welfareCoinStatus = rootView.findViewById(id);
      if (welfareCoinStatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root type throws ClassCastException instead of
      // the missing-view error.
      return new ViewGameWelfareCardPopUpBinding((LinearLayout) rootView, changeGameCard,
          changeGameStatus, loginTip, monthCard, monthCardStatus, playFreelyCard,
          playFreelyStatus, welfareCoinAmount, welfareCoinCard, welfareCoinStatus);
    }
    // Reached only by a break from the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
