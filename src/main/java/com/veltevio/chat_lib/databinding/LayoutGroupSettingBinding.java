/*
 * Gives typed access to the group message settings block, built by inflate or wrapped from an
 * existing view by bind. inflate always inflates unattached and optionally adds the root to the
 * parent. It then hands the root to bind, which looks up the seven required child views and fails
 * on the first absent one. Each receive-mode row and its check mark are separate fields with
 * nothing linking them here, so choosing which check is visible happens in the caller.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;

/**
 * Binds the group message settings block: the notify switch row with its note, and the two
 * receive-mode rows with their check marks.
 */
public final class LayoutGroupSettingBinding implements ViewBinding {
  /**
   * The LinearLayout root of layout_group_setting, also what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Row for the receive-but-no-notify mode; its check mark is ivGroupReceiveMsgButNotNotifyCheck.
   */
  @NonNull
  public final LinearLayout groupReceiveMsgButNotNotifyRoot;

  /**
   * Row for the in-app receive mode; its check mark is ivGroupReceiveMsgInAppCheck.
   */
  @NonNull
  public final LinearLayout groupReceiveMsgInAppRoot;

  @NonNull
  public final TextView groupSetSubTitle;

  @NonNull
  public final ImageView groupSetTop;

  /**
   * Looked up by its own id, separately from the groupSetTop image, so both must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout groupSetTopRoot;

  @NonNull
  public final ImageView ivGroupReceiveMsgButNotNotifyCheck;

  @NonNull
  public final ImageView ivGroupReceiveMsgInAppCheck;

  /**
   * Keeps the eight views without checks; only bind verifies that they exist.
   */
  public LayoutGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupReceiveMsgButNotNotifyRoot,
      @NonNull LinearLayout groupReceiveMsgInAppRoot, @NonNull TextView groupSetSubTitle,
      @NonNull ImageView groupSetTop, @NonNull LinearLayout groupSetTopRoot,
      @NonNull ImageView ivGroupReceiveMsgButNotNotifyCheck,
      @NonNull ImageView ivGroupReceiveMsgInAppCheck) {
    this.rootView = rootView;
    this.groupReceiveMsgButNotNotifyRoot = groupReceiveMsgButNotNotifyRoot;
    this.groupReceiveMsgInAppRoot = groupReceiveMsgInAppRoot;
    this.groupSetSubTitle = groupSetSubTitle;
    this.groupSetTop = groupSetTop;
    this.groupSetTopRoot = groupSetTopRoot;
    this.ivGroupReceiveMsgButNotNotifyCheck = ivGroupReceiveMsgButNotNotifyCheck;
    this.ivGroupReceiveMsgInAppCheck = ivGroupReceiveMsgInAppCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: inflate(inflater, list, false) returns a binding whose root carries layout params
   * from list but has no parent, so showing it is left to the caller.
   */
  @NonNull
  public static LayoutGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.layout_group_setting, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was attached, so the field lookups are identical
    // either way.
    return bind(root);
  }

  /**
   * Fails fast. The ids are checked in the fixed order below, so a layout missing both check marks
   * reports only iv_group_receive_msg_but_not_notify_check.
   */
  @NonNull
  public static LayoutGroupSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.group_receive_msg_but_not_notify_root;
      LinearLayout groupReceiveMsgButNotNotifyRoot = rootView.findViewById(id);
      if (groupReceiveMsgButNotNotifyRoot == null) {
        break missingId;
      }

      id = R.id.group_receive_msg_in_app_root;
      LinearLayout groupReceiveMsgInAppRoot = rootView.findViewById(id);
      if (groupReceiveMsgInAppRoot == null) {
        break missingId;
      }

      id = R.id.group_set_sub_title;
      TextView groupSetSubTitle = rootView.findViewById(id);
      if (groupSetSubTitle == null) {
        break missingId;
      }

      id = R.id.group_set_top;
      ImageView groupSetTop = rootView.findViewById(id);
      if (groupSetTop == null) {
        break missingId;
      }

      id = R.id.group_set_top_root;
      LinearLayout groupSetTopRoot = rootView.findViewById(id);
      if (groupSetTopRoot == null) {
        break missingId;
      }

      id = R.id.iv_group_receive_msg_but_not_notify_check;
      ImageView ivGroupReceiveMsgButNotNotifyCheck = rootView.findViewById(id);
      if (ivGroupReceiveMsgButNotNotifyCheck == null) {
        break missingId;
      }

      id = R.id.iv_group_receive_msg_in_app_check;
      ImageView ivGroupReceiveMsgInAppCheck = rootView.findViewById(id);
      if (ivGroupReceiveMsgInAppCheck == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutGroupSettingBinding((LinearLayout) rootView, groupReceiveMsgButNotNotifyRoot,
          groupReceiveMsgInAppRoot, groupSetSubTitle, groupSetTop, groupSetTopRoot,
          ivGroupReceiveMsgButNotNotifyCheck, ivGroupReceiveMsgInAppCheck);
    }
    // id holds the id of the lookup that failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
