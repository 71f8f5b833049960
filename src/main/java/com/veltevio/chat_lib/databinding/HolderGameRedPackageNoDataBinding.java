/*
 * Gives typed access to the empty red-packet row: bind looks up iv_chat_no_data and then
 * tv_how_get_red_package beneath the root and keeps both, with the root, as non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the empty red-packet row: the no-data picture and the "how to get red packets" link, both
 * children of the LinearLayout root.
 */
public final class HolderGameRedPackageNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatNoData;

  @NonNull
  public final TextView tvHowGetRedPackage;

  public HolderGameRedPackageNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatNoData, @NonNull TextView tvHowGetRedPackage) {
    this.rootView = rootView;
    this.ivChatNoData = ivChatNoData;
    this.tvHowGetRedPackage = tvHowGetRedPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRedPackageNoDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_chat_no_data;
      // findViewById covers the root and every descendant, and its generic result is cast at this
      // assignment, so a view of another class under the id throws ClassCastException.
      ImageView ivChatNoData = rootView.findViewById(id);
      if (ivChatNoData == null) {
        break missingId;
      }

      // Reached only when the picture was found; if both ids are absent, only iv_chat_no_data is
      // named in the error.
      id = R.id.tv_how_get_red_package;
      TextView tvHowGetRedPackage = rootView.findViewById(id);
      if (tvHowGetRedPackage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderGameRedPackageNoDataBinding((LinearLayout) rootView, ivChatNoData,
          tvHowGetRedPackage);
    }
    // id still holds the id whose lookup failed when the break jumped here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
