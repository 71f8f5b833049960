/*
 * Caches an item's child views by id so repeated lookups skip findViewById, and offers a chainable
 * visibility setter built on that cache.
 */
package com.veltevio.chat_lib.common.ui.recyclerview.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public final SparseArray<View> views = new SparseArray<>();

    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * A miss calls findViewById and stores the result. A null result reads back as null, so an id
     * that is not in the layout is looked up again on each call. The cast is unchecked, so asking
     * for the wrong type fails at the caller.
     */
    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.rootView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * Hidden means GONE, so the view frees its layout space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = this.findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
