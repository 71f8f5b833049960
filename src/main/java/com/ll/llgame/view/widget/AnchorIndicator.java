/*
 * Shows a horizontally scrolling strip of text tabs, one per Builder, and keeps one of them
 * highlighted. setIndicatorData rebuilds the tabs from the list and selects the first. A tap and
 * setCurrentPosition both go through select, which recolours every tab and scrolls the chosen one
 * toward the middle. The anchors list and the container's children share indexes, so both must
 * always be changed together, as setIndicatorData does.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of anchors above a sectioned list, one per section. Tapping an anchor selects it and
 * tells its listener the list position of the section's first row; setCurrentPosition selects the
 * anchor of the section that holds a list position, so the strip follows the list as it scrolls.
 */
public class AnchorIndicator extends HorizontalScrollView {

    /** Told the list position of the anchor the user tapped. */
    public interface Listener {
        void onItemSelected(int index);
    }

    /**
     * One anchor: its title, the list position of its section's first row (index), the number of
     * rows after that one that belong to the section (count) and the tap listener.
     */
    public static class Builder {
        public String title = "";
        /**
         * Has no setter. The caller assigns it directly, and it is the value reported to the
         * listener on a tap.
         */
        public int index;
        public int count;
        public Listener listener;

        public Builder setTitle(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Whether the list position falls in this anchor's section. */
        boolean contains(int position) {
            // Both ends are inclusive, so a section spans count + 1 positions: index 10 with count
            // 3 holds positions 10 to 13. Where two sections touch, the earlier anchor wins,
            // because setCurrentPosition checks the anchors in order.
            return position >= index && position <= index + count;
        }
    }

    private static final int COLOR_NORMAL = Color.parseColor("#FF5F6672");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D7CF6");

    private final LinearLayout container;
    private final List<Builder> anchors = new ArrayList<>();
    /**
     * -1 means no tab is highlighted. It is the value select compares against to skip repeated
     * work.
     */
    private int selected = -1;

    public AnchorIndicator(Context context) {
        this(context, null);
    }

    public AnchorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
    }

    /** Replaces the anchors; the first one starts selected. */
    public void setIndicatorData(List<? extends Builder> list) {
        anchors.clear();
        container.removeAllViews();
        // Reset before select(0) below. Otherwise an old selection of 0 would make select return
        // early and leave the new tabs uncoloured.
        selected = -1;
        if (list != null) {
            anchors.addAll(list);
        }
        for (int i = 0; i < anchors.size(); i++) {
            // Captured for the click listener. On a tap it picks both the tab to highlight and the
            // Builder whose index is reported.
            final int anchorPosition = i;
            TextView tab = new TextView(getContext());
            tab.setText(anchors.get(i).title);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(15), 0, dp(15), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(anchorPosition);
                    Builder anchor = anchors.get(anchorPosition);
                    if (anchor.listener != null) {
                        anchor.listener.onItemSelected(anchor.index);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(anchors.isEmpty() ? -1 : 0);
        // An empty or null list hides the strip entirely.
        setVisibility(anchors.isEmpty() ? GONE : VISIBLE);
    }

    /** Selects the anchor whose section holds this list position; other positions change nothing. */
    public void setCurrentPosition(int position) {
        // Scans in order and stops at the first match. A position outside every section leaves the
        // selection as it is.
        for (int i = 0; i < anchors.size(); i++) {
            if (anchors.get(i).contains(position)) {
                select(i);
                return;
            }
        }
    }

    private void select(int anchorPosition) {
        // Skips recolouring and scrolling when asked for the tab already selected.
        if (anchorPosition == selected) {
            return;
        }
        selected = anchorPosition;
        // Every tab is recoloured, not only the old and the new one, so tabs added after the last
        // selection also get the right look.
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            tab.setTextColor(i == anchorPosition ? COLOR_SELECTED : COLOR_NORMAL);
            tab.getPaint().setFakeBoldText(i == anchorPosition);
            tab.invalidate();
        }
        // select(-1) clears every highlight but does not scroll.
        if (anchorPosition >= 0 && anchorPosition < container.getChildCount()) {
            final View tab = container.getChildAt(anchorPosition);
            // Posted so the scroll runs after layout, when getLeft and getWidth hold real values.
            // For a freshly built strip they are still zero at this point.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab. For example, a strip 360 px wide and a tab at left 500 that
                    // is 80 wide gives 500 - (360 - 80) / 2 = 360. Math.max keeps tabs near the
                    // start from producing a negative x.
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }

    private int dp(float value) {
        // Converts dp to pixels, truncating the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
