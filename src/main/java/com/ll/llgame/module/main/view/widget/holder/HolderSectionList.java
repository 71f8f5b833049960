/*
 * Turns one SectionListItem into nested views built in code on each bind: a title bar from the
 * ActionInfo, a vertical container of section views and a vertical container of game rows. Both
 * containers are emptied first, so a recycled holder never keeps earlier views. Banner sections
 * become RecommendModuleBannerGame cards, and other sections become cells in one shared horizontal
 * strip made by createGameCell. Each tag becomes an LLCommonGameListItemView wired to the tag's
 * download and click listeners.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.ll.llgame.module.main.view.widget.RecommendModuleBannerGame;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.eventbus.image.option.ImageOptions;
import app.home.item.BannerGameItem;
import app.home.item.GameListItemData;
import app.home.item.SectionData;
import app.home.item.SectionListItem;
import app.home.item.TagData;
import app.model.GameInfo;
import common.app.core.module.main.data.BannerGameData;

/**
 * A game section row (SectionListItem): its title bar, then its section games (a large banner card
 * for a BannerGameItem, otherwise a horizontal strip of icons with names) and its list games (one
 * game row with a download button each).
 */
public class HolderSectionList extends BaseViewHolder<SectionListItem> {
    private final RowViews.TitleBar titleBar;
    private final LinearLayout sections;
    private final LinearLayout rows;

    public HolderSectionList(ViewGroup parent) {
        super(RowViews.row(parent.getContext()));
        LinearLayout itemView = (LinearLayout) this.itemView;
        titleBar = new RowViews.TitleBar(itemView);
        sections = new LinearLayout(itemView.getContext());
        sections.setOrientation(LinearLayout.VERTICAL);
        itemView.addView(sections);
        rows = new LinearLayout(itemView.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        itemView.addView(rows);
    }

    @Override
    public void setData(SectionListItem data) {
        super.setData(data);
        Context context = itemView.getContext();
        titleBar.bind(data.getActionInfo());

        sections.removeAllViews();
        // The strip is created lazily on the first non-banner section and reused for all later
        // ones, so those sections share a single scrolling row.
        LinearLayout strip = null;
        if (data.getSections() != null) {
            for (SectionData section : data.getSections()) {
                // A banner section gets its own card, placed in order among the other section
                // views.
                if (section instanceof BannerGameItem) {
                    RecommendModuleBannerGame card = new RecommendModuleBannerGame(context, null);
                    card.setData(new BannerGameData(section.getGameItem()));
                    card.setOnClickListener(section.getClickListener());
                    sections.addView(card);
                    continue;
                }
                // The scroll view is added at the position of the first plain section, so sections
                // [S1, B, S2] give the strip with S1 and S2 followed by card B.
                if (strip == null) {
                    strip = new LinearLayout(context);
                    strip.setOrientation(LinearLayout.HORIZONTAL);
                    HorizontalScrollView scroll = new HorizontalScrollView(context);
                    scroll.setHorizontalScrollBarEnabled(false);
                    scroll.addView(strip);
                    sections.addView(scroll);
                }
                strip.addView(createGameCell(context, section.getGameItem()));
                // The last child is the cell just added, so each cell gets its own section's click
                // listener.
                strip.getChildAt(strip.getChildCount() - 1).setOnClickListener(section.getClickListener());
            }
        }

        rows.removeAllViews();
        if (data.getTags() != null) {
            for (TagData tag : data.getTags()) {
                LLCommonGameListItemView row = new LLCommonGameListItemView(context, null);
                // Each row gets fresh data wrapping the tag's game, and rows are rebuilt rather
                // than reused on every bind.
                GameListItemData rowData = new GameListItemData();
                rowData.setSoftData(tag.getGameItem());
                row.setData(rowData);
                // The tag's progress listener handles taps on the row's download button, separate
                // from the row click listener below.
                row.setDownloadClickCallback(tag.getProgressListener());
                row.setOnClickListener(tag.getClickListener());
                rows.addView(row);
            }
        }
    }

    /**
     * Builds a 72dp-wide column with a 56dp rounded icon over a one-line name cut with an
     * ellipsis. The game's base and thumbnail must be non-null.
     */
    private static LinearLayout createGameCell(Context context, GameInfo game) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int width = RowViews.dp(context, 72);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        CommonImageView icon = new CommonImageView(context);
        icon.setCornerRadius(RowViews.dp(context, 12));
        icon.setImage(game.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        int iconSize = RowViews.dp(context, 56);
        cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView name = RowViews.text(context, 12, "#333333");
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setText(game.getBase().getAppName());
        cell.addView(name);
        return cell;
    }
}
