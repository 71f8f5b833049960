/*
 * Stand-in for the app's customised RecyclerView adapter library: a fork of
 * BaseRecyclerViewAdapterHelper with paging through a LoadDataListener and page-state views, which
 * no registry serves. This package (BaseQuickAdapter, BaseViewHolder,
 * BaseNestedScrollViewQuickAdapter, LoadDataListener, DataCallback, entity.ItemData,
 * entity.IExpandable, state.EmptyViewConfig) is a small working replacement with the members the
 * app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type RecyclerView adapter over a list of ItemData rows. The subclass creates a holder for
 * each view type in onCreateDefViewHolder; the adapter binds each row with setData(item).
 *
 * <p>Paging: once the adapter is attached to a RecyclerView (or its LoadDataListener is set after
 * that), it asks the listener for the first page, onLoadData(0, pageSize, callback); the first
 * page replaces the rows. While load-more is enabled, scrolling to the end of the list asks for
 * the next page at start = the number of rows loaded so far, and the page is appended. A page
 * shorter than the page size is the last one. reload() starts again from the first page.
 *
 * <p>States: with an EmptyViewConfig and no rows, the config's state view is shown as the only
 * row: loading while the first page loads, empty when a load brings no rows, failure or no network
 * when it fails (a tap reloads). With refresh enabled, pulling the list down at its top reloads it.
 */
