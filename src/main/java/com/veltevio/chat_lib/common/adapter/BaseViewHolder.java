/*
 * A RecyclerView row holder with a public adapter field that stays null until some caller assigns
 * it; nothing in this class reads it.
 */
package com.veltevio.chat_lib.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the chat module's BaseAdapter; adapter is the adapter the holder was made for.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseAdapter<?> adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
