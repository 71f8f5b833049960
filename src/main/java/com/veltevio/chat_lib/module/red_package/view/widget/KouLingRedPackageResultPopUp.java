/*
 * Fills the shared red packet result layout from a kou-ling text message's attachment. The name
 * field gets a fixed heading and the tip gets the message text. The amount is set only when
 * positive, and the gain records only when the attachment has them. The close button dismisses the
 * pop-up.
 */
package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

import app.chat.attachment.CustomTextAttachment;
import app.chat.attachment.RedPacketBaseAttachment;
import app.chat.item.ContentHolder;

/**
 * The result of claiming a kou-ling red packet: whether the user got one (the result text), the
 * amount, and who got what.
 */
public final class KouLingRedPackageResultPopUp extends BaseRedPackagePopUp {

    private final ContentHolder<CustomTextAttachment> holder;

    public KouLingRedPackageResultPopUp(Context context, ContentHolder<CustomTextAttachment> holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public RedPacketBaseAttachment getRedPackageAttach() {
        // The base pop-up works on this attachment, so a CustomTextAttachment serves as the red
        // packet attachment here.
        return holder.getContent();
    }

    @Override
    public void bindViews() {
        // Inflated straight into the base's container with attachToRoot true, so root is that
        // container and the ids below are looked up inside it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_user_red_package_result,
                centerPopupContainer, true);
        CustomTextAttachment attachment = holder.getContent();
        ((TextView) root.findViewById(R.id.red_package_result_nick_name)).setText("口令红包");
        ((TextView) root.findViewById(R.id.red_package_result_tip)).setText(attachment.getText());
        RedPackageInfoModel info = attachment.getRedPacketInfo();
        // With no info, or an amount of 0 or less, the money field keeps whatever the layout gives
        // it.
        if (info != null && info.getRedPackageMoney() > 0) {
            ((TextView) root.findViewById(R.id.red_package_result_money)).setText(String.valueOf(info.getRedPackageMoney()));
        }
        if (attachment.getRecords() != null) {
            ((RedPackageGainRecordView) root.findViewById(R.id.red_package_result_records)).setData(attachment.getRecords());
        }
        root.findViewById(R.id.red_package_result_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
