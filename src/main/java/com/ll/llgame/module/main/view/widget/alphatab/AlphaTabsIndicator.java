/*
 * Keeps a row of child views and a ViewPager in step in both directions, with child index i
 * standing for page i. Taps go through onTabClick, which notifies the listener and moves the
 * pager. The pager's own page changes, swipes included, come back through pageListener to
 * updateSelection, which marks exactly one child selected.
 */
package com.ll.llgame.module.main.view.widget.alphatab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's bottom tab bar: a row of tab views bound to a ViewPager. A tap on a tab tells
 * the listener (before the page changes, so a tap on the current tab can be told apart) and shows
 * that tab's page; the tab of the shown page is the selected one.
 */
public class AlphaTabsIndicator extends LinearLayout {

    /** Told the position of every tapped tab. */
    public interface OnTabChangedListner {
        void onTabSelected(int position);
    }

    private ViewPager viewPager;
    private OnTabChangedListner listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the tabs added so far (in order) to the pages of this pager. */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager keeps its page changes from driving this bar.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        // Click listeners go only to the children present now; tabs added after this call get
        // none.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> onTabClick(position));
        }
        // Syncs the selected tab with the pager's current page right away, since no page-change
        // event fires for it.
        updateSelection(viewPager.getCurrentItem());
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        if (listener != null) {
            listener.onTabSelected(position);
        }
        if (viewPager != null) {
            // false switches pages without the scrolling animation.
            viewPager.setCurrentItem(position, false);
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
        }
    }
}
