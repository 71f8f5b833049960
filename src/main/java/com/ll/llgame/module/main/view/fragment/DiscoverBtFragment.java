/*
 * A page fragment lists feed items from a DiscoverBtPresenter, used through the FeedPresenter
 * interface. The adapter's load request stores its callback in pendingLoadMoreCallback and asks
 * the presenter to fill it. loadMore and a NewUserGiftEvent both reuse that stored callback to
 * load again. onCreateView registers with ChatNavigator and EventBus, and onDestroyView undoes
 * both and detaches the presenter. The presenter is created only in onViewCreated, so each reload
 * path checks it for null.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.FragmentDiscoverBtBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.adapter.DiscoverBtAdapter;
import com.quanquanyouxi.apk.R;

import app.client.core.common.navigator.ChatNavigator;
import com.ll.llgame.core.login.LoginStateListener;
import app.feed.DiscoverView;
import app.feed.FeedPresenter;
import app.discover.DiscoverBtPresenter;
import app.client.core.module.data.model.NewUserGiftEvent;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DiscoverBtFragment extends BasePageFragment
        implements DiscoverView, LoginStateListener {

    public DiscoverBtAdapter adapter;
    /**
     * Holds the last callback the adapter handed to onLoadData; it stays null until the adapter
     * first asks for data, and until then reload requests are ignored.
     */
    public DataCallback<ItemData> pendingLoadMoreCallback;
    public FragmentDiscoverBtBinding binding;

    public FeedPresenter presenter;

    @Override
    public void loadMore(int recommendPage) {
        if (pendingLoadMoreCallback == null || presenter == null) {
            return;
        }
        presenter.loadData(pendingLoadMoreCallback);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentDiscoverBtBinding.inflate(inflater, container, false);

        // The fragment is registered here, before onViewCreated creates the presenter, so login or
        // event callbacks arriving in between meet the null checks on presenter.
        ChatNavigator.getInstance().addListener(this);


        EventBus.getDefault().register(this);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }

        // EventBus unregistration mirrors the registration in onCreateView; a recreated view
        // registers again in onCreateView.
        EventBus.getDefault().unregister(this);
        ChatNavigator.getInstance().removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetNewUserGiftEventHandle(NewUserGiftEvent event) {

        // When a new-user gift event arrives on the main thread, the list is loaded again through
        // the stored callback, provided the adapter has already requested data once.
        if (pendingLoadMoreCallback != null && presenter != null) {
            presenter.loadData(pendingLoadMoreCallback);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached to this fragment before the adapter is wired, so the first
        // load request from the adapter finds a presenter.
        presenter = new DiscoverBtPresenter();
        presenter.attach(this);

        adapter = new DiscoverBtAdapter();
        adapter.setLoadMoreEnable(false);

        RecyclerView fragmentBtPage = binding.fragmentBtPage;
        fragmentBtPage.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public final void onLoadData(int page, int pageSize,
                    DataCallback<ItemData> callback) {
                // The callback is stored before loading so that later calls to loadMore and gift
                // events can deliver fresh data to this same request.
                pendingLoadMoreCallback = callback;

                FeedPresenter presenter = DiscoverBtFragment.this.presenter;
                if (presenter != null) {
                    presenter.loadData(callback);
                }

            }
        });

        final EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(getContext());
        emptyView.setEmptyText(R.string.state_common_no_data);

        adapter.setEmptyViewConfig(emptyView);

        binding.fragmentBtPage.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view,
                            RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildLayoutPosition(view);
                        // Only the first row gets a 10 dp top gap; all other rows keep zero
                        // offsets.
                        if (position == 0) {
                            outRect.top = ScreenUtils
                                    .dp2px(AppContext.getContext(), 10.0F);
                        }
                    }
                });

        RecyclerView fragmentBtPage2 = binding.fragmentBtPage;
        // The adapter is attached last, after its load listener and empty view are set, so its
        // first data request goes through that listener.
        fragmentBtPage2.setAdapter(adapter);


    }
}
