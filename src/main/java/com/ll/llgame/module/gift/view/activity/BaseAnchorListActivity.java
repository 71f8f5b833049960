/*
 * Base for list screens with an anchor indicator. Subclasses supply the adapter, the
 * AnchorLoadCallback presenter, the arguments and the initial list data, and this class wires them
 * together. onCreate inflates the binding and reads the game id and GameInfo from the intent, then
 * runs initArguments and initRecyclerView, which ends by calling initListData. Page requests from
 * the adapter go to the presenter's notifyLoaded. setAnchors and setSelected fill the indicator
 * and scroll the list, sharing pendingScroll, scrollTarget and indicatorSyncEnabled with the
 * scroll listener.
 */
package com.ll.llgame.module.gift.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.databinding.CommonAnchorListViewBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.AnchorIndicator;

import app.model.GameInfo;
import app.model.net.PageView;
import app.anchor.callback.AnchorLoadCallback;
import app.anchor.callback.AnchorView;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import app.widget.recycler.adapter.quick.state.PageStateManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseAnchorListActivity extends BaseActivity implements AnchorView {
    /**
     * Set at the start of onCreate; getBinding and the list methods throw if it is read earlier.
     */
    public CommonAnchorListViewBinding binding;
    /**
     * Set from createAdapter in initRecyclerView; a null result makes initRecyclerView throw.
     */
    public BaseQuickAdapter<?, ?> adapter;
    /**
     * Created before the adapter so the load-data listener can reach it on the first request.
     */
    public AnchorLoadCallback presenter;
    /**
     * The same instance both lays out the list and answers the visible-position queries in
     * onScrolled and setSelected.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Stays 0 unless the intent carries INTENT_KEY_OF_GAME_ID; page loads use it only when
     * softData is null.
     */
    public long gameId;
    /**
     * Parsed from the INTENT_KEY_OF_SOFT_DATA_GIFT bytes; stays null when that extra is absent or
     * parsing fails.
     */
    public GameInfo softData;
    /**
     * True while a scroll toward a target below the visible rows is in flight; the next onScrolled
     * consumes it.
     */
    public boolean pendingScroll;
    /**
     * The position that setSelected retries when pendingScroll is consumed.
     */
    public int scrollTarget;
    /**
     * While false, scrolling does not move the indicator; setSelected clears it and an idle scroll
     * state sets it again.
     */
    public boolean indicatorSyncEnabled = true;

    /**
     * Called from initRecyclerView; must not return null.
     */
    public abstract BaseQuickAdapter<?, ?> createAdapter();

    public abstract AnchorLoadCallback createPresenter();

    /**
     * Runs before initRecyclerView, after the intent fields have been parsed.
     */
    public abstract void initArguments();

    /**
     * Called last in initRecyclerView, after the adapter, load listener and scroll listener are in
     * place.
     */
    public abstract void initListData();

    /**
     * Overrides must call super, because this creates the presenter, adapter and layout manager
     * that the accessors and setSelected depend on.
     */
    @CallSuper
    public void initRecyclerView() {
        this.presenter = createPresenter();
        BaseQuickAdapter<?, ?> createAdapter = createAdapter();
        this.adapter = createAdapter;
        if (createAdapter != null) {
            createAdapter.setLoadMoreEnable(false);
            BaseQuickAdapter<?, ?> baseQuickAdapter = this.adapter;
            if (baseQuickAdapter != null) {
                // The PageStateManager attaches to the root layout and the RecyclerView, then
                // serves as the adapter's empty-view config; its LoadStateListener reloads the
                // adapter on some states.
                PageStateManager pageStateManager = new PageStateManager();
                CommonAnchorListViewBinding commonAnchorListViewBinding = this.binding;
                if (commonAnchorListViewBinding != null) {
                    LinearLayout root = commonAnchorListViewBinding.getRoot();
                    CommonAnchorListViewBinding commonAnchorListViewBinding2 = this.binding;
                    if (commonAnchorListViewBinding2 != null) {
                        pageStateManager.attach(root, commonAnchorListViewBinding2.recycleList);
                        pageStateManager.setPageName(getPageName());
                        baseQuickAdapter.setLoadMoreEnable(false);
                        pageStateManager.setStateListener(new LoadStateListener(baseQuickAdapter, this));
                        baseQuickAdapter.setEmptyViewConfig(pageStateManager);
                        // Each page request's offset, count and completion callback go unchanged
                        // to the presenter, together with the resolved id.
                        baseQuickAdapter.setOnLoadDataListener(new LoadDataListener() {
                            @Override
                            public final void onLoadData(int offset, int count, DataCallback callback) {
                                // prefer the id of the passed-in data, fall back to the game id from the intent
                                GameInfo record = BaseAnchorListActivity.this.getSoftData();
                                long id = record != null ? record.getId() : BaseAnchorListActivity.this.getGameId();
                                AnchorLoadCallback anchorLoadCallback = BaseAnchorListActivity.this.presenter;
                                if (anchorLoadCallback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                    throw null;
                                }
                                Intrinsics.checkNotNullExpressionValue(callback, "onLoadDataCompleteCallback");
                                anchorLoadCallback.notifyLoaded(id, offset, count, callback);
                            }
                        });
                        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        CommonAnchorListViewBinding commonAnchorListViewBinding3 = this.binding;
                        if (commonAnchorListViewBinding3 != null) {
                            RecyclerView recyclerView = commonAnchorListViewBinding3.recycleList;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleList");
                            LinearLayoutManager linearLayoutManager = this.layoutManager;
                            if (linearLayoutManager != null) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                                CommonAnchorListViewBinding commonAnchorListViewBinding4 = this.binding;
                                if (commonAnchorListViewBinding4 != null) {
                                    RecyclerView recyclerView2 = commonAnchorListViewBinding4.recycleList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycleList");
                                    BaseQuickAdapter<?, ?> baseQuickAdapter2 = this.adapter;
                                    if (baseQuickAdapter2 != null) {
                                        recyclerView2.setAdapter(baseQuickAdapter2);
                                        CommonAnchorListViewBinding commonAnchorListViewBinding5 = this.binding;
                                        if (commonAnchorListViewBinding5 != null) {
                                            commonAnchorListViewBinding5.recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                @Override
                                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                                    super.onScrollStateChanged(recyclerView, newState);
                                                    // Indicator tracking resumes only after any
                                                    // scroll, programmatic or not, has come to rest.
                                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                        BaseAnchorListActivity.this.indicatorSyncEnabled = true;
                                                    }
                                                }

                                                @Override
                                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                                    super.onScrolled(recyclerView, dx, dy);
                                                    // the target was off screen; align it once the smooth scroll has brought it in
                                                    if (BaseAnchorListActivity.this.pendingScroll) {
                                                        BaseAnchorListActivity.this.pendingScroll = false;
                                                        BaseAnchorListActivity baseAnchorListActivity = BaseAnchorListActivity.this;
                                                        baseAnchorListActivity.setSelected(baseAnchorListActivity.scrollTarget);
                                                    }
                                                    // Uses the first partly visible position, so a row
                                                    // whose top has scrolled away stays current until it
                                                    // leaves completely. On an empty list, NO_POSITION
                                                    // (-1) is passed through.
                                                    if (BaseAnchorListActivity.this.indicatorSyncEnabled) {
                                                        LinearLayoutManager linearLayoutManager = BaseAnchorListActivity.this.layoutManager;
                                                        if (linearLayoutManager == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                                                            throw null;
                                                        }
                                                        BaseAnchorListActivity.this.updateIndicator(linearLayoutManager.findFirstVisibleItemPosition());
                                                    }
                                                }
                                            });
                                            initListData();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Arguments are set up before the list, so initRecyclerView and initListData run with them
     * already in place.
     */
    public final void initPage() {
        initArguments();
        initRecyclerView();
    }

    /**
     * Each extra is read on its own, so a GameInfo parse failure keeps a gameId that was already
     * read. Any exception is printed and swallowed, and the fields keep their defaults.
     */
    public final void parseIntent() {
        try {
            if (getIntent() != null) {
                if (getIntent().hasExtra("INTENT_KEY_OF_GAME_ID")) {
                    this.gameId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_ID", 0);
                }
            }
            if (getIntent() != null && getIntent().hasExtra("INTENT_KEY_OF_SOFT_DATA_GIFT")) {
                this.softData = GameInfo.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_OF_SOFT_DATA_GIFT"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the given position as current in the anchor indicator; onScrolled calls it while
     * tracking is on.
     */
    public void updateIndicator(int position) {
        CommonAnchorListViewBinding commonAnchorListViewBinding = this.binding;
        if (commonAnchorListViewBinding != null) {
            commonAnchorListViewBinding.anchorIndicator.setCurrentPosition(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The activity itself is returned as the page view.
     */
    @Override
    public PageView getInfo() {
        return this;
    }

    @Override
    public void setAnchors(List<AnchorIndicator.Builder> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        CommonAnchorListViewBinding commonAnchorListViewBinding = this.binding;
        if (commonAnchorListViewBinding != null) {
            commonAnchorListViewBinding.anchorIndicator.setIndicatorData(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void setSelected(int position) {
        // Tracking pauses so the animation's passing positions don't overwrite the chosen anchor
        // in the indicator; it resumes at SCROLL_STATE_IDLE.
        this.indicatorSyncEnabled = false;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        if (linearLayoutManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        int findLastVisibleItemPosition = linearLayoutManager2.findLastVisibleItemPosition();
        if (position < findFirstCompletelyVisibleItemPosition) {
            CommonAnchorListViewBinding commonAnchorListViewBinding = this.binding;
            if (commonAnchorListViewBinding != null) {
                commonAnchorListViewBinding.recycleList.smoothScrollToPosition(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (position <= findLastVisibleItemPosition) {
            LinearLayoutManager linearLayoutManager3 = this.layoutManager;
            if (linearLayoutManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            }
            // The target is on screen, so its view must exist. Scrolling by its top offset, for
            // example 240px, brings its top edge up to the list's top.
            View findViewByPosition = linearLayoutManager3.findViewByPosition(position);
            Intrinsics.checkNotNull(findViewByPosition);
            Intrinsics.checkNotNullExpressionValue(findViewByPosition, "layoutManager.findViewByPosition(position)!!");
            int top = findViewByPosition.getTop();
            CommonAnchorListViewBinding commonAnchorListViewBinding2 = this.binding;
            if (commonAnchorListViewBinding2 != null) {
                commonAnchorListViewBinding2.recycleList.smoothScrollBy(0, top);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // target lies below the visible range: scroll it into view first and finish in onScrolled
            CommonAnchorListViewBinding commonAnchorListViewBinding3 = this.binding;
            if (commonAnchorListViewBinding3 != null) {
                commonAnchorListViewBinding3.recycleList.smoothScrollToPosition(position);
                // On each later onScrolled the target is retried. While it is still below the
                // visible rows, the scroll is issued again and the flag set again; once it is on
                // screen, the middle branch aligns it.
                this.scrollTarget = position;
                this.pendingScroll = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonAnchorListViewBinding commonAnchorListViewBinding = CommonAnchorListViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(commonAnchorListViewBinding, "CommonAnchorListViewBind…g.inflate(layoutInflater)");
        this.binding = commonAnchorListViewBinding;
        if (commonAnchorListViewBinding != null) {
            setContentView(commonAnchorListViewBinding.getRoot());
            parseIntent();
            initPage();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Given to the PageStateManager created in initRecyclerView.
     */
    public abstract String getPageName();

    /**
     * Throws if read before initRecyclerView assigns the adapter; LoadStateListener reaches the
     * adapter through this.
     */
    public final BaseQuickAdapter<?, ?> getAdapter() {
        BaseQuickAdapter<?, ?> baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            return baseQuickAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final CommonAnchorListViewBinding getBinding() {
        CommonAnchorListViewBinding commonAnchorListViewBinding = this.binding;
        if (commonAnchorListViewBinding != null) {
            return commonAnchorListViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final long getGameId() {
        return this.gameId;
    }

    /**
     * Null when the intent had no GameInfo or parsing failed; the load listener then falls back to
     * gameId.
     */
    public final GameInfo getSoftData() {
        return this.softData;
    }
}
