/*
 * Builds a vertical row with a title bar driven by the module's ActionInfo over a four-column
 * GridLayout. On every bind the grid is emptied and refilled with one GameGridItem per game.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.widget.GridLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.main.view.widget.GameGridItem;

import app.core.game.module.recommend.data.GuessYouLikeData;
import app.guess.GuessModule;

/**
 * A "guess you like" module row (GuessModule): its title bar (the AI module's action loads another
 * batch) over a four-column grid of its games.
 */
public class HolderGuessModule extends BaseViewHolder<GuessModule> {
    private static final int COLUMNS = 4;

    private final RowViews.TitleBar titleBar;
    private final GridLayout grid;

    public HolderGuessModule(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        titleBar = new RowViews.TitleBar(itemView);
        grid = new GridLayout(itemView.getContext());
        grid.setColumnCount(COLUMNS);
        itemView.addView(grid);
    }

    @Override
    public void setData(GuessModule data) {
        super.setData(data);
        titleBar.bind(data.getActionInfo());
        // The grid is cleared before the null check, so a module without games shows no stale
        // cells.
        grid.removeAllViews();
        if (data.getGameList() == null) {
            return;
        }
        for (GuessYouLikeData game : data.getGameList()) {
            GameGridItem cell = new GameGridItem(itemView.getContext());
            cell.setData(game);
            // UNDEFINED rows and columns let GridLayout place cells in order, wrapping after four:
            // six games fill one row and the first two columns of the next.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Zero width with a column weight of 1 splits the width evenly among the four columns.
            params.width = 0;
            grid.addView(cell, params);
        }
    }
}
