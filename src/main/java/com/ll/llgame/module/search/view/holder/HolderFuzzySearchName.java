/*
 * Binds a suggested keyword row: it shows the keyword and, on a tap, posts a new LabelHolder
 * carrying that keyword on the default EventBus.
 */
package com.ll.llgame.module.search.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.data.model.LabelHolder;
import app.search.model.SearchKeywordItem;

/**
 * Suggested keyword while typing a search; tapping it posts a LabelHolder with the keyword, which
 * the search screen searches.
 */
public class HolderFuzzySearchName extends BaseViewHolder<SearchKeywordItem> {

    private final TextView text;

    public HolderFuzzySearchName(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.holder_fuzzy_search_name_text);
    }

    @Override
    public void setData(final SearchKeywordItem data) {
        super.setData(data);
        text.setText(data.getKeyword());
        // data is final and captured, so the posted label is this bind's keyword;
        // SearchMainActivity receives it on the main thread, puts it in the box and searches it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LabelHolder event = new LabelHolder();
                event.setLabel(data.getKeyword());
                EventBus.getDefault().post(event);
            }
        });
    }
}