public abstract class BaseQuickAdapter<T extends ItemData, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    private static final int STATE_VIEW_TYPE = 0x10000555;
    private static final int DEFAULT_PAGE_SIZE = 15;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final List<T> data = new ArrayList<>();
    private LoadDataListener<T> loadDataListener;
    private EmptyViewConfig emptyViewConfig;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean loadMoreEnable = true;
    private boolean refreshEnable;
    private boolean useEmpty = true;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private boolean requested;
    private boolean loading;
    private boolean hasMore = true;
    private boolean loadMorePosted;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!loadMorePosted && !rv.canScrollVertically(1) && !rv.canScrollHorizontally(1)) {
                // onScrolled also runs inside a layout pass, where the list must not change.
                loadMorePosted = true;
                rv.post(() -> {
                    loadMorePosted = false;
                    loadMore();
                });
            }
        }
    };

    private final RecyclerView.OnItemTouchListener pullToRefresh = new RecyclerView.SimpleOnItemTouchListener() {
        private float downY;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = e.getY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP && refreshEnable
                    && !rv.canScrollVertically(-1) && e.getY() - downY > rv.getHeight() / 5f) {
                reload();
            }
            return false;
        }
    };

    /** Creates the holder of a row of this view type (ItemData.getItemType). */
    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    /** Inflates a row layout for onCreateDefViewHolder. */
    public View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the rows. */
    public void setNewData(List<? extends T> list) {
        // The rows are copied into the adapter's own list, unlike BaseRecyclerViewAdapterHelper's
        // setNewData, which keeps the list it is given. Later changes to the passed list therefore
        // do not reach this adapter.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        showRowsOrEmpty();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        if (data.isEmpty()) {
            showRowsOrEmpty();
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /** Inserts the sub rows of the IExpandable row at this position after it. */
    @SuppressWarnings("unchecked")
    public void expand(int position, boolean animate) {
        IExpandable<?> parent = expandable(position);
        if (parent == null || parent.isExpanded()) {
            return;
        }
        parent.setExpanded(true);
        List<T> subItems = (List<T>) parent.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            data.addAll(position + 1, subItems);
        }
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Removes the sub rows that follow the IExpandable row at this position. */
    public void collapse(int position, boolean animate) {
        IExpandable<?> parent = expandable(position);
        if (parent == null || !parent.isExpanded()) {
            return;
        }
        parent.setExpanded(false);
        List<?> subItems = parent.getSubItems();
        int count = subItems == null ? 0 : Math.min(subItems.size(), data.size() - position - 1);
        data.subList(position + 1, position + 1 + count).clear();
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
    }

    private IExpandable<?> expandable(int position) {
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof IExpandable)) {
            return null;
        }
        return (IExpandable<?>) data.get(position);
    }

    public void setOnLoadDataListener(LoadDataListener<T> listener) {
        loadDataListener = listener;
        if (recyclerView != null && !requested) {
            loadFirstPage();
        }
    }

    public void setEmptyViewConfig(EmptyViewConfig config) {
        emptyViewConfig = config;
        if (config != null) {
            config.setRetry(this::reload);
        }
        notifyDataSetChanged();
    }

    public EmptyViewConfig getEmptyViewConfig() {
        return emptyViewConfig;
    }

    /** Whether the state view is shown when there are no rows (default true). */
    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    /** Whether scrolling to the end loads the next page (default true). */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** Whether pulling the list down at its top reloads it (default false). */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    /** Number of rows asked for in each page request (default 15). */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Loads the list again from the first page; the rows stay until that page arrives. */
    public void reload() {
        if (loadDataListener != null) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        requested = true;
        hasMore = true;
        if (data.isEmpty()) {
            setState(EmptyViewConfig.STATE_LOADING);
            notifyDataSetChanged();
        }
        request(0);
    }

    /** Asks for the next page if paging is on, the last page was full and no page is loading. */
    protected void loadMore() {
        if (loadMoreEnable && hasMore && !loading && requested && loadDataListener != null
                && !data.isEmpty()) {
            request(data.size());
        }
    }

    private void request(int start) {
        loading = true;
        loadDataListener.onLoadData(start, pageSize, new PageCallback(start));
    }

    /** The adapter's answer to one page request. */
    private final class PageCallback implements DataCallback<T> {
        private final int start;

        PageCallback(int start) {
            this.start = start;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onDataLoaded(List<ItemData> list) {
            loading = false;
            int size = list == null ? 0 : list.size();
            hasMore = size > 0 && size >= pageSize;
            int from = start == 0 ? 0 : data.size();
            if (start == 0) {
                data.clear();
            }
            if (size > 0) {
                data.addAll((List<T>) (List<?>) list);
            }
            showRowsOrEmpty();
            if (from == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(from, size);
            }
        }

        @Override
        public void onLoadFailed(int code, String message) {
            loading = false;
            Context context = context();
            if (!TextUtils.isEmpty(message) && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            if (data.isEmpty()) {
                setState(isNetworkAvailable(context) ? EmptyViewConfig.STATE_ERROR
                        : EmptyViewConfig.STATE_NO_NETWORK);
                notifyDataSetChanged();
            }
        }
    }

    private void showRowsOrEmpty() {
        setState(data.isEmpty() ? EmptyViewConfig.STATE_EMPTY : EmptyViewConfig.STATE_NONE);
    }

    private void setState(int state) {
        if (emptyViewConfig != null) {
            emptyViewConfig.setPageState(state);
        }
    }

    private Context context() {
        return recyclerView != null ? recyclerView.getContext() : null;
    }

    private static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private boolean isStateRowShown() {
        return data.isEmpty() && useEmpty && emptyViewConfig != null && emptyViewConfig.isShownInList()
                && emptyViewConfig.getPageState() != EmptyViewConfig.STATE_NONE;
    }

    @Override
    public int getItemCount() {
        return isStateRowShown() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isStateRowShown() ? STATE_VIEW_TYPE : data.get(position).getItemType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == STATE_VIEW_TYPE) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder<Object>(frame);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.mAdapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == STATE_VIEW_TYPE) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View stateView = emptyViewConfig.getView(frame.getContext());
            if (stateView.getParent() != frame) {
                if (stateView.getParent() != null) {
                    ((ViewGroup) stateView.getParent()).removeView(stateView);
                }
                frame.addView(stateView);
            }
            return;
        }
        holder.mAdapter = this;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                if (onItemClickListener != null && clicked != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, clicked);
                }
            });
        }
        holder.setData(data.get(position));
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        attachPaging(recyclerView);
        recyclerView.addOnItemTouchListener(pullToRefresh);
        if (loadDataListener != null && !requested) {
            loadFirstPage();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(endListener);
        recyclerView.removeOnItemTouchListener(pullToRefresh);
        this.recyclerView = null;
    }

    /** Starts paging on scroll to the end of this RecyclerView. */
    protected void attachPaging(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(endListener);
    }
}
