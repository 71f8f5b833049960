/*
 * Shared base for gift list pages: it inflates a common list layout, sets up a vertical
 * RecyclerView with spacing rules and a GiftAdapter, and leaves fetching to the subclass's
 * loadData. onCreateView stores the binding, then onViewCreated calls initRecyclerView, which
 * creates the adapter and starts loading. The adapter is attached to the RecyclerView only later,
 * in onPageLazyStart, which also registers the fragment as a listener with ChatNavigator;
 * onDestroy removes it again. Reading binding or adapter before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.ll.llgame.module.gift.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.gift.adapter.GiftAdapter;

import app.base.util.ScreenUtils;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.core.login.LoginStateListener;
import app.client.core.common.navigator.ChatNavigator;
import app.anchor.callback.AnchorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class GiftBaseFragment extends BasePageFragment implements AnchorMarker, LoginStateListener {
    /**
     * Set in onCreateView; holds the fragmentCommonList RecyclerView that every list step uses.
     */
    public FragmentCommonListBinding binding;
    /**
     * Created in initRecyclerView; every accessor below throws if it is read earlier.
     */
    public GiftAdapter adapter;

    public final GiftAdapter getAdapter() {
        GiftAdapter giftAdapter = this.adapter;
        if (giftAdapter != null) {
            return giftAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Called at the end of initRecyclerView, after the adapter and its empty-view config exist.
     */
    public abstract void loadData();

    /**
     * Passed to the adapter's EmptyViewConfig when the list is set up.
     */
    public abstract String getPageName();

    /**
     * Counts entries in the adapter's data list; requires initRecyclerView to have run.
     */
    public int getListItemCount() {
        GiftAdapter giftAdapter = this.adapter;
        if (giftAdapter != null) {
            return giftAdapter.getData().size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Must run after onCreateView has set the binding. Each call builds a fresh GiftAdapter and
     * adds another spacing decoration. It does not attach the adapter to the RecyclerView;
     * onPageLazyStart does that.
     */
    public final void initRecyclerView() {
        FragmentCommonListBinding fragmentCommonListBinding = this.binding;
        if (fragmentCommonListBinding != null) {
            RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            FragmentCommonListBinding fragmentCommonListBinding2 = this.binding;
            if (fragmentCommonListBinding2 != null) {
                fragmentCommonListBinding2.fragmentCommonList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                        Intrinsics.checkNotNullParameter(rect, "outRect");
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(recyclerView, "parent");
                        Intrinsics.checkNotNullParameter(state, "state");
                        // With three items, position 0 gets 5dp on top, positions 1 and 2 get
                        // 10dp, and position 2 also gets 15dp below. A single-item list gets both
                        // 5dp on top and 15dp below.
                        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                        // the first item gets a smaller top gap, the last one an extra bottom gap
                        if (childLayoutPosition == 0) {
                            rect.top = ScreenUtils.dp2px(GiftBaseFragment.this.getContext(), 5.0f);
                        } else {
                            rect.top = ScreenUtils.dp2px(GiftBaseFragment.this.getContext(), 10.0f);
                        }
                        // The item count comes from the adapter attached to the parent
                        // RecyclerView, so this asserts that one is attached whenever offsets are
                        // computed.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter!!");
                        if (childLayoutPosition == adapter.getItemCount() - 1) {
                            rect.bottom = ScreenUtils.dp2px(GiftBaseFragment.this.getContext(), 15.0f);
                        }
                    }
                });
                this.adapter = new GiftAdapter();
                // The empty-view config receives the context and page name before it is handed to
                // the adapter, and loadData runs only after that.
                EmptyViewConfig stateController = new EmptyViewConfig();
                stateController.setContext(getContext());
                stateController.setPageName(getPageName());
                GiftAdapter giftAdapter = this.adapter;
                if (giftAdapter != null) {
                    giftAdapter.setEmptyViewConfig(stateController);
                    loadData();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentCommonListBinding fragmentCommonListBinding = FragmentCommonListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentCommonListBinding, "FragmentCommonListBindin…flater, container, false)");
        this.binding = fragmentCommonListBinding;
        if (fragmentCommonListBinding != null) {
            return fragmentCommonListBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addListener call made in onPageLazyStart.
        ChatNavigator.getInstance().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // List setup waits until the view exists, because initRecyclerView reads the binding
        // created in onCreateView.
        initRecyclerView();
    }

    @Override
    public void onLoginStateChanged(int state) {
        if (state == 1 || state == 2) {
            GiftAdapter giftAdapter = this.adapter;
            if (giftAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (giftAdapter != null && giftAdapter.getEmptyViewConfig() != null) {
                GiftAdapter giftAdapter2 = this.adapter;
                if (giftAdapter2 != null) {
                    giftAdapter2.reload();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Asks the adapter to reload; throws if called before initRecyclerView.
     */
    public void refreshList() {
        GiftAdapter giftAdapter = this.adapter;
        if (giftAdapter != null) {
            giftAdapter.reload();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        ChatNavigator.getInstance().addListener(this);
        FragmentCommonListBinding fragmentCommonListBinding = this.binding;
        if (fragmentCommonListBinding != null) {
            RecyclerView recyclerView = fragmentCommonListBinding.fragmentCommonList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentCommonList");
            GiftAdapter giftAdapter = this.adapter;
            if (giftAdapter != null) {
                recyclerView.setAdapter(giftAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
