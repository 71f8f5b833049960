/*
 * Stand-in for the app's customised RecyclerView adapter library (see BaseQuickAdapter): the row
 * holder.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a BaseQuickAdapter. The adapter binds the row's item with setData, which
 * subclasses extend to fill their views; mData is the bound item, mContext the view's context and
 * mAdapter the adapter that created the holder.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public Context mContext;
    public T mData;
    public BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setData(T data) {
        mData = data;
    }

    /**
     * Makes the child view with this id report its clicks to the adapter's
     * OnItemChildClickListener, with the row's position.
     */
    public BaseViewHolder<T> addOnClickListener(int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mAdapter != null && position != RecyclerView.NO_POSITION) {
                    mAdapter.dispatchItemChildClick(v, position);
                }
            });
        }
        return this;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }
}
