/*
 * Backs a RecyclerView with a list given at construction. Each position inflates
 * holder_game_list_ad_item and passes the matching GameAdItemData to bindData. The item count is
 * the list's size, read from the list the caller passed.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.view.widget.holder.HolderGameListAdItem;
import com.quanquanyouxi.apk.R;

import java.util.List;

import app.home.item.GameAdItemData;

/**
 * Rows of the game-collection ad pop-up: one downloadable game each.
 */
public class GameListAdAdapter extends RecyclerView.Adapter<HolderGameListAdItem> {
    private final List<GameAdItemData> dataList;

    public GameListAdAdapter(List<GameAdItemData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public HolderGameListAdItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's params; the RecyclerView
        // attaches the view itself.
        return new HolderGameListAdItem(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_game_list_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderGameListAdItem holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
