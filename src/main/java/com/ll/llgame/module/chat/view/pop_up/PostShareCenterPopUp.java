/*
 * Share popup for a forum post, built on ShareGroupChatCenterPopUp with ShareParamType2 as its
 * share data. The base calls createContentView to inflate the post preview into subBinding, then
 * bindData to fill it. Each optional piece (label, content text, image) is shown or hidden
 * depending on whether its source string is empty, and the title falls back to another field when
 * appName is empty. On confirm, buildShareMessage copies the same parameter into a PostAttachment
 * and an MsgType_Post message for the group. bindData needs subBinding to be set already, which
 * the base's onCreate order provides.
 */
package com.ll.llgame.module.chat.view.pop_up;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ll.llgame.databinding.ViewPostShareCenterBinding;

import app.model.ChatMsgType;
import app.chat.message.MessageConverter;
import app.chat.attachment.PostAttachment;
import app.chat.message2.MessageHolder;
import app.group.model.GroupInfo;
import app.group.model.ShareParamType2;
import app.group.model.ShareSession;

import app.eventbus.image.option.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

public final class PostShareCenterPopUp extends
    ShareGroupChatCenterPopUp<ShareParamType2> {

  /**
   * Holds the inflated preview. Each access in bindData throws
   * UninitializedPropertyAccessException while it is null.
   */
  public ViewPostShareCenterBinding subBinding;

  /**
   * Only passes the session to the base. The preview is inflated later, when the base's onCreate
   * calls createContentView.
   */
  public PostShareCenterPopUp(Context context, ShareSession shareSession) {
    super(context, shareSession);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(shareSession, "params");
  }

  @Override // com.ll.llgame.module.chat.view.pop_up.ShareGroupChatCenterPopUp
  public View createContentView(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // No parent and attachToParent false, because the base attaches the returned root to
    // customViewContainer with MATCH_PARENT params.
    ViewPostShareCenterBinding inflatedBinding = ViewPostShareCenterBinding
        .inflate(LayoutInflater.from(context), null, false);
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ViewPostShareCenterBindi\u2026om(context), null, false)");
    this.subBinding = inflatedBinding;
    if (inflatedBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    LinearLayout root = inflatedBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "subBinding.root");
    return root;
  }

  @Override // com.ll.llgame.module.chat.view.pop_up.ShareGroupChatCenterPopUp
  public MessageHolder buildShareMessage(GroupInfo groupInfo, ShareParamType2 shareParamType2,
      String extMessage) {
    Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
    Intrinsics.checkNotNullParameter(shareParamType2, "shareParam");
    Intrinsics.checkNotNullParameter(extMessage, "extMessage");
    // Every attachment field comes from a ShareParamType2 getter. getFileSize feeds two places:
    // setLocalPostId here and setExpireTime on the message params below.
    PostAttachment postAttachment = new PostAttachment();
    postAttachment.setMsg(extMessage);
    postAttachment.setTag(shareParamType2.getAppPackage());
    postAttachment.setTitle(shareParamType2.getAppName());
    postAttachment.setContent(shareParamType2.getAppIcon());
    postAttachment.setPic(shareParamType2.getAppUrl());
    // The reply count takes the parameter's height and the post type below takes its width, so
    // both attachment fields change if those getters change.
    postAttachment.setReplyCount(shareParamType2.getHeight());
    postAttachment.setUrl(shareParamType2.getAppDesc());
    postAttachment.setGameName(shareParamType2.getSummary());
    postAttachment.setGameIcon(shareParamType2.getTitle());
    postAttachment.setLocalPostId(shareParamType2.getFileSize());
    postAttachment.setPostType(shareParamType2.getWidth());
    // Routed to the session given by the group's groupDesc. The user's extra text is both the
    // message content and the attachment's msg.
    MessageConverter.MessageParams createParams = MessageConverter.Companion.getInstance().createParams();
    createParams.setSessionId(groupInfo.getGroupDesc());
    createParams.setMsgType(ChatMsgType.MsgType_Post);
    createParams.setContent(extMessage);
    createParams.setExpireTime(shareParamType2.getFileSize());
    createParams.setAttachment(postAttachment);
    return createParams.build2();
  }

  @Override // com.ll.llgame.module.chat.view.pop_up.ShareGroupChatCenterPopUp
  public void bindData(ShareParamType2 shareParamType2) {
    Intrinsics.checkNotNullParameter(shareParamType2, "data");
    // TextUtils.isEmpty treats null and an empty string alike, so a missing appPackage hides the
    // label instead of showing blank text. A non-empty value makes the label visible and becomes
    // its text.
    if (TextUtils.isEmpty(shareParamType2.getAppPackage())) {
      ViewPostShareCenterBinding viewPostShareCenterBinding = this.subBinding;
      if (viewPostShareCenterBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostLabel = viewPostShareCenterBinding.tvSharePostLabel;
      Intrinsics.checkNotNullExpressionValue(tvSharePostLabel, "subBinding.tvSharePostLabel");
      tvSharePostLabel.setVisibility(View.GONE);
    } else {
      ViewPostShareCenterBinding viewPostShareCenterBinding2 = this.subBinding;
      if (viewPostShareCenterBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostLabel = viewPostShareCenterBinding2.tvSharePostLabel;
      Intrinsics.checkNotNullExpressionValue(tvSharePostLabel, "subBinding.tvSharePostLabel");
      tvSharePostLabel.setVisibility(View.VISIBLE);
      ViewPostShareCenterBinding viewPostShareCenterBinding3 = this.subBinding;
      if (viewPostShareCenterBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      tvSharePostLabel = viewPostShareCenterBinding3.tvSharePostLabel;
      Intrinsics.checkNotNullExpressionValue(tvSharePostLabel, "subBinding.tvSharePostLabel");
      tvSharePostLabel.setText(shareParamType2.getAppPackage());
    }
    // The title is never hidden. When appName is empty, it shows the appIcon value instead, which
    // may itself be empty.
    if (TextUtils.isEmpty(shareParamType2.getAppName())) {
      ViewPostShareCenterBinding viewPostShareCenterBinding4 = this.subBinding;
      if (viewPostShareCenterBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostTitle = viewPostShareCenterBinding4.tvSharePostTitle;
      Intrinsics.checkNotNullExpressionValue(tvSharePostTitle, "subBinding.tvSharePostTitle");
      tvSharePostTitle.setText(shareParamType2.getAppIcon());
    } else {
      ViewPostShareCenterBinding viewPostShareCenterBinding5 = this.subBinding;
      if (viewPostShareCenterBinding5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostTitle = viewPostShareCenterBinding5.tvSharePostTitle;
      Intrinsics.checkNotNullExpressionValue(tvSharePostTitle, "subBinding.tvSharePostTitle");
      tvSharePostTitle.setText(shareParamType2.getAppName());
    }
    // appIcon also decides whether the content line shows. So when appName is empty and appIcon is
    // set, the same text appears both as the title and as the content.
    if (TextUtils.isEmpty(shareParamType2.getAppIcon())) {
      ViewPostShareCenterBinding viewPostShareCenterBinding6 = this.subBinding;
      if (viewPostShareCenterBinding6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostContent = viewPostShareCenterBinding6.tvSharePostContent;
      Intrinsics.checkNotNullExpressionValue(tvSharePostContent, "subBinding.tvSharePostContent");
      tvSharePostContent.setVisibility(View.GONE);
    } else {
      ViewPostShareCenterBinding viewPostShareCenterBinding7 = this.subBinding;
      if (viewPostShareCenterBinding7 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      TextView tvSharePostContent = viewPostShareCenterBinding7.tvSharePostContent;
      Intrinsics.checkNotNullExpressionValue(tvSharePostContent, "subBinding.tvSharePostContent");
      tvSharePostContent.setVisibility(View.VISIBLE);
      ViewPostShareCenterBinding viewPostShareCenterBinding8 = this.subBinding;
      if (viewPostShareCenterBinding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      tvSharePostContent = viewPostShareCenterBinding8.tvSharePostContent;
      Intrinsics.checkNotNullExpressionValue(tvSharePostContent, "subBinding.tvSharePostContent");
      tvSharePostContent.setText(shareParamType2.getAppIcon());
    }
    // This toggles the image container rather than the ImageView. With a non-empty appUrl, Glide
    // loads that address into ivSharePostImage using the root view's context, and the image
    // arrives asynchronously after bindData returns.
    if (TextUtils.isEmpty(shareParamType2.getAppUrl())) {
      ViewPostShareCenterBinding viewPostShareCenterBinding9 = this.subBinding;
      if (viewPostShareCenterBinding9 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      FrameLayout ivSharePostImageRoot = viewPostShareCenterBinding9.ivSharePostImageRoot;
      Intrinsics.checkNotNullExpressionValue(ivSharePostImageRoot, "subBinding.ivSharePostImageRoot");
      ivSharePostImageRoot.setVisibility(View.GONE);
    } else {
      ViewPostShareCenterBinding viewPostShareCenterBinding10 = this.subBinding;
      if (viewPostShareCenterBinding10 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      FrameLayout ivSharePostImageRoot = viewPostShareCenterBinding10.ivSharePostImageRoot;
      Intrinsics.checkNotNullExpressionValue(ivSharePostImageRoot, "subBinding.ivSharePostImageRoot");
      ivSharePostImageRoot.setVisibility(View.VISIBLE);
      ViewPostShareCenterBinding viewPostShareCenterBinding11 = this.subBinding;
      if (viewPostShareCenterBinding11 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      LinearLayout root = viewPostShareCenterBinding11.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "subBinding.root");
      RequestBuilder<Drawable> requestBuilder = Glide.with(root.getContext())
          .load(shareParamType2.getAppUrl());
      ViewPostShareCenterBinding viewPostShareCenterBinding12 = this.subBinding;
      if (viewPostShareCenterBinding12 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      // The check only asserts that Glide returned a target. The returned value is not used.
      Intrinsics.checkNotNullExpressionValue(requestBuilder.into(viewPostShareCenterBinding12.ivSharePostImage), "Glide.with(subBinding.ro\u2026Binding.ivSharePostImage)");
    }
    // llContentRoot is hidden only when tvSharePostContent and ivSharePostImage both report GONE.
    // The second test reads ivSharePostImage's own visibility, which this method never sets, and
    // nothing here makes llContentRoot visible again.
    ViewPostShareCenterBinding viewPostShareCenterBinding13 = this.subBinding;
    if (viewPostShareCenterBinding13 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    TextView tvSharePostContent = viewPostShareCenterBinding13.tvSharePostContent;
    Intrinsics.checkNotNullExpressionValue(tvSharePostContent, "subBinding.tvSharePostContent");
    if (tvSharePostContent.getVisibility() == View.GONE) {
      ViewPostShareCenterBinding viewPostShareCenterBinding14 = this.subBinding;
      if (viewPostShareCenterBinding14 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("subBinding");
        throw null;
      }
      ImageView ivSharePostImage = viewPostShareCenterBinding14.ivSharePostImage;
      Intrinsics.checkNotNullExpressionValue(ivSharePostImage, "subBinding.ivSharePostImage");
      if (ivSharePostImage.getVisibility() == View.GONE) {
        ViewPostShareCenterBinding viewPostShareCenterBinding15 = this.subBinding;
        if (viewPostShareCenterBinding15 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("subBinding");
          throw null;
        }
        LinearLayout llContentRoot = viewPostShareCenterBinding15.llContentRoot;
        Intrinsics.checkNotNullExpressionValue(llContentRoot, "subBinding.llContentRoot");
        llContentRoot.setVisibility(View.GONE);
      }
    }
    ViewPostShareCenterBinding viewPostShareCenterBinding16 = this.subBinding;
    if (viewPostShareCenterBinding16 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    // The game name and icon come from summary and title, the same values buildShareMessage puts
    // into setGameName and setGameIcon.
    TextView sharePostGameName = viewPostShareCenterBinding16.sharePostGameName;
    Intrinsics.checkNotNullExpressionValue(sharePostGameName, "subBinding.sharePostGameName");
    sharePostGameName.setText(shareParamType2.getSummary());
    ViewPostShareCenterBinding viewPostShareCenterBinding17 = this.subBinding;
    if (viewPostShareCenterBinding17 != null) {
      // Uses the default ImageOptions, unlike the group avatar and the account popup icon, which
      // pass default_icon.
      viewPostShareCenterBinding17.sharePostGameIcon.setImage(shareParamType2.getTitle(), ImageOptions.defaultOptions());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
  }

  /**
   * Throws UninitializedPropertyAccessException if called before createContentView has run.
   */
  public final ViewPostShareCenterBinding getSubBinding() {
    ViewPostShareCenterBinding viewPostShareCenterBinding = this.subBinding;
    if (viewPostShareCenterBinding != null) {
      return viewPostShareCenterBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("subBinding");
    throw null;
  }

  /**
   * Rejects null, so this setter can never clear the field.
   */
  public final void setSubBinding(ViewPostShareCenterBinding viewPostShareCenterBinding) {
    Intrinsics.checkNotNullParameter(viewPostShareCenterBinding, "<set-?>");
    this.subBinding = viewPostShareCenterBinding;
  }
}
