/*
 * Binds a KouLingRedPackageData row. It fills the kou_ling_tip string with the data's kou ling,
 * colors and bolds a range of the result, and wires the send button to a ContentClickListener for
 * the same data. Data of any other type leaves the row's views as they were.
 */
package com.veltevio.chat_lib.game_sdk.module.main.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderKouLingRedPackageBinding;

import app.chat.sdk.module.main.redpackage.data.KouLingRedPackageData;
import app.chat.sdk.module.main.redpackage.data.RedPackageScrollData;

/**
 * @description : 口令红包的样式
 */
public final class KouLingRedPackageHolder extends RedPackageScrollBaseHolder {

    private final HolderKouLingRedPackageBinding binding;

    public KouLingRedPackageHolder(View itemView) {
        super(itemView);
        binding = HolderKouLingRedPackageBinding.bind(itemView);
    }

    @Override
    public void bindData(RedPackageScrollData data) {
        if (data instanceof KouLingRedPackageData) {
            ViewGroup viewGroup = binding.getRoot();
            Context tempContext = viewGroup.getContext();
            String tip = tempContext.getResources().getString(R.string.kou_ling_tip);
            tip = String.format(tip, ((KouLingRedPackageData) data).getKouLing());
            SpannableString spanned = new SpannableString(tip);
            int color = tempContext.getResources().getColor(R.color.color_fc564c);
            // Both spans cover the same range, from index 2 up to but not including the kou ling's
            // length plus 4. A 3-character kou ling gives [2, 7). setSpan throws unless the
            // formatted tip is at least that long.
            spanned.setSpan(new ForegroundColorSpan(color), 2,
                    2 + ((KouLingRedPackageData) data).getKouLing().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 2,
                    ((KouLingRedPackageData) data).getKouLing().length() + 2 + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvKouLingContent.setText(spanned);
            // A new listener on each bind keeps the button tied to the row's current data after
            // the holder is reused for another item.
            binding.btnSendKouLing.setOnClickListener(new ContentClickListener(data));
        }
    }
}
