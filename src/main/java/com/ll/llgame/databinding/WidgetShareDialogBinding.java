/*
 * Binds widget_share_dialog, whose LinearLayout root holds a ShareChannelLayout and a cancel text.
 * Either inflate overload, or a direct bind call, leads to the same lookup of those two ids, which
 * returns the binding or throws naming the absent one.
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

import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.quanquanyouxi.apk.R;

/**
 * Binds widget_share_dialog, the share bottom sheet: the row of share channels and the cancel
 * button.
 */
public final class WidgetShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ShareChannelLayout is required under share_channel_layout; a view of another class there
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ShareChannelLayout shareChannelLayout;

  @NonNull
  public final TextView shareDialogCancel;

  public WidgetShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShareChannelLayout shareChannelLayout, @NonNull TextView shareDialogCancel) {
    this.rootView = rootView;
    this.shareChannelLayout = shareChannelLayout;
    this.shareDialogCancel = shareDialogCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; the inflater does not attach, so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.widget_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // share_channel_layout is tried before share_dialog_cancel; a layout lacking both reports
    // share_channel_layout.
    missingId: {
      id = R.id.share_channel_layout;
      ShareChannelLayout shareChannelLayout = rootView.findViewById(id);
      if (shareChannelLayout == null) {
        break missingId;
      }

      id = R.id.share_dialog_cancel;
      TextView shareDialogCancel = rootView.findViewById(id);
      if (shareDialogCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new WidgetShareDialogBinding((LinearLayout) rootView, shareChannelLayout,
          shareDialogCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
