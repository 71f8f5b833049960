/*
 * Base for per-type view creation in a BaseAdapter: subclasses build holders in onCreateHolder and
 * map items to view types in getItemType.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import com.veltevio.chat_lib.common.adapter.BaseAdapter;
import com.veltevio.chat_lib.common.adapter.BaseViewHolder;

public abstract class DelegateAdapter<T> {
    public final BaseViewHolder createHolder(BaseAdapter<T> adapter, ViewGroup parent, int viewType) {
        BaseViewHolder holder = this.onCreateHolder(parent, viewType);
        // Links each new holder back to its adapter. A null holder is returned unchanged.
        if (holder != null) {
            holder.adapter = adapter;
        }

        return holder;
    }

    public abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);


    public abstract int getItemType(T item, int position);
}
