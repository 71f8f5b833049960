package com.veltevio.chat_lib.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat module's RecyclerView adapter for rows of type T; a DelegateAdapter makes its holders
 * and links each to it.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
}
