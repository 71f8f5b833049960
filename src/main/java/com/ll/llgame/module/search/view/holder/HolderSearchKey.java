/*
 * Rebuilds a flow of keyword tags on every bind. The old tags are removed, then one styled
 * TextView is created for each keyword. Each tag gets its own click handler, which posts that
 * keyword through the default EventBus.
 */
package com.ll.llgame.module.search.view.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import app.base.util.ScreenUtils;
import app.data.model.LabelHolder;
import app.search.model.KeywordGroupItem;

/**
 * Keyword group row of the search screen (hot keywords or history): one tag per keyword; tapping
 * a tag posts a LabelHolder with the keyword, which the search screen searches.
 */
public class HolderSearchKey extends BaseViewHolder<KeywordGroupItem> {

    /**
     * The container that lays the tags out; its children always belong to the most recently bound
     * item.
     */
    private final FlowLayout flow;

    public HolderSearchKey(View itemView) {
        super(itemView);
        flow = itemView.findViewById(R.id.holder_search_key_flow);
    }

    @Override
    public void setData(KeywordGroupItem data) {
        super.setData(data);
        // Removing every child first keeps a recycled holder from showing the previous group's
        // tags, so a null keyword list leaves the row empty.
        flow.removeAllViews();
        if (data.getKeywords() == null) {
            return;
        }
        // Padding and margin are converted from dp to pixels once per bind rather than once per
        // tag.
        int padH = ScreenUtils.dp2px(mContext, 12f);
        int padV = ScreenUtils.dp2px(mContext, 5f);
        int margin = ScreenUtils.dp2px(mContext, 5f);
        for (final String keyword : data.getKeywords()) {
            TextView tag = new TextView(mContext);
            tag.setText(keyword);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(0xFF666666);
            // A single line per tag keeps every tag the same height whatever the keyword's length.
            tag.setMaxLines(1);
            tag.setBackgroundResource(R.drawable.bg_search_key_tag);
            tag.setPadding(padH, padV, padH, padV);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets the same margin on all four sides.
            params.setMargins(margin, margin, margin, margin);
            tag.setLayoutParams(params);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // keyword is final, so each listener captures its own tag's keyword, and every
                    // tap posts a fresh LabelHolder.
                    LabelHolder event = new LabelHolder();
                    event.setLabel(keyword);
                    EventBus.getDefault().post(event);
                }
            });
            flow.addView(tag);
        }
    }
}
