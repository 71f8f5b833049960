/*
 * Reloads the anchor list activity's adapter when its page state manager reports state 3 or 4; all
 * other states are ignored.
 */
package com.ll.llgame.module.gift.view.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.state.EmptyViewConfig;

public final class LoadStateListener implements EmptyViewConfig.PageStateListener {

    public final BaseAnchorListActivity activity;

    @Override
    public final void onStateChanged(int state) {
        // The adapter is fetched from the activity on each change, so initRecyclerView must have
        // assigned it by then.
        if (state == 4 || state == 3) {
            this.activity.getAdapter().reload();
        }
    }

    public LoadStateListener(BaseQuickAdapter<?, ?> baseQuickAdapter, BaseAnchorListActivity baseAnchorListActivity) {
        this.activity = baseAnchorListActivity;
    }
}
