/*
 * Inflates the sub-detail layout into itself. setData shows a GameDescriptionData and sets both
 * the text and the visibility of the summary, tags and description each time, so it can be called
 * again with other data. Each of the three lines is hidden when it is empty.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.model.bean.GameDescriptionData;
import com.quanquanyouxi.apk.R;

/**
 * Description part of a game's introduction dialog: its summary, its tags and its full
 * description.
 */
public class GameDetailDescriptionView extends FrameLayout {

    private final TextView summary;
    private final TextView tags;
    private final TextView content;

    public GameDetailDescriptionView(Context context) {
        this(context, null);
    }

    public GameDetailDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.holder_game_detail_sub_detail, this, true);
        summary = findViewById(R.id.game_detail_sub_detail_summary);
        tags = findViewById(R.id.game_detail_sub_detail_tags);
        content = findViewById(R.id.game_detail_sub_detail_content);
    }

    /**
     * data must not be null; it is read at once.
     */
    public void setData(GameDescriptionData data) {
        summary.setText(data.getSummary());
        summary.setVisibility(TextUtils.isEmpty(data.getSummary()) ? GONE : VISIBLE);
        // Joins the tags with " · ", so "RPG" and "Idle" give "RPG · Idle". An empty list gives
        // empty text, and the line is hidden.
        tags.setText(TextUtils.join(" · ", data.getTags()));
        tags.setVisibility(data.getTags().isEmpty() ? GONE : VISIBLE);
        content.setText(data.getDescription());
        content.setVisibility(TextUtils.isEmpty(data.getDescription()) ? GONE : VISIBLE);
    }
}
