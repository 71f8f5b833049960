/*
 * Binds a RedPacketAttachment to a red card. Every bind refreshes the attachment's red packet info
 * from LocalRedPackageHelper, so the card's look follows what is stored for this message. A tap
 * builds a ContentHolder with this holder as its callback and opens one of two XPopup popups. On
 * onOpenSuccess the info is saved, the message is updated in NIM, the card is rebound and the
 * popup flow runs again.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp;

import app.chat.attachment.RedPacketAttachment;
import app.chat.item.ContentHolder;
import chat.redpacket.util.LocalRedPackageHelper;

/**
 * An official red packet: a red card with its name and whether the user has opened it (kept in
 * the message's local extension). A tap shows it unopened (cover) or opened (result); once opened
 * the result is kept with the message and shown.
 */
public final class MsgViewHolderOfficialRedPackage extends MsgViewHolderBase implements ContentHolder.ContentCallback {

    private View card;
    private ImageView icon;
    private TextView name;
    private TextView state;

    public MsgViewHolderOfficialRedPackage(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_red_package;
    }

    @Override
    public void bindSubView(View subItemView) {
        card = subItemView.findViewById(R.id.official_red_package_card);
        icon = subItemView.findViewById(R.id.official_red_package_icon);
        name = subItemView.findViewById(R.id.official_red_package_name);
        state = subItemView.findViewById(R.id.official_red_package_state);
    }

    @Override
    public void bindContentView() {
        RedPacketAttachment attachment = attachment();
        // Replaces whatever info the attachment carried with the locally stored info. onItemClick
        // reads the status set here, so bindContentView must have run before a tap.
        attachment.setRedPacketInfo(LocalRedPackageHelper.Companion.getInstance().getRedPackageInfo(getMessage()));
        // An empty or null name falls back to the default title.
        name.setText(TextUtils.isEmpty(attachment.getName()) ? "官方红包" : attachment.getName());
        // Status 1 gives the has_open icon and background; any other status gives the no_open
        // ones.
        if (attachment.getRedPacketInfo().getRedPackageStatus() == 1) {
            state.setText("红包已打开");
            icon.setImageResource(R.drawable.ic_red_package_has_open);
            card.setBackgroundResource(R.drawable.bg_red_package_has_open);
        } else {
            state.setText("打开红包");
            icon.setImageResource(R.drawable.ic_red_package_no_open);
            card.setBackgroundResource(R.drawable.bg_red_package_no_open);
        }
    }

    @Override
    public boolean isUserBubble() {
        return false;
    }

    /**
     * Transparent on both sides, so only the card's own background shows.
     */
    @Override
    public int leftBackground() {
        return R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void onItemClick() {
        RedPacketAttachment attachment = attachment();
        ContentHolder<RedPacketAttachment> holder = new ContentHolder<>();
        holder.setContent(attachment);
        // The popup can call back into this holder as its ContentCallback.
        holder.setCallback(this);
        Context context = card.getContext();
        // Chosen by the same status as in bindContentView: 1 opens the result popup, anything else
        // opens the cover popup.
        BasePopupView popup = attachment.getRedPacketInfo().getRedPackageStatus() == 1
                ? new UserRedPackageResultPopUp(context, holder)
                : new UserRedPackageCoverPopUp(context, holder);
        // Not dismissed by outside touches, and destroyed on dismiss, so each tap builds a fresh
        // popup.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    /** Keeps the opened result with the message, shows the card opened and the result. */
    @Override
    public void onOpenSuccess() {
        RedPacketAttachment attachment = attachment();
        // Stores the attachment's current info under this message; bindContentView reads it back
        // on every later bind.
        LocalRedPackageHelper.Companion.getInstance().saveRedPackageInfo(getMessage(), attachment.getRedPacketInfo());
        // Persists the message itself through NIM's MsgService.
        NIMClient.getService(MsgService.class).updateIMMessage(getMessage());
        bindContentView();
        // Runs after the rebind, so the popup is chosen from the status just saved.
        onItemClick();
    }

    /** The official red packet offers no quick replies. */
    @Override
    public void onReply(TextView view) {
    }

    private RedPacketAttachment attachment() {
        return (RedPacketAttachment) getMessage().getAttachment();
    }
}
