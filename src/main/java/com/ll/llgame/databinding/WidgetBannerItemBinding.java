/*
 * Binds widget_banner_item, a FrameLayout root with one required rounded image inside. The
 * one-argument inflate passes a null parent, the three-argument one may attach the result, and
 * both return through bind, which either finds banner_image or throws naming it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;
import com.xxlib.widget.RoundAngleImageView;

/**
 * Binds widget_banner_item: one rounded banner image of the mine tab entrance row.
 */
public final class WidgetBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView bannerImage;

  public WidgetBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a container; with no parent, the root's XML layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static WidgetBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // banner_image is the only required view, so any failure message from this method names that
    // id.
    missingId: {
      id = R.id.banner_image;
      RoundAngleImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, and must be a FrameLayout or
      // the cast throws ClassCastException.
      return new WidgetBannerItemBinding((FrameLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
