/*
 * Base for per-item binders. The adapter is fixed at construction and reachable through
 * getAdapter. Subclasses implement convert, which the adapter calls for each row with the row's
 * holder, its item, its position and the scrolling flag.
 */
package base.chat.kit.common.ui.recycler.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;

/**
 * The NIM UIKit's recycler item holder: one per list item, made by its adapter, which hands it the
 * row's view holder and the item to show (convert).
 */
public abstract class ItemViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {

    private final T adapter;

    public ItemViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    /** Shows data in holder's views; isScrolling while the list is being scrolled. */
    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
