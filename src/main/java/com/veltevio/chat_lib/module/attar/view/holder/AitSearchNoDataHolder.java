/*
 * Binds the row shown when a search finds nothing. The item's title goes into a formatted string
 * resource, and the result is written to the row's only text view.
 */
package com.veltevio.chat_lib.module.attar.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderAitSearchNoDataBinding;

import app.team.member.model.PinnedSectionHeaderItem;

public final class AitSearchNoDataHolder extends BaseViewHolder<PinnedSectionHeaderItem> {
    public final HolderAitSearchNoDataBinding binding;

    public AitSearchNoDataHolder(View itemView) {
        super(itemView);
        HolderAitSearchNoDataBinding bind = HolderAitSearchNoDataBinding.bind(itemView);
        binding = bind;
    }

    @Override
    public void setData(PinnedSectionHeaderItem data) {
        super.setData(data);
        TextView textView = binding.tvAitSearchNoData;
        LinearLayout linearLayout = binding.getRoot();
        Context context = linearLayout.getContext();
        // The title fills the format argument of ait_search_no_data_tip, so the message follows
        // the query each time the row is rebound. The context comes from the root layout.
        textView.setText(context.getResources().getString(R.string.ait_search_no_data_tip, data.getTitle()));
    }
}
