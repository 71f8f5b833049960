/*
 * Gives typed access to the kou-ling banner row: bind looks up btn_send_kou_ling and then
 * tv_kou_ling_content beneath the root and returns both, with the root, as non-null fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the kou-ling red packet banner row: the tip text and the button that sends the kou ling.
 */
public final class HolderKouLingRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button under btn_send_kou_ling also fits, Button being a TextView
   * subclass.
   */
  @NonNull
  public final TextView btnSendKouLing;

  @NonNull
  public final TextView tvKouLingContent;

  public HolderKouLingRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendKouLing, @NonNull TextView tvKouLingContent) {
    this.rootView = rootView;
    this.btnSendKouLing = btnSendKouLing;
    this.tvKouLingContent = tvKouLingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKouLingRedPackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_send_kou_ling;
      // findViewById covers the root and every descendant, and its generic result is cast at this
      // assignment, so a view of another class under the id throws ClassCastException.
      TextView btnSendKouLing = rootView.findViewById(id);
      if (btnSendKouLing == null) {
        break missingId;
      }

      id = R.id.tv_kou_ling_content;
      TextView tvKouLingContent = rootView.findViewById(id);
      if (tvKouLingContent == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new HolderKouLingRedPackageBinding((LinearLayout) rootView, btnSendKouLing,
          tvKouLingContent);
    }
    // id holds whichever of the two ids failed; when both are absent it is btn_send_kou_ling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
