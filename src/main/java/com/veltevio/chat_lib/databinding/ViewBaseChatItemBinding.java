/*
 * Holds typed references to the frame shared by every chat message row, so per-type holders fill
 * only the content container and work with the surrounding views through fields. bind receives the
 * row's root, finds nine child views by id, and treats the root itself as the message body.
 * Nothing here sets text, visibility or images. The binding only checks that the views exist and
 * keeps them together for whoever owns the row.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.imageview.HeadImageView;

/**
 * Binds the frame every chat message row shares: time tip, portrait, nickname with its labels,
 * sending progress and failure alert, and the content container that each message type fills with
 * its own layout. The root ConstraintLayout is the message body; the views it lays out are
 * constrained to it and to each other by id.
 */
public final class ViewBaseChatItemBinding implements ViewBinding {
  /**
   * The row root, the same object as messageItemBody.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final ImageView messageItemAlert;

  /**
   * Not a child lookup: bind casts the root into this field, so rootView and messageItemBody are
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout messageItemBody;

  /**
   * Slot for message-type content; this binding adds no children to it.
   */
  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final TextView messageItemNickname;

  /**
   * Typed as HeadImageView, so the view at message_item_portrait must be of that class. Otherwise
   * the assignment after findViewById throws ClassCastException instead of taking the missing-view
   * path.
   */
  @NonNull
  public final HeadImageView messageItemPortrait;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvUserIdentifyLabel;

  /**
   * Stores the eleven views as given and does no lookups. bind keeps messageItemBody equal to
   * rootView, but a direct caller of this constructor is not held to that.
   */
  public ViewBaseChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout labelContainer, @NonNull ImageView messageItemAlert,
      @NonNull ConstraintLayout messageItemBody, @NonNull FrameLayout messageItemContent,
      @NonNull TextView messageItemNickname, @NonNull HeadImageView messageItemPortrait,
      @NonNull ProgressBar messageItemProgress, @NonNull TextView messageItemTime,
      @NonNull TextView tvMessageLabel, @NonNull TextView tvUserIdentifyLabel) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemContent = messageItemContent;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortrait = messageItemPortrait;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
    this.tvMessageLabel = tvMessageLabel;
    this.tvUserIdentifyLabel = tvUserIdentifyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All nine lookups run before the root is cast, so a missing child is reported as a
   * NullPointerException even when the root also has the wrong type.
   */
  @NonNull
  public static ViewBaseChatItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.label_container;
      LinearLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView messageItemAlert = rootView.findViewById(id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = rootView.findViewById(id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = rootView.findViewById(id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait;
      HeadImageView messageItemPortrait = rootView.findViewById(id);
      if (messageItemPortrait == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = rootView.findViewById(id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = rootView.findViewById(id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.tv_message_label;
      TextView tvMessageLabel = rootView.findViewById(id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_identify_label;
      TextView tvUserIdentifyLabel = rootView.findViewById(id);
      if (tvUserIdentifyLabel == null) {
        break missingId;
      }

      // The root itself carries this id.
      ConstraintLayout messageItemBody = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ViewBaseChatItemBinding((ConstraintLayout) rootView, labelContainer,
          messageItemAlert, messageItemBody, messageItemContent, messageItemNickname,
          messageItemPortrait, messageItemProgress, messageItemTime, tvMessageLabel,
          tvUserIdentifyLabel);
    }
    // Reached only by break, and id names the first lookup that returned null. For example, a
    // layout missing both message_item_time and tv_message_label reports message_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
