/*
 * Shows the outcome of a kou-ling red packet claim in a result layout that stays hidden until
 * show() fills and reveals it. The views are built once in setupContent. show() reads the
 * attachment from params on every call, so it must come after construction. The close button hides
 * the view through the base class's hide().
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view;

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
 * The result of claiming a kou-ling red packet, as an overlay over the game (game SDK mode): the
 * result text, the amount and who got what.
 */
public final class KouLingRedPackageResultView extends BaseRedPackageView {

    /**
     * The text attachment whose text, red packet info and gain records fill the view.
     */
    private final ContentHolder<CustomTextAttachment> params;
    private View root;

    public KouLingRedPackageResultView(Context context, ContentHolder<CustomTextAttachment> params) {
        super(context);
        this.params = params;
    }

    @Override
    public RedPacketBaseAttachment getRedPackageAttach() {
        return params.getContent();
    }

    /** Runs from the base constructor, before params is set: only the views are built here. */
    @Override
    public void setupContent() {
        // Inflated with attachToRoot true, so the returned root is this view itself, with the
        // layout added as its child.
        root = LayoutInflater.from(getContext()).inflate(R.layout.view_user_red_package_result, this, true);
        ((TextView) root.findViewById(R.id.red_package_result_nick_name)).setText("口令红包");
        root.findViewById(R.id.red_package_result_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Starts hidden; only show() makes it visible.
        setVisibility(View.GONE);
    }

    /** Shows the claim's result. */
    public void show() {
        CustomTextAttachment attachment = params.getContent();
        ((TextView) root.findViewById(R.id.red_package_result_tip)).setText(attachment.getText());
        RedPackageInfoModel info = attachment.getRedPacketInfo();
        // The amount is written only when info exists and is above zero; an amount of 0, for
        // example, keeps whatever text the money view already has.
        if (info != null && info.getRedPackageMoney() > 0) {
            ((TextView) root.findViewById(R.id.red_package_result_money)).setText(String.valueOf(info.getRedPackageMoney()));
        }
        // Records are set only when present; null leaves the record view untouched.
        if (attachment.getRecords() != null) {
            ((RedPackageGainRecordView) root.findViewById(R.id.red_package_result_records)).setData(attachment.getRecords());
        }
        setVisibility(View.VISIBLE);
    }
}
