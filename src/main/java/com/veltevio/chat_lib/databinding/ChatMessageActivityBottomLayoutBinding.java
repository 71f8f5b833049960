/*
 * Binds the chat input bar: emoji and picture buttons, text field, send buttons, emoticon picker,
 * a reply preview row with close icon, and a sync-to-community toggle row. Only bind is offered,
 * so the tree must already exist. ChatGroupSessionActivityBinding.bind calls it on the included
 * bar's root. bind searches that subtree for each required ID in a fixed order, and any ID missing
 * makes it throw, which also aborts the enclosing session bind.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.emoji.EmoticonPickerView;

public final class ChatMessageActivityBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.chat_message_choose_emotion.
   */
  @NonNull
  public final ImageView chooseEmotionIcon;

  @NonNull
  public final ImageView chatMessageChoosePicture;

  @NonNull
  public final EditText chatMessageEdit;

  @NonNull
  public final TextView chatMessageSendButton;

  @NonNull
  public final TextView chatMessageSendToCommunityButton;

  /**
   * Module-specific EmoticonPickerView; the layout must declare that class at
   * emoticon_picker_view.
   */
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * Bound from R.id.iv_reply_close.
   */
  @NonNull
  public final ImageView replyCloseIcon;

  @NonNull
  public final ImageView ivSyncToCommunity;

  @NonNull
  public final LinearLayout llChatMessageImgContainer;

  /**
   * Bound from R.id.ll_main_input_root; the field name drops the ll prefix.
   */
  @NonNull
  public final LinearLayout mainInputRoot;

  @NonNull
  public final LinearLayout llReplyRoot;

  @NonNull
  public final LinearLayout llSyncToCommunity;

  @NonNull
  public final TextView tvChatSessionAsk;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Bound from R.id.tv_sync_to_community.
   */
  @NonNull
  public final TextView syncToCommunityText;

  /**
   * bind passes the same root object as both rootView and rootLayout.
   */
  public ChatMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull ImageView chatMessageChooseEmotion, @NonNull ImageView chatMessageChoosePicture,
      @NonNull EditText chatMessageEdit, @NonNull TextView chatMessageSendButton,
      @NonNull TextView chatMessageSendToCommunityButton, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull ImageView ivReplyClose, @NonNull ImageView ivSyncToCommunity,
      @NonNull LinearLayout llChatMessageImgContainer, @NonNull LinearLayout llMainInputRoot,
      @NonNull LinearLayout llReplyRoot, @NonNull LinearLayout llSyncToCommunity,
      @NonNull TextView tvChatSessionAsk, @NonNull TextView tvReplyContent,
      @NonNull TextView tvSyncToCommunity) {
    // rootView is what getRoot returns, so callers adding the bar to a container use this object.
    this.rootView = rootView;
    this.chooseEmotionIcon = chatMessageChooseEmotion;
    this.chatMessageChoosePicture = chatMessageChoosePicture;
    this.chatMessageEdit = chatMessageEdit;
    this.chatMessageSendButton = chatMessageSendButton;
    this.chatMessageSendToCommunityButton = chatMessageSendToCommunityButton;
    this.emoticonPickerView = emoticonPickerView;
    this.replyCloseIcon = ivReplyClose;
    this.ivSyncToCommunity = ivSyncToCommunity;
    this.llChatMessageImgContainer = llChatMessageImgContainer;
    this.mainInputRoot = llMainInputRoot;
    this.llReplyRoot = llReplyRoot;
    this.llSyncToCommunity = llSyncToCommunity;
    this.tvChatSessionAsk = tvChatSessionAsk;
    this.tvReplyContent = tvReplyContent;
    this.syncToCommunityText = tvSyncToCommunity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root cast happens before any lookup. A non-LinearLayout root therefore throws
      // ClassCastException before any ID is checked, and nothing is recorded in id yet.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.chat_message_choose_emotion;
      // Lookups search only this bar's subtree. When called from the session binding, views
      // elsewhere on the screen cannot satisfy these IDs.
      ImageView chatMessageChooseEmotion = rootView.findViewById(id);
      if (chatMessageChooseEmotion == null) {
        break missingId;
      }

      id = R.id.chat_message_choose_picture;
      ImageView chatMessageChoosePicture = rootView.findViewById(id);
      if (chatMessageChoosePicture == null) {
        break missingId;
      }

      id = R.id.chat_message_edit;
      EditText chatMessageEdit = rootView.findViewById(id);
      if (chatMessageEdit == null) {
        break missingId;
      }

      id = R.id.chat_message_send_button;
      TextView chatMessageSendButton = rootView.findViewById(id);
      if (chatMessageSendButton == null) {
        break missingId;
      }

      id = R.id.chat_message_send_to_community_button;
      TextView chatMessageSendToCommunityButton = rootView.findViewById(id);
      if (chatMessageSendToCommunityButton == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = rootView.findViewById(id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = rootView.findViewById(id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_sync_to_community;
      ImageView ivSyncToCommunity = rootView.findViewById(id);
      if (ivSyncToCommunity == null) {
        break missingId;
      }

      id = R.id.ll_chat_message_img_container;
      LinearLayout llChatMessageImgContainer = rootView.findViewById(id);
      if (llChatMessageImgContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_input_root;
      LinearLayout llMainInputRoot = rootView.findViewById(id);
      if (llMainInputRoot == null) {
        break missingId;
      }

      id = R.id.ll_reply_root;
      LinearLayout llReplyRoot = rootView.findViewById(id);
      if (llReplyRoot == null) {
        break missingId;
      }

      id = R.id.ll_sync_to_community;
      LinearLayout llSyncToCommunity = rootView.findViewById(id);
      if (llSyncToCommunity == null) {
        break missingId;
      }

      id = R.id.tv_chat_session_ask;
      TextView tvChatSessionAsk = rootView.findViewById(id);
      if (tvChatSessionAsk == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_sync_to_community;
      TextView tvSyncToCommunity = rootView.findViewById(id);
      if (tvSyncToCommunity == null) {
        break missingId;
      }

      // The explicit cast and rootView1 refer to one object, so both constructor arguments are the
      // bar root.
      return new ChatMessageActivityBottomLayoutBinding((LinearLayout) rootView, rootView1,
          chatMessageChooseEmotion, chatMessageChoosePicture, chatMessageEdit, chatMessageSendButton,
          chatMessageSendToCommunityButton, emoticonPickerView, ivReplyClose, ivSyncToCommunity,
          llChatMessageImgContainer, llMainInputRoot, llReplyRoot, llSyncToCommunity,
          tvChatSessionAsk, tvReplyContent, tvSyncToCommunity);
    }
    // When this bind runs inside the session screen's bind, this exception propagates out
    // unchanged. The reported name is then a bar ID such as tv_reply_content, not the include's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
