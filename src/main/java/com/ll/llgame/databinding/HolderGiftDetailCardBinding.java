/*
 * Holds direct references to the ten views of the gift detail card, so a holder can fill them
 * without searching the tree again. The static bind method is the entry point. It walks an already
 * inflated tree, resolves every required child by id, and passes them with the root to the
 * constructor. The fields are final and set once, so a binding always matches the tree it was
 * built from; binding a different view needs a new bind call.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.gift.view.widget.GiftCodeView;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

/**
 * Binds holder_gift_detail_card: the gift card on top of the gift detail, with either the
 * remaining stock or the claimed code and its date.
 */
public final class HolderGiftDetailCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every other field was
   * found by searching from it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final GiftCodeView giftCode;

  @NonNull
  public final LinearLayout giftDetailRemainLayout;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final ProgressBar giftProgressbar;

  @NonNull
  public final TextView giftRemain;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView userGetTime;

  public HolderGiftDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameName, @NonNull GiftCodeView giftCode,
      @NonNull LinearLayout giftDetailRemainLayout, @NonNull TextView giftLabel,
      @NonNull ProgressBar giftProgressbar, @NonNull TextView giftRemain,
      @NonNull TextView giftTitle, @NonNull TextView userGetTime) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.giftCode = giftCode;
    this.giftDetailRemainLayout = giftDetailRemainLayout;
    this.giftLabel = giftLabel;
    this.giftProgressbar = giftProgressbar;
    this.giftRemain = giftRemain;
    this.giftTitle = giftTitle;
    this.userGetTime = userGetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in the fixed order below, so if several are absent, the one checked
   * first is named in the exception. A root that is not a LinearLayout can pass every lookup and
   * then fail the cast with ClassCastException.
   */
  @NonNull
  public static HolderGiftDetailCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gift_code;
      GiftCodeView giftCode = rootView.findViewById(id);
      if (giftCode == null) {
        break missingId;
      }

      id = R.id.gift_detail_remain_layout;
      LinearLayout giftDetailRemainLayout = rootView.findViewById(id);
      if (giftDetailRemainLayout == null) {
        break missingId;
      }

      id = R.id.gift_label;
      TextView giftLabel = rootView.findViewById(id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.gift_progressbar;
      ProgressBar giftProgressbar = rootView.findViewById(id);
      if (giftProgressbar == null) {
        break missingId;
      }

      id = R.id.gift_remain;
      TextView giftRemain = rootView.findViewById(id);
      if (giftRemain == null) {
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

      return new HolderGiftDetailCardBinding((LinearLayout) rootView, gameIcon, gameName, giftCode,
          giftDetailRemainLayout, giftLabel, giftProgressbar, giftRemain, giftTitle, userGetTime);
    }
    // Turns the int id into its package:type/name resource string so the message names the view.
    // For example, a card without the gift code view fails with a message ending in the gift_code
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
