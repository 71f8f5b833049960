/*
 * Gives typed access to the big image pop-up, built by inflate or wrapped from an existing root by
 * bind. inflate never attaches during inflation and adds the root to the parent only on request.
 * bind then checks that the close button and image exist and casts the root to FrameLayout.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds view_big_image_pop_up: the full-screen image and its close button.
 */
public final class ViewBigImagePopUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView ivBigImage;

  /**
   * Stores the three views unchecked; bind is the path that verifies them.
   */
  public ViewBigImagePopUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView,
      @NonNull ImageView ivBigImage) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.ivBigImage = ivBigImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigImagePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the layout root itself, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.view_big_image_pop_up, parent, false);
    // A null parent with this flag true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigImagePopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the error path after the block reads.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_big_image;
      ImageView ivBigImage = rootView.findViewById(id);
      if (ivBigImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, but only after both lookups
      // succeed.
      return new ViewBigImagePopUpBinding((FrameLayout) rootView, closeView, ivBigImage);
    }
    // For a layout lacking close_view, the message names close_view, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
