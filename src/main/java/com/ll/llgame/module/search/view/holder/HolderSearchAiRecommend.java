/*
 * Binds a recommendation item to a nested two-column grid. The constructor wires one RecyclerView
 * to a single GamesAdapter for each holder. Each setData replaces that adapter's list with the
 * item's games and redraws the whole grid, and the adapter inflates one row view per game and
 * hands it the GameInfo.
 */
package com.ll.llgame.module.search.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.search.view.widget.SearchAIRecommendItem;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

import app.model.GameInfo;
import app.search.model.AiRecommendItem;

/**
 * Recommended games row of the search screen: the games two to a line, each bound by a
 * SearchAIRecommendItem (tapping one opens the game).
 */
public class HolderSearchAiRecommend extends BaseViewHolder<AiRecommendItem> {

    /**
     * One adapter lives as long as the holder, so a recycled holder reuses it with a refilled list
     * rather than creating a new one.
     */
    private final GamesAdapter gamesAdapter = new GamesAdapter();

    public HolderSearchAiRecommend(View itemView) {
        super(itemView);
        RecyclerView list = itemView.findViewById(R.id.holder_search_ai_recommend_list);
        list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        // Nested scrolling is off so the inner grid does not take scroll gestures away from the
        // outer search list.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(gamesAdapter);
    }

    @Override
    public void setData(AiRecommendItem data) {
        super.setData(data);
        // Clearing first means a recycled holder never shows games of a previous item, and a null
        // game list leaves the grid empty.
        gamesAdapter.games.clear();
        if (data.getGames() != null) {
            gamesAdapter.games.addAll(data.getGames());
        }
        // A full refresh, since the list may have changed in both size and content at once.
        gamesAdapter.notifyDataSetChanged();
    }

    private static final class GamesAdapter extends RecyclerView.Adapter<SearchAIRecommendItem> {

        final List<GameInfo> games = new ArrayList<>();

        @Override
        public SearchAIRecommendItem onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_search_ai_recommend_item, parent, false);
            return new SearchAIRecommendItem(view);
        }

        @Override
        public void onBindViewHolder(SearchAIRecommendItem holder, int position) {
            holder.bindData(games.get(position));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
