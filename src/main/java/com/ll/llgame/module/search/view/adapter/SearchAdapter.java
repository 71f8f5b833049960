/*
 * Creates the holder for each view type of the search screen's keyword, suggestion and result
 * lists. Each holder gets its row from its own layout through getItemView, and BaseQuickAdapter
 * then binds the item to it. A view type with no case here fails when its row is created.
 */
package com.ll.llgame.module.search.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.search.view.holder.HolderFuzzySearchGame;
import com.ll.llgame.module.search.view.holder.HolderFuzzySearchName;
import com.ll.llgame.module.search.view.holder.HolderSearchAiRecommend;
import com.ll.llgame.module.search.view.holder.HolderSearchHistoryTitle;
import com.ll.llgame.module.search.view.holder.HolderSearchKey;
import com.quanquanyouxi.apk.R;

import app.search.model.AiRecommendItem;
import app.search.model.HistoryTitleItem;
import app.search.model.KeywordGroupItem;
import app.search.model.SearchGameItem;
import app.search.model.SearchKeywordItem;

/**
 * Holder factory of the search screen's lists: section titles, recommended games, keyword groups,
 * the history title, typing suggestions and the result game rows.
 */
public class SearchAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Case labels must be distinct compile-time constants, so every ITEM_TYPE and TYPE_ field
        // used here is a constant int, and two equal values would stop the build.
        switch (viewType) {
            case 20001:
                return new HolderTitle(getItemView(R.layout.holder_title, parent));
            case 20002:
            // Types 20002 and 3 share the common game list holder and its layout.
            case 3:
                return new LLCommonGameListHolder(getItemView(R.layout.bt_holder_common_game_list_item, parent));
            case AiRecommendItem.ITEM_TYPE:
                return new HolderSearchAiRecommend(getItemView(R.layout.holder_search_ai_recommend, parent));
            case KeywordGroupItem.TYPE_HOT:
            // Hot keywords and history use the same holder and layout.
            case KeywordGroupItem.TYPE_HISTORY:
                return new HolderSearchKey(getItemView(R.layout.holder_search_key, parent));
            case HistoryTitleItem.ITEM_TYPE:
                return new HolderSearchHistoryTitle(getItemView(R.layout.holder_search_history_title, parent));
            case SearchGameItem.ITEM_TYPE:
                return new HolderFuzzySearchGame(getItemView(R.layout.holder_fuzzy_search_game, parent));
            case SearchKeywordItem.ITEM_TYPE:
                return new HolderFuzzySearchName(getItemView(R.layout.holder_fuzzy_search_name, parent));
            default:
                // Any unlisted type ends in IllegalArgumentException instead of a holder.
                throw new IllegalArgumentException("SearchAdapter has no holder for view type " + viewType);
        }
    }
}
