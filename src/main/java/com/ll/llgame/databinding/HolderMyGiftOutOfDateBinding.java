/*
 * Wraps an already inflated expired-gift row and exposes its root and four children as typed
 * fields. bind is the entry point. It finds the exchange time, icon, title and get-time views by
 * id in that order and builds the binding once all four exist. The first absent view ends the
 * search with an exception naming it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_my_gift_out_of_date: an expired gift with its game icon, title and dates.
 */
public final class HolderMyGiftOutOfDateBinding implements ViewBinding {
  /**
   * The ids game_icon and gift_title are also used by HolderMyGiftHasGotBinding. Each lookup is
   * limited to this rootView's subtree, so the two layouts do not interfere.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exchangeTime;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView userGetTime;

  /**
   * Stores the views as given. Only bind checks that each one was found.
   */
  public HolderMyGiftOutOfDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangeTime, @NonNull CommonImageView gameIcon,
      @NonNull TextView giftTitle, @NonNull TextView userGetTime) {
    this.rootView = rootView;
    this.exchangeTime = exchangeTime;
    this.gameIcon = gameIcon;
    this.giftTitle = giftTitle;
    this.userGetTime = userGetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyGiftOutOfDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.exchange_time;
      TextView exchangeTime = rootView.findViewById(id);
      if (exchangeTime == null) {
        break missingId;
      }

      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.user_get_time;
      TextView userGetTime = rootView.findViewById(id);
      if (userGetTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new HolderMyGiftOutOfDateBinding((LinearLayout) rootView, exchangeTime, gameIcon,
          giftTitle, userGetTime);
    }
    // Example: a layout missing user_get_time but holding the other three throws with the resource
    // name of user_get_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
