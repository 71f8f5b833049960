/*
 * Gives the main activity typed handles to its paging content, bottom tab bar, purchase download
 * bar and floating icon. It also holds the close and image views of three overlays, all under a
 * CoordinatorLayout root. The inflate overloads create the tree from activity_main and pass it to
 * bind, which resolves thirteen required ids one after another. A binding is returned only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing
 * view, so no field of a returned binding is null.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.main.view.widget.PurchaseDownloadView;
import com.ll.llgame.module.main.view.widget.alphatab.AlphaTabsIndicator;
import com.ll.llgame.view.widget.NoScrollViewPager;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds activity_main: the tab pager and bottom tab bar, the purchase download bar, the
 * floating point icon and the three overlays (main ad, new-user gift, floating banner ad).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root that getRoot returns, the same object that bind was given.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView floatAdClose;

  @NonNull
  public final ImageView floatAdImage;

  /**
   * Each of the three overlays has its own layout, image and close field; they are independent
   * references, and the binding does not tie a close button to its layout.
   */
  @NonNull
  public final FrameLayout floatAdLayout;

  @NonNull
  public final CommonImageView floatPoint;

  @NonNull
  public final ImageView mainAdClose;

  @NonNull
  public final ImageView mainAdImage;

  @NonNull
  public final FrameLayout mainAdLayout;

  @NonNull
  public final AlphaTabsIndicator mainTabIndicator;

  /**
   * Typed as NoScrollViewPager, so the view under main_view_pager must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager mainViewPager;

  @NonNull
  public final ImageView newUserGiftClose;

  @NonNull
  public final ImageView newUserGiftImage;

  @NonNull
  public final FrameLayout newUserGiftLayout;

  @NonNull
  public final PurchaseDownloadView purchaseDownloadView;

  /**
   * Assigns the arguments as given; only bind checks them for null.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView floatAdClose,
      @NonNull ImageView floatAdImage, @NonNull FrameLayout floatAdLayout,
      @NonNull CommonImageView floatPoint, @NonNull ImageView mainAdClose,
      @NonNull ImageView mainAdImage, @NonNull FrameLayout mainAdLayout,
      @NonNull AlphaTabsIndicator mainTabIndicator, @NonNull NoScrollViewPager mainViewPager,
      @NonNull ImageView newUserGiftClose, @NonNull ImageView newUserGiftImage,
      @NonNull FrameLayout newUserGiftLayout, @NonNull PurchaseDownloadView purchaseDownloadView) {
    this.rootView = rootView;
    this.floatAdClose = floatAdClose;
    this.floatAdImage = floatAdImage;
    this.floatAdLayout = floatAdLayout;
    this.floatPoint = floatPoint;
    this.mainAdClose = mainAdClose;
    this.mainAdImage = mainAdImage;
    this.mainAdLayout = mainAdLayout;
    this.mainTabIndicator = mainTabIndicator;
    this.mainViewPager = mainViewPager;
    this.newUserGiftClose = newUserGiftClose;
    this.newUserGiftImage = newUserGiftImage;
    this.newUserGiftLayout = newUserGiftLayout;
    this.purchaseDownloadView = purchaseDownloadView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the null parent is never dereferenced because attachToParent is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because attaching during inflation would make inflate
    // return the parent, while bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before the null check, so after a break id names the view that was
    // missing.
    int id;
    // A break skips the return and lands on the error path below; the thirteen lookups run in a
    // fixed order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.float_ad_close;
      ImageView floatAdClose = rootView.findViewById(id);
      if (floatAdClose == null) {
        break missingId;
      }

      id = R.id.float_ad_image;
      ImageView floatAdImage = rootView.findViewById(id);
      if (floatAdImage == null) {
        break missingId;
      }

      id = R.id.float_ad_layout;
      FrameLayout floatAdLayout = rootView.findViewById(id);
      if (floatAdLayout == null) {
        break missingId;
      }

      id = R.id.float_point;
      CommonImageView floatPoint = rootView.findViewById(id);
      if (floatPoint == null) {
        break missingId;
      }

      id = R.id.main_ad_close;
      ImageView mainAdClose = rootView.findViewById(id);
      if (mainAdClose == null) {
        break missingId;
      }

      id = R.id.main_ad_image;
      ImageView mainAdImage = rootView.findViewById(id);
      if (mainAdImage == null) {
        break missingId;
      }

      id = R.id.main_ad_layout;
      FrameLayout mainAdLayout = rootView.findViewById(id);
      if (mainAdLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_indicator;
      AlphaTabsIndicator mainTabIndicator = rootView.findViewById(id);
      if (mainTabIndicator == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      NoScrollViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.new_user_gift_close;
      ImageView newUserGiftClose = rootView.findViewById(id);
      if (newUserGiftClose == null) {
        break missingId;
      }

      id = R.id.new_user_gift_image;
      ImageView newUserGiftImage = rootView.findViewById(id);
      if (newUserGiftImage == null) {
        break missingId;
      }

      id = R.id.new_user_gift_layout;
      FrameLayout newUserGiftLayout = rootView.findViewById(id);
      if (newUserGiftLayout == null) {
        break missingId;
      }

      id = R.id.purchase_download_view;
      PurchaseDownloadView purchaseDownloadView = rootView.findViewById(id);
      if (purchaseDownloadView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, floatAdClose, floatAdImage,
          floatAdLayout, floatPoint, mainAdClose, mainAdImage, mainAdLayout, mainTabIndicator,
          mainViewPager, newUserGiftClose, newUserGiftImage, newUserGiftLayout,
          purchaseDownloadView);
    }
    // Resolves id to its full package:type/name string, e.g. one ending in
    // id/purchase_download_view when that bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
