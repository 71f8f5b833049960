/*
 * Abstract centered popup that confirms sharing an item into a group chat and then opens that chat
 * carrying the share message. onCreate inflates the dialog binding into centerPopupContainer.
 * bindViews then fills in the group name and avatar, adds the subclass's createContentView into
 * customViewContainer and calls bindData, and bindClickListeners wires cancel and OK. This order
 * lets subclasses set up their own binding in createContentView before bindData reads it. On OK,
 * the subclass's buildShareMessage turns the session's share parameter and the typed extra text
 * into a MessageHolder, which is handed to GroupChatSessionActivity.
 */
package com.ll.llgame.module.chat.view.pop_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;
import com.ll.llgame.databinding.DialogShareGroupChatCenterBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.quanquanyouxi.apk.R;

import app.chat.message2.MessageHolder;
import app.group.model.GroupInfo;
import app.group.model.ShareSession;

import app.base.util.NetworkUtils;
import app.util.ToastUtils;
import app.eventbus.Analytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareGroupChatCenterPopUp<T> extends CenterPopupView {

  /**
   * Null until onCreate. bindViews, bindClickListeners and the OK handler skip their work when it,
   * or a child they need, is null, instead of throwing.
   */
  public DialogShareGroupChatCenterBinding binding;
  /**
   * Supplies the group and the share parameter. The parameter is cast to T without a check, so it
   * must be the subclass's type, or the subclass's bindData and buildShareMessage throw
   * ClassCastException.
   */
  public final ShareSession params;

  public ShareGroupChatCenterPopUp(Context context, ShareSession shareSession) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(shareSession, "params");
    this.params = shareSession;
  }

  public final void bindClickListeners() {
    final TextView okText;
    TextView cancelText;
    DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding = this.binding;
    if (!(dialogShareGroupChatCenterBinding == null || (cancelText = dialogShareGroupChatCenterBinding.cancelText) == null)) {
      cancelText.setOnClickListener(new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
          ShareGroupChatCenterPopUp.this.dismiss();
          Analytics.getInstance().getReporter().report(2974);
        }
      });
    }
    DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding2 = this.binding;
    if (!(dialogShareGroupChatCenterBinding2 == null || (okText = dialogShareGroupChatCenterBinding2.okText) == null)) {
      okText.setOnClickListener(new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
          // With no network the popup stays open after the toast, and no message is built or sent.
          if (!NetworkUtils.isNetworkAvailable(ShareGroupChatCenterPopUp.this.getContext())) {
            ToastUtils.show(R.string.gp_game_no_net);
            return;
          }
          // Defaults to an empty string and takes the input's text whenever an Editable is
          // present. String.valueOf turns that Editable into a plain String.
          String extMessage = "";
          DialogShareGroupChatCenterBinding binding = ShareGroupChatCenterPopUp.this.getBinding();
          EditText input = binding != null ? binding.extraDescInput : null;
          if ((input != null ? input.getText() : null) != null) {
            DialogShareGroupChatCenterBinding binding2 = ShareGroupChatCenterPopUp.this.getBinding();
            EditText input2 = binding2 != null ? binding2.extraDescInput : null;
            extMessage = String.valueOf(input2 != null ? input2.getText() : null);
          }
          // The popup is dismissed first. The chat activity then gets the group's createTime,
          // groupId and groupName along with the built message.
          ShareGroupChatCenterPopUp.this.dismiss();
          ShareGroupChatCenterPopUp<T> shareGroupChatCenterPopUp = ShareGroupChatCenterPopUp.this;
          MessageHolder shareMessage = shareGroupChatCenterPopUp.buildShareMessage(shareGroupChatCenterPopUp.getParams().getGroupInfo(), (T) ShareGroupChatCenterPopUp.this.getParams().getShareParam(), extMessage);
          GroupChatSessionActivity.Launcher launcher = GroupChatSessionActivity.Launcher;
          Context context = ShareGroupChatCenterPopUp.this.getContext();
          Intrinsics.checkNotNullExpressionValue(context, "context");
          launcher.startActivityWithMessage(context, ShareGroupChatCenterPopUp.this.getParams().getGroupInfo().getCreateTime(),
              ShareGroupChatCenterPopUp.this.getParams().getGroupInfo().getGroupId(),
              ShareGroupChatCenterPopUp.this.getParams().getGroupInfo().getGroupName(), shareMessage);
          Analytics.getInstance().getReporter().report(2975);
        }
      });
    }
  }

  public final void bindViews() {
    FrameLayout customViewContainer;
    DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding = this.binding;
    TextView groupNameText = dialogShareGroupChatCenterBinding != null ? dialogShareGroupChatCenterBinding.groupNameText : null;
    if (groupNameText != null) {
      groupNameText.setText(this.params.getGroupInfo().getGroupName());
    }
    DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding2 = this.binding;
    CommonImageView groupIcon = dialogShareGroupChatCenterBinding2 != null ? dialogShareGroupChatCenterBinding2.groupIcon : null;
    if (groupIcon != null) {
      groupIcon.setImage(this.params.getGroupInfo().getGroupAvatar(),
          R.drawable.default_icon);
    }
    // MATCH_PARENT in both directions, so the content fills the container.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding3 = this.binding;
    if (!(dialogShareGroupChatCenterBinding3 == null
        || (customViewContainer = dialogShareGroupChatCenterBinding3.customViewContainer) == null)) {
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // createContentView runs here, before bindData below. If the container is null it is
      // skipped, and a subclass bindData that reads its own binding then throws.
      customViewContainer.addView(createContentView(context), layoutParams);
    }
    bindData((T) this.params.getShareParam());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // attachToParent is true, so the dialog layout goes straight into centerPopupContainer.
    this.binding = DialogShareGroupChatCenterBinding.inflate(LayoutInflater.from(getContext()),
        this.centerPopupContainer, true);
    bindViews();
    bindClickListeners();
    Analytics.getInstance().getReporter().report(2973);
  }

  public abstract MessageHolder buildShareMessage(GroupInfo groupInfo, T shareParam, String extMessage);

  public abstract void bindData(T data);

  public abstract View createContentView(Context context);

  public final DialogShareGroupChatCenterBinding getBinding() {
    return this.binding;
  }

  public final ShareSession getParams() {
    return this.params;
  }

  public final void setBinding(DialogShareGroupChatCenterBinding dialogShareGroupChatCenterBinding) {
    this.binding = dialogShareGroupChatCenterBinding;
  }

  @Override
  public void addInnerContent() {
  }
}
