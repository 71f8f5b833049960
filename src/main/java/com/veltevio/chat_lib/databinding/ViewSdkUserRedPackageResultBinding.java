/*
 * Gives typed access to the result overlay shown for an opened user red packet. inflate inflates
 * unattached, adds the root to the parent if asked, and passes it to bind. bind looks up eleven
 * child views in a fixed order and casts the root to FrameLayout. Several fields use custom view
 * types, so the layout must declare those classes at their ids or bind throws ClassCastException.
 * The binding fills nothing in: texts, images, replies and records are all set by its owner.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

/**
 * Binds the game-SDK result overlay of an opened user red packet: sender avatar, nickname and wish,
 * quick replies, the reward with its icon and tip, the claim record list, the close button and the
 * link to the chat channel page.
 */
public final class ViewSdkUserRedPackageResultBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Close control; this binding attaches no listener to it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView gainIcon;

  /**
   * TextView acting as the link to the chat channel page; no click handling is set here.
   */
  @NonNull
  public final TextView linkButton;

  /**
   * Reward text; gainIcon and redPackageGainTip are the views shown with it.
   */
  @NonNull
  public final TextView redPackageGain;

  @NonNull
  public final RedPackageGainRecordView redPackageGainRecord;

  @NonNull
  public final TextView redPackageGainTip;

  @NonNull
  public final TextView redPackageResultNickName;

  @NonNull
  public final TextView redPackageWishContent;

  /**
   * Container for quick reply items; this binding adds none, so its owner fills it.
   */
  @NonNull
  public final FlowLayout replyContentFlowLayout;

  @NonNull
  public final TextView replyContentTitle;

  /**
   * A CommonImageView rather than a plain ImageView, so the view at user_avatar must be of that
   * class.
   */
  @NonNull
  public final CommonImageView userAvatar;

  /**
   * Stores all twelve views as given; only bind checks that they exist.
   */
  public ViewSdkUserRedPackageResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView gainIcon, @NonNull TextView linkButton,
      @NonNull TextView redPackageGain, @NonNull RedPackageGainRecordView redPackageGainRecord,
      @NonNull TextView redPackageGainTip, @NonNull TextView redPackageResultNickName,
      @NonNull TextView redPackageWishContent, @NonNull FlowLayout replyContentFlowLayout,
      @NonNull TextView replyContentTitle, @NonNull CommonImageView userAvatar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gainIcon = gainIcon;
    this.linkButton = linkButton;
    this.redPackageGain = redPackageGain;
    this.redPackageGainRecord = redPackageGainRecord;
    this.redPackageGainTip = redPackageGainTip;
    this.redPackageResultNickName = redPackageResultNickName;
    this.redPackageWishContent = redPackageWishContent;
    this.replyContentFlowLayout = replyContentFlowLayout;
    this.replyContentTitle = replyContentTitle;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSdkUserRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_sdk_user_red_package_result, parent, false);
    // Adding needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of id, from close_button to user_avatar, so a layout
   * missing several of them reports the earliest in that order.
   */
  @NonNull
  public static ViewSdkUserRedPackageResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gain_icon;
      ImageView gainIcon = rootView.findViewById(id);
      if (gainIcon == null) {
        break missingId;
      }

      id = R.id.link_button;
      TextView linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.red_package_gain;
      TextView redPackageGain = rootView.findViewById(id);
      if (redPackageGain == null) {
        break missingId;
      }

      id = R.id.red_package_gain_record;
      // Assigning to RedPackageGainRecordView casts the found view, so another class at this id
      // throws ClassCastException instead of breaking to the missing-view path.
      RedPackageGainRecordView redPackageGainRecord = rootView.findViewById(id);
      if (redPackageGainRecord == null) {
        break missingId;
      }

      id = R.id.red_package_gain_tip;
      TextView redPackageGainTip = rootView.findViewById(id);
      if (redPackageGainTip == null) {
        break missingId;
      }

      id = R.id.red_package_result_nick_name;
      TextView redPackageResultNickName = rootView.findViewById(id);
      if (redPackageResultNickName == null) {
        break missingId;
      }

      id = R.id.red_package_wish_content;
      TextView redPackageWishContent = rootView.findViewById(id);
      if (redPackageWishContent == null) {
        break missingId;
      }

      id = R.id.reply_content_flow_layout;
      // The same cast rule applies: a view that is not a FlowLayout throws ClassCastException, not
      // the missing-view exception.
      FlowLayout replyContentFlowLayout = rootView.findViewById(id);
      if (replyContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_title;
      TextView replyContentTitle = rootView.findViewById(id);
      if (replyContentTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CommonImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ViewSdkUserRedPackageResultBinding((FrameLayout) rootView, closeButton, gainIcon,
          linkButton, redPackageGain, redPackageGainRecord, redPackageGainTip,
          redPackageResultNickName, redPackageWishContent, replyContentFlowLayout,
          replyContentTitle, userAvatar);
    }
    // Example: without both reply_content_title and user_avatar, the message names
    // reply_content_title, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
