/*
 * Share popup for an account listing, built on ShareGroupChatCenterPopUp with ShareParamType1 as
 * its share data. The base calls createContentView, which inflates this popup's layout into
 * subBinding. It then calls bindData, which fills the icon, name, game name, consumption text and
 * price from the share parameter. On confirm, the base calls buildShareMessage, which packs the
 * same parameter into a ShareAccountAttachment and a MsgType_SmallAccountExchange_Share message
 * addressed to the group. bindData depends on subBinding being set first, and the base's onCreate
 * order makes that happen.
 */
package com.ll.llgame.module.chat.view.pop_up;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewAccountShareCenterBinding;
import com.quanquanyouxi.apk.R;

import app.model.ChatMsgType;
import app.chat.message.MessageConverter;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.message2.MessageHolder;
import app.group.model.GroupInfo;
import app.group.model.ShareParamType1;
import app.group.model.ShareSession;

import app.base.util.AppContext;
import app.support.util.StringUtils;
import app.core.main.util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AccountShareCenterPopUp extends
    ShareGroupChatCenterPopUp<ShareParamType1> {

  /**
   * Holds the inflated content layout. bindData and getSubBinding throw
   * UninitializedPropertyAccessException while it is null.
   */
  public ViewAccountShareCenterBinding subBinding;

  /**
   * Only passes the session to the base. Nothing is inflated until the popup's onCreate runs.
   */
  public AccountShareCenterPopUp(Context context, ShareSession shareSession) {
    super(context, shareSession);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(shareSession, "params");
  }

  @Override // com.ll.llgame.module.chat.view.pop_up.ShareGroupChatCenterPopUp
  public View createContentView(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflated with no parent and attachToParent false, because the base adds the returned root to
    // its customViewContainer with MATCH_PARENT layout params.
    ViewAccountShareCenterBinding inflatedBinding = ViewAccountShareCenterBinding.inflate(LayoutInflater.from(context),
        null, false);
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ViewAccountShareCenterBi\u2026om(context), null, false)");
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
  public MessageHolder buildShareMessage(GroupInfo groupInfo, ShareParamType1 shareParamType1,
      String extMessage) {
    Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
    Intrinsics.checkNotNullParameter(shareParamType1, "shareParam");
    Intrinsics.checkNotNullParameter(extMessage, "extMessage");
    // Every attachment field is copied from the share parameter except two: status, which is fixed
    // at 1, and msg, which takes the user's extra text.
    ShareAccountAttachment shareAccountAttachment = new ShareAccountAttachment();
    shareAccountAttachment.setShareMode(shareParamType1.getShareMode());
    shareAccountAttachment.setTitle(shareParamType1.getTitle());
    shareAccountAttachment.setShareText(shareParamType1.getShareText());
    shareAccountAttachment.setStatus(1);
    shareAccountAttachment.setSummary(shareParamType1.getSummary());
    shareAccountAttachment.setShareScene(shareParamType1.getShareScene());
    shareAccountAttachment.setShareType(shareParamType1.getShareType());
    shareAccountAttachment.setMsg(extMessage);
    // The message goes to the session named by the group's groupDesc. It carries extMessage both
    // as its content and inside the attachment, and uses shareMode as its sequence value.
    MessageConverter.MessageParams createParams = MessageConverter.Companion.getInstance().createParams();
    createParams.setSessionId(groupInfo.getGroupDesc());
    createParams.setMsgType(ChatMsgType.MsgType_SmallAccountExchange_Share);
    createParams.setContent(extMessage);
    createParams.setSequence(shareParamType1.getShareMode());
    createParams.setAttachment(shareAccountAttachment);
    return createParams.build2();
  }

  @Override // com.ll.llgame.module.chat.view.pop_up.ShareGroupChatCenterPopUp
  public void bindData(ShareParamType1 shareParamType1) {
    Intrinsics.checkNotNullParameter(shareParamType1, "data");
    ViewAccountShareCenterBinding viewAccountShareCenterBinding = this.subBinding;
    if (viewAccountShareCenterBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    // The icon is loaded from the parameter's title value, together with default_icon.
    viewAccountShareCenterBinding.shareGroupChatAccountIcon.setImage(shareParamType1.getTitle(),
        R.drawable.default_icon);
    ViewAccountShareCenterBinding viewAccountShareCenterBinding2 = this.subBinding;
    if (viewAccountShareCenterBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    TextView shareGroupChatAccountName = viewAccountShareCenterBinding2.shareGroupChatAccountName;
    Intrinsics.checkNotNullExpressionValue(shareGroupChatAccountName, "subBinding.shareGroupChatAccountName");
    shareGroupChatAccountName.setText(shareParamType1.getShareText());
    ViewAccountShareCenterBinding viewAccountShareCenterBinding3 = this.subBinding;
    if (viewAccountShareCenterBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    TextView shareGroupChatAccountGameName = viewAccountShareCenterBinding3.shareGroupChatAccountGameName;
    Intrinsics.checkNotNullExpressionValue(shareGroupChatAccountGameName, "subBinding.shareGroupChatAccountGameName");
    // goods_app_name is a format string filled in with the summary.
    shareGroupChatAccountGameName.setText(getResources().getString(R.string.goods_app_name,
        shareParamType1.getSummary()));
    ViewAccountShareCenterBinding viewAccountShareCenterBinding4 = this.subBinding;
    if (viewAccountShareCenterBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    TextView shareAccountResumeDesc = viewAccountShareCenterBinding4.shareAccountResumeDesc;
    Intrinsics.checkNotNullExpressionValue(shareAccountResumeDesc, "subBinding.shareAccountResumeDesc");
    // account_share_consume is formatted with the shareType value after it passes through
    // PriceFormatter, then parsed as HTML, so markup in that string resource styles the text.
    shareAccountResumeDesc.setText(StringUtils.fromHtml(AppContext.getContext()
        .getString(R.string.account_share_consume,
            PriceFormatter.format(shareParamType1.getShareType(), 2))));
    // bill_rmb_amount_reduce is formatted with shareScene after it passes through PriceFormatter.
    // The span code below needs the result to have at least one character.
    String priceText = StringUtils
        .format(getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormatter
            .format(shareParamType1.getShareScene(), 2));
    // The first character is drawn at 10dp and the rest at 17dp. The true flag makes the sizes dp,
    // and SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at a span edge does not take its size.
    // For a 6-character priceText the spans cover 0..1 and 1..6. An empty priceText makes the
    // first setSpan throw.
    SpannableString spannableString = new SpannableString(priceText);
    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ViewAccountShareCenterBinding viewAccountShareCenterBinding5 = this.subBinding;
    if (viewAccountShareCenterBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subBinding");
      throw null;
    }
    TextView shareAccountPrice = viewAccountShareCenterBinding5.shareAccountPrice;
    Intrinsics.checkNotNullExpressionValue(shareAccountPrice, "subBinding.shareAccountPrice");
    shareAccountPrice.setText(spannableString);
  }

  /**
   * Throws UninitializedPropertyAccessException if called before createContentView has run.
   */
  public final ViewAccountShareCenterBinding getSubBinding() {
    ViewAccountShareCenterBinding viewAccountShareCenterBinding = this.subBinding;
    if (viewAccountShareCenterBinding != null) {
      return viewAccountShareCenterBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("subBinding");
    throw null;
  }

  /**
   * Rejects null, so this setter can never clear the field.
   */
  public final void setSubBinding(ViewAccountShareCenterBinding viewAccountShareCenterBinding) {
    Intrinsics.checkNotNullParameter(viewAccountShareCenterBinding, "<set-?>");
    this.subBinding = viewAccountShareCenterBinding;
  }
}
