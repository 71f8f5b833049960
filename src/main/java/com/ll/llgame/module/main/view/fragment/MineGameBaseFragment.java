/*
 * Provides the shared list behind the mine page's game tabs. onCreateView builds a RecyclerView
 * with MineGameAdapter, whose load requests pass a sign-in check before reaching the subclass's
 * loadData. The fragment also stays registered on EventBus while its view exists, and a
 * RefreshMineGameEvent makes the adapter reload. Subclasses reuse that reload through
 * onRefreshMineGame.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.adapter.MineGameAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.client.core.module.data.model.RefreshMineGameEvent;
import app.init.UserInfoManager;

/**
 * A my-games tab of the mine page: a list its subclass loads page by page, empty for a signed-out
 * user, loaded again when the mine page is pulled to refresh.
 */
public abstract class MineGameBaseFragment extends BasePageFragment {
    /**
     * Null until onCreateView runs; onRefreshMineGame checks it for that reason.
     */
    private MineGameAdapter adapter;

    /** Loads the page of rows starting at start into the callback. */
    protected abstract void loadData(int start, int count, DataCallback<ItemData> callback);

    /** Text shown when the list has no rows. */
    protected abstract int getEmptyText();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MineGameAdapter();
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(inflater.getContext());
        // The empty text comes from the subclass and is read once, when the view is built.
        emptyView.setEmptyText(getEmptyText());
        adapter.setEmptyViewConfig(emptyView);
        adapter.setOnLoadDataListener((start, count, callback) -> {
            // A signed-out user gets an empty page straight away and loadData is never called, so
            // subclasses may assume a signed-in user.
            if (!UserInfoManager.getUserInfo().isLogined()) {
                callback.onDataLoaded(new ArrayList<>());
                return;
            }
            loadData(start, count, callback);
        });
        list.setAdapter(adapter);
        // register(this) also picks up subscriber methods declared in subclasses, such as the
        // reservation tab's.
        EventBus.getDefault().register(this);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineGame(RefreshMineGameEvent event) {
        if (adapter != null) {
            adapter.reload();
        }
    }
}
