/*
 * onCreateView inflates the shared layout and keeps the tip bar and the RecyclerView with a linear
 * layout manager. onViewCreated then runs the subclass hooks in a fixed order: createPresenter,
 * then an ExchangeRecordAdapter set up with getEmptyText, then bindLoadCallback, bindItemClicks
 * and bindTopBar. createPresenter runs before the adapter exists, so it must not touch adapter;
 * the later hooks can. The adapter is attached to the RecyclerView only in onPageLazyStart, so no
 * records load until the page first starts.
 */
package com.ll.llgame.module.exchange.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter;
import com.quanquanyouxi.apk.R;

/**
 * A page of the exchange records: an optional tip bar over a paged record list. The subclass
 * makes its presenter, gives the list's loader, row clicks and empty text, and fills the tip bar.
 * The list is put on screen when the page first starts.
 */
public abstract class BaseExchangeRecordFragment extends BasePageFragment {
    /**
     * Created in onViewCreated after createPresenter; subclasses set its loader and clicks through
     * it in their bind hooks.
     */
    protected BaseQuickAdapter<ItemData, BaseViewHolder<?>> adapter;
    private View topBar;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_exchange_record, container, false);
        topBar = root.findViewById(R.id.exchange_record_top_bar);
        recyclerView = root.findViewById(R.id.exchange_record_recycler_view);
        // The layout manager is set at inflation, while the adapter waits for onPageLazyStart.
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first, so the hooks below can use the presenter it makes.
        createPresenter();
        adapter = new ExchangeRecordAdapter();
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(getContext());
        // getEmptyText is read only once, here; a later change to its value does not reach this
        // adapter.
        emptyView.setEmptyText(getEmptyText());
        adapter.setEmptyViewConfig(emptyView);
        bindLoadCallback();
        bindItemClicks();
        // Both TextViews come from the shared layout; the default bindTopBar leaves them
        // untouched.
        bindTopBar((TextView) view.findViewById(R.id.exchange_record_top_text),
                (TextView) view.findViewById(R.id.exchange_record_top_action));
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        // recyclerView is null until onCreateView has run, so a lazy start before then attaches
        // nothing.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /** Shows or hides the tip bar (View.VISIBLE / View.GONE). */
    public void setTopBarVisibility(int visibility) {
        // Before onCreateView the bar is null, and the call is ignored rather than remembered.
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
    }

    /** Gives the adapter its page loader. */
    protected abstract void bindLoadCallback();

    /** Sets the adapter's row and child-view clicks. */
    protected abstract void bindItemClicks();

    /** The text shown when there are no records. */
    protected abstract String getEmptyText();

    protected abstract void createPresenter();

    /** Fills the tip bar's text and action; it stays hidden unless the subclass shows it. */
    protected void bindTopBar(TextView txtTop, TextView txtTopAction) {
    }

    /** Reloads the records from the first page. */
    public abstract void refreshList();
}
