/*
 * Builds one group of the reservation module in code: a title image above a horizontally scrolling
 * row of game entries. The constructor makes this frame once. setData clears the row and adds a
 * fresh entry view for each ReservationItem, and each entry gets its own listener that opens that
 * game's detail page.
 */
package com.ll.llgame.module.reservation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.List;

import app.eventbus.image.option.ImageOptions;
import app.init.ViewJumpManager;
import app.model.GameInfo;
import app.model.ReservationItem;

/**
 * One group row of the test / reservation module: the group's title image over a sideways
 * strip of its games (icon, name, description); a game opens its detail page.
 */
public class ReservationTestModuleItemView extends LinearLayout {

    private final CommonImageView titleImage;
    private final LinearLayout games;

    public ReservationTestModuleItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleImage = new CommonImageView(context);
        // FIT_START with adjustViewBounds and a fixed 20 dp height keeps the image's aspect ratio,
        // derives its width from the height and aligns it to the start edge.
        titleImage.setScaleType(ImageView.ScaleType.FIT_START);
        titleImage.setAdjustViewBounds(true);
        addView(titleImage, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(20)));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        // HorizontalScrollView takes a single child, so entries go into the inner LinearLayout and
        // never into the scroll view itself.
        scroll.setHorizontalScrollBarEnabled(false);
        games = new LinearLayout(context);
        games.setOrientation(HORIZONTAL);
        scroll.addView(games);
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollParams.topMargin = dp(10);
        addView(scroll, scrollParams);
    }

    /** Shows the group's title image and one entry per game. */
    public void setData(String titleUrl, List<ReservationItem> items) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the title
        // image and the strip moves up, keeping its 10 dp top margin.
        titleImage.setVisibility(TextUtils.isEmpty(titleUrl) ? GONE : VISIBLE);
        titleImage.setImage(titleUrl, ImageOptions.defaultOptions());
        // Clearing first means each call replaces the previous entries, so a view bound again does
        // not stack two groups of games.
        games.removeAllViews();
        for (ReservationItem item : items) {
            games.addView(createGameView(item), new LayoutParams(dp(72), LayoutParams.WRAP_CONTENT));
        }
    }

    private View createGameView(ReservationItem item) {
        final GameInfo game = item.getGameInfo();
        LinearLayout entry = new LinearLayout(getContext());
        entry.setOrientation(VERTICAL);
        entry.setGravity(Gravity.CENTER_HORIZONTAL);
        // Each entry is 72 dp wide with 12 dp right padding, which leaves 60 dp for content: the
        // 56 dp icon is centred in it, and the name and description are cut to that width with an
        // ellipsis.
        entry.setPadding(0, 0, dp(12), 0);

        CommonImageView icon = new CommonImageView(getContext());
        icon.setImage(game.getBase().getThumbnail().getUrl(), ImageOptions.iconOptions());
        entry.addView(icon, new LayoutParams(dp(56), dp(56)));

        TextView name = new TextView(getContext());
        name.setText(game.getBase().getAppName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#FF272B37"));
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER);
        LayoutParams nameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(6);
        entry.addView(name, nameParams);

        TextView desc = new TextView(getContext());
        desc.setText(item.getDescription());
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        desc.setTextColor(Color.parseColor("#FF979CA5"));
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setGravity(Gravity.CENTER);
        entry.addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        entry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openGameDetail(getContext(), game.getBase().getAppName(),
                        game.getBase().getPkgName(), game.getId(), -1);
            }
        });
        return entry;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: at density 1.5,
     * dp(10) is 15 and dp(6) is 9.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
