/*
 * Binds a suggested game row whose views are looked up once in the constructor. Each bind sets the
 * icon and the name and adds a click listener that calls openGameDetailWithDefaults for that game.
 */
package com.ll.llgame.module.search.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.eventbus.image.option.ImageOptions;
import app.init.ViewJumpManager;
import app.model.GameInfo;
import app.search.model.SearchGameItem;

/**
 * Suggested game while typing a search: its icon and name; tapping it opens the game's detail.
 */
public class HolderFuzzySearchGame extends BaseViewHolder<SearchGameItem> {

    private final CommonImageView icon;
    private final TextView name;

    public HolderFuzzySearchGame(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.holder_fuzzy_search_game_icon);
        name = itemView.findViewById(R.id.holder_fuzzy_search_game_name);
    }

    @Override
    public void setData(SearchGameItem data) {
        super.setData(data);
        final GameInfo game = data.getSoftData();
        // With no game the method returns before touching any view, so a recycled row keeps the
        // icon, name and listener of its previous bind.
        if (game == null) {
            return;
        }
        icon.setImage(game.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        name.setText(game.getBase().getAppName());
        // The listener is replaced on every bind and captures this bind's game, so a tap opens the
        // game currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openGameDetailWithDefaults(v.getContext(), game.getBase().getAppName(),
                        game.getBase().getPkgName(), game.getId(), 0, 16, null);
            }
        });
    }
}
