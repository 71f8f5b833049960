/*
 * Binds the group chat session screen: header icons and title, rule and notice labels, a scrolling
 * banner, a message anchor label, and a bottom input bar. inflate builds the tree from
 * chat_group_session_activity and hands it to bind. bind checks each required ID in a fixed order.
 * For the included bottom bar, it delegates to ChatMessageActivityBottomLayoutBinding.bind, so the
 * returned object exposes the bar as a nested binding rather than as plain views. A missing ID, in
 * this tree or inside the included bar, aborts the whole bind with a NullPointerException naming
 * that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.ScrollTextView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingScrollBannerView;

public final class ChatGroupSessionActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatContactService;

  @NonNull
  public final TextView chatMessageNotice;

  @NonNull
  public final TextView chatMessageRules;

  /**
   * Bound from R.id.chat_session_back; the field name does not match the ID.
   */
  @NonNull
  public final ImageView sessionBackIcon;

  @NonNull
  public final ImageView chatSessionGiftGuide;

  /**
   * Bound from R.id.chat_session_more, not from an ID matching the field name.
   */
  @NonNull
  public final ImageView sessionMoreIcon;

  /**
   * Custom ScrollTextView found under R.id.chat_session_title; its own behaviour lives in
   * basic_lib.
   */
  @NonNull
  public final ScrollTextView chatSessionTitle;

  @NonNull
  public final KouLingScrollBannerView redPackageScrollBanner;

  /**
   * Nested binding for the included bottom bar. Its views are reached through this object, e.g.
   * sessionFragmentBottomLayout.chatMessageEdit.
   */
  @NonNull
  public final ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout;

  @NonNull
  public final TextView tvMessageAnchor;

  public ChatGroupSessionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatContactService, @NonNull TextView chatMessageNotice,
      @NonNull TextView chatMessageRules, @NonNull ImageView chatSessionBack,
      @NonNull ImageView chatSessionGiftGuide, @NonNull ImageView chatSessionMore,
      @NonNull ScrollTextView chatSessionTitle, @NonNull LinearLayout chatSessionTitleRoot,
      @NonNull LinearLayout chatSessionRoot,
      @NonNull LinearLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView,
      @NonNull KouLingScrollBannerView redPackageScrollBanner,
      @NonNull LinearLayout ruleAnnounceRoot,
      @NonNull ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout,
      @NonNull TextView tvMessageAnchor) {
    this.rootView = rootView;
    this.chatContactService = chatContactService;
    this.chatMessageNotice = chatMessageNotice;
    this.chatMessageRules = chatMessageRules;
    this.sessionBackIcon = chatSessionBack;
    this.chatSessionGiftGuide = chatSessionGiftGuide;
    this.sessionMoreIcon = chatSessionMore;
    this.chatSessionTitle = chatSessionTitle;
    this.redPackageScrollBanner = redPackageScrollBanner;
    this.sessionFragmentBottomLayout = sessionFragmentBottomLayout;
    this.tvMessageAnchor = tvMessageAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent supplying layout parameters but never attaching. attachToParent then
    // decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_group_session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupSessionActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.chat_contact_service;
      TextView chatContactService = rootView.findViewById(id);
      if (chatContactService == null) {
        break missingId;
      }

      id = R.id.chat_message_notice;
      TextView chatMessageNotice = rootView.findViewById(id);
      if (chatMessageNotice == null) {
        break missingId;
      }

      id = R.id.chat_message_rules;
      TextView chatMessageRules = rootView.findViewById(id);
      if (chatMessageRules == null) {
        break missingId;
      }

      id = R.id.chat_session_back;
      ImageView chatSessionBack = rootView.findViewById(id);
      if (chatSessionBack == null) {
        break missingId;
      }

      id = R.id.chat_session_gift_guide;
      ImageView chatSessionGiftGuide = rootView.findViewById(id);
      if (chatSessionGiftGuide == null) {
        break missingId;
      }

      id = R.id.chat_session_more;
      ImageView chatSessionMore = rootView.findViewById(id);
      if (chatSessionMore == null) {
        break missingId;
      }

      id = R.id.chat_session_title;
      ScrollTextView chatSessionTitle = rootView.findViewById(id);
      if (chatSessionTitle == null) {
        break missingId;
      }

      id = R.id.chat_session_title_root;
      LinearLayout chatSessionTitleRoot = rootView.findViewById(id);
      if (chatSessionTitleRoot == null) {
        break missingId;
      }

      // The root is taken as-is instead of looked up by ID. The cast therefore runs before the
      // remaining lookups, so a non-LinearLayout root throws ClassCastException even when later
      // IDs are also missing.
      LinearLayout chatSessionRoot = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      LinearLayout messageActivityListViewContainer = rootView.findViewById(id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = rootView.findViewById(id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.red_package_scroll_banner;
      KouLingScrollBannerView redPackageScrollBanner = rootView.findViewById(id);
      if (redPackageScrollBanner == null) {
        break missingId;
      }

      id = R.id.rule_announce_root;
      LinearLayout ruleAnnounceRoot = rootView.findViewById(id);
      if (ruleAnnounceRoot == null) {
        break missingId;
      }

      id = R.id.session_fragment_bottom_layout;
      // This finds the root of the included bottom bar, which is typed as a plain View because its
      // inner structure is resolved by the nested bind.
      View sessionFragmentBottomLayout = rootView.findViewById(id);
      if (sessionFragmentBottomLayout == null) {
        break missingId;
      }
      // The nested bind searches only the bar's subtree and throws its own NullPointerException
      // naming the inner ID. Because it runs before the tv_message_anchor lookup, a bar missing
      // chat_message_edit is reported even when the anchor is also absent.
      ChatMessageActivityBottomLayoutBinding binding_sessionFragmentBottomLayout = ChatMessageActivityBottomLayoutBinding.bind(sessionFragmentBottomLayout);

      id = R.id.tv_message_anchor;
      TextView tvMessageAnchor = rootView.findViewById(id);
      if (tvMessageAnchor == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly. Several
      // parameters share a type, so a swap would still type-check but bind the wrong view.
      return new ChatGroupSessionActivityBinding((LinearLayout) rootView, chatContactService,
          chatMessageNotice, chatMessageRules, chatSessionBack, chatSessionGiftGuide,
          chatSessionMore, chatSessionTitle, chatSessionTitleRoot, chatSessionRoot,
          messageActivityListViewContainer, messageListView, redPackageScrollBanner,
          ruleAnnounceRoot, binding_sessionFragmentBottomLayout, tvMessageAnchor);
    }
    // Order decides the message: with both chat_message_notice and tv_message_anchor absent, only
    // chat_message_notice is named, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
