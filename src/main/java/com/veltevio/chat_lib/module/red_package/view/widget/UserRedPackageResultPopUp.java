/*
 * Builds an opened red packet's result from the holder's attachment. It shows the sender's details
 * for a member's red packet, plus the amount, the tip and one tappable view per quick reply from
 * the red packet info, and any gain records already attached. bindViews ends with
 * attachRedPackage, and a later onGainRecordsLoaded replaces the record list through the kept
 * records field. A reply tap hands its view to the holder's callback and closes the pop-up.
 */
package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

import app.chat.attachment.RedPacketAttachment2;
import app.chat.attachment.RedPacketBaseAttachment;
import app.chat.item.ContentHolder;

/**
 * An opened red packet: who sent it, what the user got (amount and the server's tip), the quick
 * replies offered (a tap hands the reply to the holder's callback, which sends it) and who got
 * what, loaded when the pop-up opens.
 */
public final class UserRedPackageResultPopUp extends BaseRedPackagePopUp {

    private final ContentHolder<? extends RedPacketBaseAttachment> holder;
    /**
     * Kept from bindViews so onGainRecordsLoaded can fill the list later; null until bindViews has
     * run.
     */
    private RedPackageGainRecordView records;

    public UserRedPackageResultPopUp(Context context, ContentHolder<? extends RedPacketBaseAttachment> holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public RedPacketBaseAttachment getRedPackageAttach() {
        return holder.getContent();
    }

    @Override
    public void bindViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_user_red_package_result,
                centerPopupContainer, true);
        CommonImageView avatar = root.findViewById(R.id.red_package_result_avatar);
        TextView nickName = root.findViewById(R.id.red_package_result_nick_name);
        TextView money = root.findViewById(R.id.red_package_result_money);
        TextView tip = root.findViewById(R.id.red_package_result_tip);
        LinearLayout replies = root.findViewById(R.id.red_package_result_replies);
        records = root.findViewById(R.id.red_package_result_records);
        RedPacketBaseAttachment attachment = holder.getContent();
        if (attachment instanceof RedPacketAttachment2) {
            RedPacketAttachment2 userRedPacket = (RedPacketAttachment2) attachment;
            avatar.setImage(userRedPacket.getUserIcon(), R.drawable.ic_chat_default_head);
            nickName.setText(userRedPacket.getNickname());
        }
        // A null attachment leaves every field as the layout has it and adds no replies.
        RedPackageInfoModel info = attachment != null ? attachment.getRedPacketInfo() : null;
        if (info != null) {
            // Amounts of 0 or less clear the field instead of showing 0.
            money.setText(info.getRedPackageMoney() > 0 ? String.valueOf(info.getRedPackageMoney()) : "");
            tip.setText(info.getRedPackageTip());
            // Reply views are appended in the order the info gives them, each built by replyView.
            for (String reply : info.getRedPackageReply()) {
                replies.addView(replyView(reply));
            }
        }
        if (attachment != null && attachment.getRecords() != null) {
            // Records already on the attachment show at once; the ones loaded later replace them.
            records.setData(attachment.getRecords());
        }
        root.findViewById(R.id.red_package_result_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after records is assigned, so a later onGainRecordsLoaded has a list to fill.
        attachRedPackage();
    }

    private TextView replyView(String reply) {
        final TextView view = new TextView(getContext());
        view.setText(reply);
        view.setTextColor(0xFF272B37);
        view.setTextSize(13);
        view.setBackgroundResource(R.drawable.bg_quick_reply_content);
        // 8dp in pixels: at density 2 that gives 16px above and below, 32px at the sides and an
        // 8px top margin.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding / 2;
        view.setLayoutParams(params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getCallback() != null) {
                    // The callback receives the TextView itself rather than the reply string.
                    holder.getCallback().onReply(view);
                }
                // The pop-up closes on every reply tap, with or without a callback.
                dismiss();
            }
        });
        return view;
    }

    /** The records were loaded. */
    @Override
    public void onGainRecordsLoaded(RedPacketBaseAttachment redPackage) {
        super.onGainRecordsLoaded(redPackage);
        // The checks cover a call before bindViews and a result without records; in both cases the
        // shown list stays as it was.
        if (records != null && redPackage.getRecords() != null) {
            records.setData(redPackage.getRecords());
        }
    }
}
