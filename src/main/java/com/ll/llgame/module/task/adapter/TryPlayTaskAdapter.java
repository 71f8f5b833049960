/*
 * Feeds the try-play task list inside a NestedScrollView, picking a task-row or title-row holder
 * from each item's view type. Items must report type 1001 or 1002; any other type throws when its
 * holder is created.
 */
package com.ll.llgame.module.task.adapter;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.task.adapter.holder.TryPlayTaskHolder;
import com.ll.llgame.module.task.adapter.holder.TryPlayTitleHolder;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.entity.ItemData;

public class TryPlayTaskAdapter extends
        BaseNestedScrollViewQuickAdapter<ItemData, BaseViewHolder> {

    public TryPlayTaskAdapter(NestedScrollView nestedScrollView) {
        super(nestedScrollView);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            // task item
            case 1001:
                return new TryPlayTaskHolder(getItemView(R.layout.holder_try_play_task_item, parent));

            // title item
            case 1002:
                return new TryPlayTitleHolder(getItemView(R.layout.holder_try_play_title, parent));

            default:
                // A failure here means an ItemData reported a view type that has no layout mapped
                // to it.
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
