/*
 * Binds a row showing an account's avatar and name. There is no inflate method, so bind runs on an
 * already-inflated tree. It finds hi_account_icon, then tv_account_name, and builds the binding
 * only when both exist. Otherwise it throws naming the first one missing.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.imageview.HeadImageView;

public final class HolderAitAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * HeadImageView found under R.id.hi_account_icon; field and ID names differ.
   */
  @NonNull
  public final HeadImageView accountIcon;

  /**
   * Bound from R.id.tv_account_name; the constructor takes it as accountNameText.
   */
  @NonNull
  public final TextView tvAccountName;

  public HolderAitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView accountIcon, @NonNull TextView accountNameText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.tvAccountName = accountNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.hi_account_icon;
      HeadImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new HolderAitAccountBinding((LinearLayout) rootView, accountIcon, accountNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
