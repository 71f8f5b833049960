/*
 * Builds or wraps the dialog_share_group_chat_center layout and binds six child views by id to
 * final fields with shorter names. inflate creates the tree, optionally attaches it to a parent,
 * and passes it to bind. bind constructs the binding only when every id resolves; otherwise it
 * throws, naming the first missing id. The root must be a LinearLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

public final class DialogShareGroupChatCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id fl_custom_view_container.
   */
  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * Bound to the view with id share_group_chat_cancel.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Bound to the view with id share_group_chat_extra_desc. The lookup is typed EditText, so
   * another class at that id fails with ClassCastException.
   */
  @NonNull
  public final EditText extraDescInput;

  /**
   * Bound to the view with id share_group_chat_icon.
   */
  @NonNull
  public final CommonImageView groupIcon;

  /**
   * Bound to the view with id share_group_chat_name.
   */
  @NonNull
  public final TextView groupNameText;

  /**
   * Bound to the view with id share_group_chat_ok.
   */
  @NonNull
  public final TextView okText;

  public DialogShareGroupChatCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCustomViewContainer, @NonNull TextView shareGroupChatCancel,
      @NonNull EditText shareGroupChatExtraDesc, @NonNull CommonImageView shareGroupChatIcon,
      @NonNull TextView shareGroupChatName, @NonNull TextView shareGroupChatOk) {
    this.rootView = rootView;
    this.customViewContainer = flCustomViewContainer;
    this.cancelText = shareGroupChatCancel;
    this.extraDescInput = shareGroupChatExtraDesc;
    this.groupIcon = shareGroupChatIcon;
    this.groupNameText = shareGroupChatName;
    this.okText = shareGroupChatOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the view to parent only on request. attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static DialogShareGroupChatCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_group_chat_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupChatCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If both fl_custom_view_container and
      // share_group_chat_ok are absent, the message names fl_custom_view_container.
      id = R.id.fl_custom_view_container;
      FrameLayout flCustomViewContainer = rootView.findViewById(id);
      if (flCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.share_group_chat_cancel;
      TextView shareGroupChatCancel = rootView.findViewById(id);
      if (shareGroupChatCancel == null) {
        break missingId;
      }

      id = R.id.share_group_chat_extra_desc;
      EditText shareGroupChatExtraDesc = rootView.findViewById(id);
      if (shareGroupChatExtraDesc == null) {
        break missingId;
      }

      id = R.id.share_group_chat_icon;
      CommonImageView shareGroupChatIcon = rootView.findViewById(id);
      if (shareGroupChatIcon == null) {
        break missingId;
      }

      id = R.id.share_group_chat_name;
      TextView shareGroupChatName = rootView.findViewById(id);
      if (shareGroupChatName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_ok;
      TextView shareGroupChatOk = rootView.findViewById(id);
      if (shareGroupChatOk == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is then cast to LinearLayout, which
      // throws ClassCastException for any other type.
      return new DialogShareGroupChatCenterBinding((LinearLayout) rootView, flCustomViewContainer,
          shareGroupChatCancel, shareGroupChatExtraDesc, shareGroupChatIcon, shareGroupChatName,
          shareGroupChatOk);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
