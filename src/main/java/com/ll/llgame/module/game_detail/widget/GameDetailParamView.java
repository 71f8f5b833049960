/*
 * Builds a vertical list of name/value rows from a GameParamData, inflating one row layout per
 * parameter in the order getParams returns them.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.module.game_detail.model.bean.GameParamData;
import com.quanquanyouxi.apk.R;

/**
 * Parameter part of a game's introduction dialog: one row per parameter, its name and value.
 */
public class GameDetailParamView extends LinearLayout {

    public GameDetailParamView(Context context) {
        this(context, null);
    }

    public GameDetailParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(GameParamData data) {
        // Clears earlier rows, so calling setData again replaces the list instead of appending to
        // it; an empty parameter list leaves the view empty.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GameParamData.Param param : data.getParams()) {
            // Inflated with this as parent but not attached, so the row gets this layout's params;
            // addView below attaches it.
            View row = inflater.inflate(R.layout.holder_game_detail_game_param, this, false);
            ((TextView) row.findViewById(R.id.game_detail_game_param_name)).setText(param.getName());
            ((TextView) row.findViewById(R.id.game_detail_game_param_value)).setText(param.getValue());
            addView(row);
        }
    }
}
