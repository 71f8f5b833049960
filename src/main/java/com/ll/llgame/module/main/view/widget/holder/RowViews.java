/*
 * Collects the view factories that the code-built discover rows share: dp conversion, a padded
 * vertical row container, a styled TextView and the TitleBar. A holder creates its row with row,
 * then creates a TitleBar, which appends itself to that row first, and adds its own views after
 * it. The bar is filled either by bind(ActionInfo) or by the title and hint fields plus
 * bind(String, listener).
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.item.ActionInfo;

/**
 * Views shared by the discover rows built in code: the row container and the section title bar (a
 * title, a grey hint and a tappable action text on the right).
 */
final class RowViews {

    private RowViews() {
    }

    static int dp(Context context, float value) {
        // Truncates rather than rounds: 15dp at density 2.75 is 41.25 and becomes 41 pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** A vertical row spanning the list's width with the page's side padding. */
    static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 15);
        row.setPadding(padding, dp(context, 8), padding, dp(context, 8));
        // Uses RecyclerView layout params because this row is the item view's root.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    static TextView text(Context context, float sp, String color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(Color.parseColor(color));
        return text;
    }

    /** The title bar: title, hint and action views, added to parent. */
    static final class TitleBar {
        final TextView title;
        final TextView hint;
        final TextView action;

        /**
         * Adds the bar to parent immediately, so it sits above whatever the caller adds to parent
         * afterwards.
         */
        TitleBar(LinearLayout parent) {
            Context context = parent.getContext();
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            title = text(context, 17, "#333333");
            title.getPaint().setFakeBoldText(true);
            bar.addView(title);
            hint = text(context, 12, "#979CA5");
            // Zero width with weight 1 lets the hint take the spare width, which pushes the action
            // to the right end.
            LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            hintParams.leftMargin = dp(context, 8);
            bar.addView(hint, hintParams);
            action = text(context, 13, "#5F6672");
            bar.addView(action);
            parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /** Shows the action info: separator as title, label as hint, subtitle as action. */
        void bind(ActionInfo info) {
            // A null info clears the title, hint and action and removes the action's listener.
            title.setText(info == null ? null : info.getSeparator());
            hint.setText(info == null ? null : info.getLabel());
            bind(info == null ? null : info.getSubtitle(), info == null ? null : info.getClickListener());
        }

        void bind(String actionText, android.view.View.OnClickListener listener) {
            action.setText(actionText);
            // Null or empty text hides the action instead of leaving an empty tappable view.
            action.setVisibility(TextUtils.isEmpty(actionText) ? android.view.View.GONE : android.view.View.VISIBLE);
            // The listener is always replaced, so passing null removes one left from an earlier
            // bind.
            action.setOnClickListener(listener);
        }
    }
}
