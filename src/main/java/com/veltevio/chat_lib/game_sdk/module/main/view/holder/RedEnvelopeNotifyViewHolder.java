/*
 * Binds a RedEnvelopeNotifyData row. It restarts the countdown view with the data's end time,
 * current time and countdown listener, then shows or hides the notify view by the data's flag.
 * Data of any other type leaves the row as it was.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder;

import android.view.View;

import com.veltevio.chat_lib.databinding.ViewRedEnvelopeNotifyBinding;

import app.chat.sdk.model.RedEnvelopeNotifyData;
import app.chat.sdk.module.main.redpackage.data.RedPackageScrollData;

public final class RedEnvelopeNotifyViewHolder extends RedPackageScrollBaseHolder {


    private final ViewRedEnvelopeNotifyBinding binding;

    public RedEnvelopeNotifyViewHolder(View itemView) {
        super(itemView);
        binding = ViewRedEnvelopeNotifyBinding.bind(itemView);
    }

    @Override
    public void bindData(RedPackageScrollData data) {
        if (data instanceof RedEnvelopeNotifyData) {
            // Every bind goes on with the countdown to the data's end time by the clock.
            binding.timeCountDown.startCountDown(((RedEnvelopeNotifyData) data).getEndTime(), data.getCurrentTime(), ((RedEnvelopeNotifyData) data).getCountDownListener());
            // GONE also frees the notify view's layout space. The click listener is attached only
            // when the data supplies one.
            if (((RedEnvelopeNotifyData) data).isShowNotify()) {
                binding.redPackageNotify.setVisibility(View.VISIBLE);
                if (((RedEnvelopeNotifyData) data).getNotifyClickListener() != null) {
                    binding.redPackageNotify.setOnClickListener(((RedEnvelopeNotifyData) data).getNotifyClickListener());
                }
            } else {
                binding.redPackageNotify.setVisibility(View.GONE);
            }
        }
    }
}
