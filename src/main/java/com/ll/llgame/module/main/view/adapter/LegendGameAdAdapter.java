/*
 * Binds each GameAdItemData of the given list to a HolderLegendGameItem inflated from
 * holder_legend_game_item. Each row gets a rank offset by two from its position. The count is the
 * list's size.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.view.widget.holder.HolderLegendGameItem;
import com.quanquanyouxi.apk.R;

import java.util.List;

import app.home.item.GameAdItemData;

/**
 * The ranking rows of the legend-game ad pop-up, below its first game: the row at position 0 is
 * rank 2.
 */
public class LegendGameAdAdapter extends RecyclerView.Adapter<HolderLegendGameItem> {
    private final List<GameAdItemData> dataList;

    public LegendGameAdAdapter(List<GameAdItemData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public HolderLegendGameItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderLegendGameItem(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_legend_game_item, parent, false));
    }

    /**
     * The rank passed is position + 2: position 0 shows rank 2 and position 4 shows rank 6. The
     * data list therefore starts after the header's game.
     */
    @Override
    public void onBindViewHolder(HolderLegendGameItem holder, int position) {
        // The pop-up's header shows the first game (rank 1).
        holder.bindData(dataList.get(position), position + 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
