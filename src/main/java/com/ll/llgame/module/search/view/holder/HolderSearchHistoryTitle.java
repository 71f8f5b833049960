/*
 * Wires the history title row's clear button and binds no data of its own. A tap posts a
 * DeleteSearchHistoryEvent on the default EventBus, and subscribers elsewhere do the clearing.
 */
package com.ll.llgame.module.search.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;

import app.client.core.module.data.model.DeleteSearchHistoryEvent;
import app.search.model.HistoryTitleItem;

/**
 * Title row of the search history; its clear button posts DeleteSearchHistoryEvent, on which the
 * search presenter asks for confirmation and clears the history.
 */
public class HolderSearchHistoryTitle extends BaseViewHolder<HistoryTitleItem> {

    public HolderSearchHistoryTitle(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.holder_search_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no payload, and every subscriber to this event type receives
                // it.
                EventBus.getDefault().post(new DeleteSearchHistoryEvent());
            }
        });
    }
}
