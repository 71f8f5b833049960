/*
 * Builds the find-game page in code: a 90dp category column beside a game list that fills the rest
 * of the width. The game adapter asks loadGames for each page. loadGames requests the category at
 * the shared selectedIndex, and its first successful answer also fills the column through
 * showCategories. Tapping a category runs selectCategory, which changes the index, redraws the
 * column and reloads the games from empty. The index is static and reached by other classes
 * through Companion, so every instance and the category rows share one value.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameCategory;
import com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem;
import com.quanquanyouxi.apk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.data.model.TimedToggle;
import app.home.item.ButtonItem;
import app.home.item.SoftDataItem;
import app.model.ButtonAction;
import app.model.CategoryInfo;
import app.model.GameInfo;
import app.model.GameList;
import app.model.net.RequestCallbackWrapper2;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.net.NetRequest;

/**
 * The find-game page of the discover tab: a column of game categories beside the ranked games of
 * the selected one, page by page. The selected index is shared with the category rows, which draw
 * the selected cell and its neighbours from it; tapping a category selects it and loads its games.
 */
public class DiscoverFindGameFragment extends BasePageFragment {

    /**
     * The single Companion instance exposes the static index to code outside the class.
     */
    public static final Companion Companion = new Companion();

    /** Index of the selected category in the column. */
    private static final AtomicInteger selectedIndex = new AtomicInteger(0);

    /** Kotlin-style holder of the shared selected index, as the category rows reach it. */
    public static final class Companion {
        /**
         * The private constructor keeps this field as the only Companion.
         */
        private Companion() {
        }

        /**
         * Returns the shared AtomicInteger itself, so callers read and change the live selection.
         */
        public AtomicInteger getSelectedIndex() {
            return selectedIndex;
        }
    }

    /**
     * Category names in column order, where a name's index is the index selectedIndex holds. The
     * list stays empty until the first successful answer, and that emptiness is what triggers
     * filling the column.
     */
    private final List<String> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private GameAdapter gameAdapter;
    private RecyclerView gameList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;

        RecyclerView categoryList = new RecyclerView(inflater.getContext());
        categoryList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(categoryList, new LinearLayout.LayoutParams((int) (90 * density),
                ViewGroup.LayoutParams.MATCH_PARENT));

        gameList = new RecyclerView(inflater.getContext());
        gameList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(gameList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        // The index is static and outlives an earlier view, so it is reset to 0 and the names are
        // cleared whenever the view is made again. The next first answer then fills the column
        // anew.
        selectedIndex.set(0);
        categories.clear();
        categoryAdapter = new CategoryAdapter();
        categoryList.setAdapter(categoryAdapter);

        gameAdapter = new GameAdapter();
        // The adapter shows this no-data text when a load yields no games.
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(inflater.getContext());
        emptyView.setEmptyText(R.string.state_common_no_data);
        gameAdapter.setEmptyViewConfig(emptyView);
        // The adapter calls this for every page it needs, and pageSize is passed on to the
        // request.
        gameAdapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public void onLoadData(int start, int pageSize, DataCallback<ItemData> callback) {
                loadGames(start, pageSize, callback);
            }
        });
        gameList.setAdapter(gameAdapter);

        // Registration follows the view's lifetime: it is made here and removed in onDestroyView.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** The discover tab is switched to this page: it shows its games from the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToMainDiscoverFindGameTab(TimedToggle event) {
        // gameList is null until onCreateView has run, so an earlier event does nothing.
        if (gameList != null) {
            gameList.scrollToPosition(0);
        }
    }

    @Override
    public void onPageRefresh() {
        // Reloading goes through the adapter, which calls loadGames again from the start.
        if (gameAdapter != null) {
            gameAdapter.reload();
        }
    }

    /** Asks for a page of the selected category's games; the first answer also fills the column. */
    private void loadGames(final int start, int pageSize, final DataCallback<ItemData> callback) {
        // Before the column is filled, categories is empty, so index 0 sends an empty category
        // name and the answer provides the categories.
        int index = selectedIndex.get();
        String category = index < categories.size() ? categories.get(index) : "";
        // requestFindGame reports whether the request was sent; if not, the callback gets
        // NETWORK_ERROR at once, so the adapter still receives an answer.
        boolean sent = NetRequest.requestFindGame(category, start, pageSize, new RequestCallbackWrapper2(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper response) {
                        GameList reply = (GameList) response.data;
                        // Only the first successful answer fills the column; categories in later
                        // answers are not read.
                        if (categories.isEmpty()) {
                            showCategories(reply.getCategoriesList());
                        }
                        List<ItemData> items = new ArrayList<>();
                        // Each game's position is start + i: a page with start 20 and 10 games
                        // gets positions 20 to 29.
                        for (int i = 0; i < reply.getGameListCount(); i++) {
                            SoftDataItem item = new SoftDataItem();
                            item.setSoftData(reply.getGameList(i));
                            // The rank counts from the first game of the category.
                            item.setPosition(start + i);
                            items.add(item);
                        }
                        callback.onDataLoaded(items);
                    }

                    @Override
                    public void onFailure(ResponseWrapper response) {
                        // A null response is reported as NETWORK_ERROR; otherwise the response's
                        // own code is passed on.
                        callback.onLoadFailed(response != null ? response.code : ResponseWrapper.NETWORK_ERROR, null);
                    }
                }, this));
        if (!sent) {
            callback.onLoadFailed(ResponseWrapper.NETWORK_ERROR, null);
        }
    }

    /**
     * Appends names without clearing, so it relies on being called only while categories is empty.
     * Each ButtonItem carries its index as type and the name as title, and its click selects that
     * final index.
     */
    private void showCategories(List<CategoryInfo> infos) {
        List<ItemData> items = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            final int index = i;
            categories.add(infos.get(i).getName());
            ButtonItem item = new ButtonItem();
            item.setType(i);
            item.setAction(ButtonAction.newBuilder().setTitle(infos.get(i).getName()).build());
            item.setClickListener(v -> selectCategory(index));
            items.add(item);
        }
        categoryAdapter.setNewData(items);
    }

    private void selectCategory(int index) {
        // Tapping the selected category again does nothing and loads nothing.
        if (selectedIndex.get() == index) {
            return;
        }
        selectedIndex.set(index);
        // Every cell redraws: the selected one and both neighbours change their look.
        categoryAdapter.notifyDataSetChanged();
        // Empties the games first, so the previous category's games are not shown while the new
        // page loads.
        gameAdapter.setNewData(new ArrayList<ItemData>());
        gameAdapter.reload();
    }

    /** The category column: one ButtonItem (type 2000) per category. */
    private static final class CategoryAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
        /**
         * Every view type gets the same holder, so the column holds category cells only.
         */
        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new HolderFindGameCategory(getItemView(R.layout.holder_find_game_category_item, parent));
        }
    }

    /** The ranked games: one SoftDataItem (type 2001) per game. */
    private static final class GameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {
        /**
         * Every view type gets the same holder, so the game list holds ranked game rows only.
         */
        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new HolderFindGameListItem(getItemView(R.layout.holder_find_game_list_item, parent));
        }
    }
}
