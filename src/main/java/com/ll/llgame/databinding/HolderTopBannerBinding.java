/*
 * Gives typed access to a banner row: a reservation image, a single right-hand image and a
 * right-hand carousel. They sit under a LinearLayout root that is also exposed as
 * holderTopBannerRoot. inflate creates the row and passes it to bind, and bind can also wrap a row
 * inflated elsewhere. bind finds the three children by id and takes the root alias between the
 * second and third lookups. It builds the binding only once all children exist.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.CommonBanner;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binds holder_top_banner: the reservation image on the left, and on the right a single
 * banner image or a banner carousel in the same place.
 */
public final class HolderTopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView holderReservationIv;

  /**
   * Both the single image and the carousel are required by bind, so a layout that shows one at a
   * time must still contain both views.
   */
  @NonNull
  public final CommonImageView holderTopBannerRight;

  /**
   * The root itself, taken by cast in bind rather than by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout holderTopBannerRoot;

  @NonNull
  public final CommonBanner holderTopBannersRight;

  public HolderTopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView holderReservationIv, @NonNull CommonImageView holderTopBannerRight,
      @NonNull LinearLayout holderTopBannerRoot, @NonNull CommonBanner holderTopBannersRight) {
    this.rootView = rootView;
    this.holderReservationIv = holderReservationIv;
    this.holderTopBannerRight = holderTopBannerRight;
    this.holderTopBannerRoot = holderTopBannerRoot;
    this.holderTopBannersRight = holderTopBannersRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the row's own root. attachToParent true then
    // calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each search stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.holder_reservation_iv;
      CommonImageView holderReservationIv = rootView.findViewById(id);
      if (holderReservationIv == null) {
        break missingId;
      }

      id = R.id.holder_top_banner_right;
      CommonImageView holderTopBannerRight = rootView.findViewById(id);
      if (holderTopBannerRight == null) {
        break missingId;
      }

      // This cast runs before the carousel lookup, so a non-LinearLayout root throws
      // ClassCastException even when holder_top_banners_right is also absent.
      LinearLayout holderTopBannerRoot = (LinearLayout) rootView;

      id = R.id.holder_top_banners_right;
      CommonBanner holderTopBannersRight = rootView.findViewById(id);
      if (holderTopBannersRight == null) {
        break missingId;
      }

      return new HolderTopBannerBinding((LinearLayout) rootView, holderReservationIv,
          holderTopBannerRight, holderTopBannerRoot, holderTopBannersRight);
    }
    // Example: a layout with both images but no holder_top_banners_right throws naming that
    // carousel id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
