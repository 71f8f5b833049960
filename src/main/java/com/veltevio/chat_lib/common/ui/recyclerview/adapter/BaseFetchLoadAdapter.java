/*
 * Backs a RecyclerView with a list that grows by pages at its top and by single items at its
 * bottom. Binding one of the first rows posts one request to the loader. The fetching flag blocks
 * further requests until loadMoreComplete, fetchMoreComplete or finishFetch clears it, and a last
 * page turns fetching off until setLoader or clearData. A scroll listener keeps the scrolling flag
 * that every convert call receives. The list passed in is used as is, so a change the giver makes
 * to it needs its own notify call.
 */
package com.veltevio.chat_lib.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.im.kit.common.view.list.config.MessageRenderConfig;

/**
 * The NIM UIKit's list adapter that pages older items in at its top: when the list shows its first
 * rows (within the render config's offset), it asks the loader set with setLoader for more; the
 * answer comes back through loadMoreComplete, fetchMoreComplete (no more to fetch) or finishFetch
 * (the fetch failed). The list it is given is its data and stays shared with the giver.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Asked for older items when the list reaches its top. */
    public interface FetchMoreListener {
        void loadMore();
    }

    protected final RecyclerView recyclerView;
    protected final Context context;
    protected final List<T> data;

    private FetchMoreListener loader;
    private MessageRenderConfig renderConfig = new MessageRenderConfig();
    /**
     * True from the moment a request is posted until one of the completion methods runs; while it
     * is true, no further request is posted.
     */
    private boolean fetching;
    /**
     * Cleared by fetchMoreComplete with noMore; set again only by setLoader and clearData.
     */
    private boolean fetchEnabled = true;
    /**
     * True while the list is dragged or settling, false once it is idle.
     */
    private boolean scrolling;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data, Context context) {
        this.recyclerView = recyclerView;
        // A null list is replaced by an empty ArrayList that only this adapter holds.
        this.data = data != null ? data : new ArrayList<T>();
        this.context = context;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    /** Shows item in holder. */
    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    /** The layout of a row of viewType. */
    protected abstract int getLayoutId(int viewType);

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so that layout params come from the RecyclerView, but not
        // attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    /** A plain BaseViewHolder; override for an adapter whose rows use a subclass. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position), position, scrolling);
        // Example: with fetchMoreOffset 2, binding position 0, 1 or 2 posts one request, while
        // position 3 never does; a second top row bound before the answer arrives is skipped
        // because fetching is already true.
        if (loader != null && fetchEnabled && !fetching && position <= renderConfig.fetchMoreOffset) {
            // Set before posting so that binds between now and the runnable's run do not post
            // again.
            fetching = true;
            // Asked after the bind, outside the layout pass the bind runs in.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    loader.loadMore();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Position of the last item; -1 when there is none. */
    public int getBottomDataPosition() {
        // With five items this is 4.
        return data.size() - 1;
    }

    public void setRenderConfig(MessageRenderConfig renderConfig) {
        this.renderConfig = renderConfig;
    }

    /** Sets who is asked for older items; fetching starts anew. */
    public void setLoader(FetchMoreListener loader) {
        this.loader = loader;
        // Clearing both flags lets the new loader be asked on the next top bind, even if the
        // previous one never answered.
        fetching = false;
        fetchEnabled = true;
    }

    /**
     * Older items arrived: they go before the others. first is true for the first page, which
     * fills the list at once.
     */
    public void loadMoreComplete(List<T> older, boolean first) {
        fetching = false;
        // Example: 10 items and 20 older ones put the older ones at positions 0 to 19 and the
        // former first item at 20.
        data.addAll(0, older);
        if (first) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(0, older.size());
        }
    }

    /** The last items arrived (those given go before the others); noMore stops further fetches. */
    public void fetchMoreComplete(List<T> items, boolean noMore) {
        fetching = false;
        if (noMore) {
            fetchEnabled = false;
        }
        // An empty list changes no data and sends no notification.
        if (!items.isEmpty()) {
            data.addAll(0, items);
            notifyItemRangeInserted(0, items.size());
        }
    }

    /** The fetch ended without items; the top asks again when it shows next. */
    public void finishFetch() {
        fetching = false;
    }

    /** Adds the items at the end. */
    public void appendData(List<T> items) {
        // Example: 10 items plus 3 appended give start 10, so positions 10 to 12 are notified.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Adds the item at the end. */
    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /** Shows the item at position again. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** Empties the list; fetching starts anew. */
    public void clearData() {
        data.clear();
        fetching = false;
        fetchEnabled = true;
        notifyDataSetChanged();
    }
}
