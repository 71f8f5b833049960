/*
 * Builds a BottomSheetDialog from a view binding and fixes the four channels it offers. A channel
 * tap dismisses the sheet and then calls ChannelUtil.share with the given content. The caller is
 * the one that shows the dialog.
 */
package com.ll.llgame.ui.share.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.basic.share.params.ShareParams;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.databinding.WidgetShareDialogBinding;
import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.quanquanyouxi.apk.R;

import java.util.Arrays;

import lib.common.share.ChannelUtil;

/**
 * The share sheet of a web page: WeChat, Moments, QQ and QZone, and a cancel button. A chosen
 * channel closes the sheet and sends the page there; the content's listener is told the outcome.
 */
public final class ShareDialogUtil {

    private ShareDialogUtil() {
    }

    /** The sheet, not yet shown. */
    public static Dialog createShareDialog(Activity activity, final ShareParams content) {
        WidgetShareDialogBinding binding = WidgetShareDialogBinding.inflate(activity.getLayoutInflater());
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // The content must be set before the next lines run, since the root's parent exists only
        // once the dialog has wrapped the root.
        dialog.setContentView(binding.getRoot());
        // The sheet draws its own background, corners included.
        binding.getRoot().setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog);
        ((View) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);

        binding.shareDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                dialog.cancel();
            }
        });
        binding.shareChannelLayout.setChannels(Arrays.asList(ChannelUtil.CHANNEL_WECHAT_FRIEND,
                ChannelUtil.CHANNEL_WECHAT_TIMELINE, ChannelUtil.CHANNEL_QQ_FRIEND,
                ChannelUtil.CHANNEL_QQ_ZONE));
        binding.shareChannelLayout.setShareChannelClick(new ShareChannelLayout.OnShareChannelListener() {
            @Override
            public void onChannelClick(int channel) {
                // Dismissed before sharing so the sheet is already gone when the share channel
                // takes over.
                dialog.dismiss();
                ChannelUtil.share(content, channel);
            }
        });
        return dialog;
    }
}
