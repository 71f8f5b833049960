/*
 * Builds a title bar, a description line and a vertical task list. On each bind it refills them
 * from the RewardItem, with one text line per try-play task.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.discover.item.RewardItem;
import app.model.TryPlayTaskInfo;

/**
 * The reward-games module (RewardItem): title with the task count, its description and one line
 * per try-play task (name and reward coins).
 */
public class HolderReward extends BaseViewHolder<RewardItem> {
    private final RowViews.TitleBar titleBar;
    private final TextView desc;
    private final LinearLayout tasks;

    public HolderReward(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        titleBar = new RowViews.TitleBar(itemView);
        desc = RowViews.text(itemView.getContext(), 13, "#5F6672");
        itemView.addView(desc);
        tasks = new LinearLayout(itemView.getContext());
        tasks.setOrientation(LinearLayout.VERTICAL);
        itemView.addView(tasks);
    }

    @Override
    public void setData(RewardItem data) {
        super.setData(data);
        titleBar.title.setText(data.getTitle());
        // String.valueOf is needed because TextView.setText with an int looks up a string resource
        // by that id.
        titleBar.hint.setText(String.valueOf(data.getRewardCount()));
        // Hides the action slot and clears its listener, since this module has no action.
        titleBar.bind(null, null);
        desc.setText(data.getTitleDesc());
        tasks.removeAllViews();
        if (data.getRewardList() == null) {
            return;
        }
        for (TryPlayTaskInfo task : data.getRewardList()) {
            TextView line = RowViews.text(itemView.getContext(), 14, "#333333");
            // A task named A with 50 coins shows as "A  +50". Every line gets 6dp of top padding
            // to space the list.
            line.setText(task.getName() + "  +" + task.getCoin());
            line.setPadding(0, RowViews.dp(itemView.getContext(), 6), 0, 0);
            tasks.addView(line);
        }
    }
}
