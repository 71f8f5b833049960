/*
 * Gives typed access to one red packet row: bind looks up card_layout, iv_expend_shadow,
 * iv_sub_red_package, red_package_gain_time and red_package_invalid_time in that order beneath the
 * root. The five views are returned with the root as non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds one red packet row under an expanded group card: packet icon, gain time and expiry time,
 * and the shadow drawn under the card.
 */
public final class HolderRedPackageItemBinding implements ViewBinding {
  /**
   * Unlike the group card's binding, this root is a FrameLayout, and bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView ivExpendShadow;

  @NonNull
  public final ImageView ivSubRedPackage;

  @NonNull
  public final TextView redPackageGainTime;

  @NonNull
  public final TextView redPackageInvalidTime;

  public HolderRedPackageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView ivExpendShadow,
      @NonNull ImageView ivSubRedPackage, @NonNull TextView redPackageGainTime,
      @NonNull TextView redPackageInvalidTime) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivExpendShadow = ivExpendShadow;
    this.ivSubRedPackage = ivSubRedPackage;
    this.redPackageGainTime = redPackageGainTime;
    this.redPackageInvalidTime = redPackageInvalidTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.card_layout;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // of another class under card_layout throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // Only card_layout has to be found before this lookup; a missing shadow is reported even if
      // the time views below are also absent.
      id = R.id.iv_expend_shadow;
      ImageView ivExpendShadow = rootView.findViewById(id);
      if (ivExpendShadow == null) {
        break missingId;
      }

      id = R.id.iv_sub_red_package;
      ImageView ivSubRedPackage = rootView.findViewById(id);
      if (ivSubRedPackage == null) {
        break missingId;
      }

      id = R.id.red_package_gain_time;
      TextView redPackageGainTime = rootView.findViewById(id);
      if (redPackageGainTime == null) {
        break missingId;
      }

      id = R.id.red_package_invalid_time;
      // Last lookup; reaching the return means all five views exist.
      TextView redPackageInvalidTime = rootView.findViewById(id);
      if (redPackageInvalidTime == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new HolderRedPackageItemBinding((FrameLayout) rootView, cardLayout, ivExpendShadow,
          ivSubRedPackage, redPackageGainTime, redPackageInvalidTime);
    }
    // Example: with iv_sub_red_package absent, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
