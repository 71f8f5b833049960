/*
 * Holds the voucher discount block's views: a tip text, a ViewPager2 of pages and a LinearLayout
 * that holds the page dots. inflate builds the layout and passes its root to bind. bind looks up
 * the three children in a fixed order and builds the binding only when all are found. The binding
 * only keeps references. Filling the pager and the dots is up to the caller.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quanquanyouxi.apk.R;

/**
 * Binds game_detail_voucher_discount: the tip, the pages of discounted items and the page dots.
 */
public final class GameDetailVoucherDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This must be a LinearLayout in the layout. The assignment in bind casts whatever view has this
   * id and throws ClassCastException for any other type.
   */
  @NonNull
  public final LinearLayout gameDetailVoucherDiscountIndicatorLayout;

  @NonNull
  public final TextView gameDetailVoucherDiscountTips;

  @NonNull
  public final ViewPager2 gameDetailVoucherDiscountViewPager;

  public GameDetailVoucherDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameDetailVoucherDiscountIndicatorLayout,
      @NonNull TextView gameDetailVoucherDiscountTips,
      @NonNull ViewPager2 gameDetailVoucherDiscountViewPager) {
    this.rootView = rootView;
    this.gameDetailVoucherDiscountIndicatorLayout = gameDetailVoucherDiscountIndicatorLayout;
    this.gameDetailVoucherDiscountTips = gameDetailVoucherDiscountTips;
    this.gameDetailVoucherDiscountViewPager = gameDetailVoucherDiscountViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach false, so the root is returned
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.game_detail_voucher_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_detail_voucher_discount_indicator_layout;
      LinearLayout gameDetailVoucherDiscountIndicatorLayout = rootView.findViewById(id);
      if (gameDetailVoucherDiscountIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_voucher_discount_tips;
      TextView gameDetailVoucherDiscountTips = rootView.findViewById(id);
      if (gameDetailVoucherDiscountTips == null) {
        break missingId;
      }

      id = R.id.game_detail_voucher_discount_view_pager;
      ViewPager2 gameDetailVoucherDiscountViewPager = rootView.findViewById(id);
      if (gameDetailVoucherDiscountViewPager == null) {
        break missingId;
      }

      return new GameDetailVoucherDiscountBinding((LinearLayout) rootView,
          gameDetailVoucherDiscountIndicatorLayout, gameDetailVoucherDiscountTips,
          gameDetailVoucherDiscountViewPager);
    }
    // id still holds the last id assigned before the break. For example, if the tips view is
    // absent, the indicator lookup has already passed, so the message names
    // game_detail_voucher_discount_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
