/*
 * Creates the holders for the recommended-game list; only one row type is mapped, to
 * GameDetailAIRecommendGameHolder with its own layout.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.game_detail.view.holder.GameDetailAIRecommendGameHolder;
import com.quanquanyouxi.apk.R;

/**
 * The recommended games under the open-server remind-me dialog (GuessYouLikeData rows).
 */
public class GameDetailOpenServerAIRecommendGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

    /** Row type of a GuessYouLikeData. */
    private static final int TYPE_GAME = 1018;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GAME) {
            return new GameDetailAIRecommendGameHolder(
                    getItemView(R.layout.holder_game_detail_open_server_remind_me_ai_game_item, parent));
        }
        // Any other row type fails here, so the data given to this adapter must hold only rows of
        // that type.
        throw new IllegalArgumentException("viewType is not defined");
    }
}
