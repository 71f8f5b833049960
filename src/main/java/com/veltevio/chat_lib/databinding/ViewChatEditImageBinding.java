/*
 * Wraps one picked-image preview: a FrameLayout holding a thumbnail and a delete mark. inflate
 * builds it with no parent and passes it to bind, which checks both ids and casts the root. The
 * returned root belongs to no container, so it appears only once the caller adds it somewhere.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds one picked-image preview of the chat input bar: the thumbnail and its delete mark.
 */
public final class ViewChatEditImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it has no parent when it comes from inflate.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView ivChatEditImage;

  /**
   * Stores the views unchecked; only bind verifies them.
   */
  public ViewChatEditImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView ivChatEditImage) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.ivChatEditImage = ivChatEditImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate methods in this package, this one takes no parent or attach flag.
   */
  @NonNull
  public static ViewChatEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row gets its layout params from the view it is
    // added to.
    View root = inflater.inflate(R.layout.view_chat_edit_image, null, false);
    // Each call inflates a new view tree, so every picked image gets its own binding and views.
    return bind(root);
  }

  /**
   * The delete mark is checked before the thumbnail, so a layout missing both reports delete_icon.
   */
  @NonNull
  public static ViewChatEditImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_edit_image;
      ImageView ivChatEditImage = rootView.findViewById(id);
      if (ivChatEditImage == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ViewChatEditImageBinding((FrameLayout) rootView, deleteIcon, ivChatEditImage);
    }
    // id holds the id of the failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
