/*
 * Wraps an already inflated claimed-gift row so its icon, title, two time labels and code view can
 * be reached as typed fields. The only entry point is bind. It takes a view inflated elsewhere,
 * searches it for five children by id, and builds the binding once all are present. If a child is
 * absent, bind throws with that view's resource name instead of returning a partial binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.gift.view.widget.GiftCodeView;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_my_gift_has_got: a claimed gift with its game icon, title, dates and code.
 */
public final class HolderMyGiftHasGotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final GiftCodeView giftCode;

  @NonNull
  public final TextView giftExchangeTime;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView giftUserGetTime;

  /**
   * Assigns without checking. A caller that constructs directly takes on the guarantee bind
   * otherwise gives, namely that no argument is null.
   */
  public HolderMyGiftHasGotBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull GiftCodeView giftCode,
      @NonNull TextView giftExchangeTime, @NonNull TextView giftTitle,
      @NonNull TextView giftUserGetTime) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.giftCode = giftCode;
    this.giftExchangeTime = giftExchangeTime;
    this.giftTitle = giftTitle;
    this.giftUserGetTime = giftUserGetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyGiftHasGotBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is left either by the return at its end or by a break, so the code after
    // it runs only for a failed lookup.
    missingId: {
      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gift_code;
      GiftCodeView giftCode = rootView.findViewById(id);
      if (giftCode == null) {
        break missingId;
      }

      id = R.id.gift_exchange_time;
      TextView giftExchangeTime = rootView.findViewById(id);
      if (giftExchangeTime == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_user_get_time;
      TextView giftUserGetTime = rootView.findViewById(id);
      if (giftUserGetTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the layout's top view has
      // another type. That is a different failure from the missing-view exception.
      return new HolderMyGiftHasGotBinding((LinearLayout) rootView, gameIcon, giftCode,
          giftExchangeTime, giftTitle, giftUserGetTime);
    }
    // Builds the message from the id's resource name, so the failure names the layout entry; for
    // example, gift_code when the code view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
