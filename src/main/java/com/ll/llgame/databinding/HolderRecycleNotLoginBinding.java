/*
 * Wraps an already inflated state of the recycle list, shown when it is empty or the user is
 * logged out, and exposes its tip text and button as typed fields. bind finds both by id, tip
 * first, and returns a binding only when both exist. Otherwise it throws with the missing view's
 * name.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quanquanyouxi.apk.R;

/**
 * Binds holder_recycle_not_login: the tip shown when the recycle list has no data or the user is
 * not logged in, and its optional button.
 */
public final class HolderRecycleNotLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recycleListTip;

  /**
   * Present in every binding, since bind requires it. Whether it is visible is decided by whoever
   * uses the binding.
   */
  @NonNull
  public final TextView recycleLoginButton;

  public HolderRecycleNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recycleListTip, @NonNull TextView recycleLoginButton) {
    this.rootView = rootView;
    this.recycleListTip = recycleListTip;
    this.recycleLoginButton = recycleLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleNotLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id still set to the view not found, and the code below turns
    // it into the error.
    missingId: {
      id = R.id.recycle_list_tip;
      TextView recycleListTip = rootView.findViewById(id);
      if (recycleListTip == null) {
        break missingId;
      }

      id = R.id.recycle_login_button;
      TextView recycleLoginButton = rootView.findViewById(id);
      if (recycleLoginButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new HolderRecycleNotLoginBinding((LinearLayout) rootView, recycleListTip,
          recycleLoginButton);
    }
    // Example: if recycle_list_tip exists but recycle_login_button does not, the message names
    // recycle_login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
