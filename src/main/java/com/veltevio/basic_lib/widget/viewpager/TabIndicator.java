/*
 * Holds a horizontal scroll view containing a row of equal-weight tab views, each a title above a
 * short line. init stores the tabs and the pager and listens for page changes, but builds no
 * views: refresh must be called afterwards, and setCurrentTab only marks views that already exist.
 * Taps and swipes both end in setCurrentTab, which records currentTab, marks one tab selected and
 * shows its line. A page change also scrolls the strip to the new tab.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of tab titles over a ViewPager: the current tab is highlighted and underlined, a tap on
 * a tab turns the pager to it, and the strip follows the pager when it is swiped. Tabs share the
 * width; when they don't fit, the strip scrolls sideways.
 */
public class TabIndicator extends LinearLayout {

    /** One tab: its id (its page index), title and page. */
    public static class TabInfo {
        public final int id;
        public final String title;
        public final boolean hasTips;
        public final Fragment fragment;

        public TabInfo(int id, String title, Fragment fragment) {
            this(id, title, false, fragment);
        }

        public TabInfo(int id, String title, boolean hasTips, Fragment fragment) {
            this.id = id;
            this.title = title;
            this.hasTips = hasTips;
            this.fragment = fragment;
        }
    }

    private final HorizontalScrollView slidingTabLayout;
    private final LinearLayout tabStrip;
    /**
     * Copy of the list passed to init; refresh builds views from this copy, so later changes to
     * the caller's list do not show.
     */
    private final List<TabInfo> tabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Kept even before any views exist, so refresh can highlight the tab chosen in init.
     */
    private int currentTab;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slidingTabLayout = new HorizontalScrollView(context);
        slidingTabLayout.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the visible width, so the weighted tabs
        // spread across it.
        slidingTabLayout.setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(HORIZONTAL);
        slidingTabLayout.addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(slidingTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the tabs and the pager they drive, starting on tab start. A pager without an adapter
     * gets the tabs' fragments as its pages; {@link #refresh()} builds the tab views.
     */
    public void init(int start, List<TabInfo> tabInfos, ViewPager pager, Activity activity) {
        tabs.clear();
        tabs.addAll(tabInfos);
        currentTab = start;
        viewPager = pager;
        // An adapter the caller already set is kept, and in that case the pager is not moved to
        // start; only currentTab records it.
        if (pager.getAdapter() == null) {
            // The activity must be a FragmentActivity, or the cast throws ClassCastException.
            pager.setAdapter(new ViewPagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(), tabInfos));
            pager.setCurrentItem(start);
        }
        // Each init call adds another listener, so calling init twice on one pager makes both
        // listeners react to every page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
                scrollToTab(position);
            }
        });
    }

    /** Same as {@link #init} starting on the first tab, with one tab per title and fragment. */
    public void setup(ViewPager pager, String[] titles, Activity activity, Fragment[] fragments) {
        List<TabInfo> tabInfos = new ArrayList<>();
        for (int i = 0; i < fragments.length; i++) {
            // titles needs at least as many entries as fragments: extra titles are ignored, and
            // too few throw ArrayIndexOutOfBoundsException. Each tab's id is its index.
            tabInfos.add(new TabInfo(i, titles[i], fragments[i]));
        }
        init(0, tabInfos, pager, activity);
    }

    /** Builds one view per tab and highlights the current one. */
    public void refresh() {
        // Old views are cleared first, so refresh can run again after the tabs change without
        // doubling them.
        tabStrip.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            tabStrip.addView(createTabView(i, tabs.get(i)),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(currentTab);
    }

    private View createTabView(final int position, TabInfo tab) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tabView = new LinearLayout(context);
        tabView.setOrientation(VERTICAL);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(tab.title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(getResources().getColorStateList(R.color.tab_indicator_text));
        int padding = (int) (12 * density);
        title.setPadding(padding, 0, padding, 0);
        // Height 0 with weight 1 lets the title take whatever height the line below leaves.
        tabView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        View line = new View(context);
        line.setBackgroundResource(R.drawable.tab_indicator_line);
        // The underline is 20dp by 3dp, which at density 3 is 60 by 9 pixels.
        tabView.addView(line, new LayoutParams((int) (20 * density), (int) (3 * density)));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlighted at once; when the pager then moves, onPageSelected sets it again and
                // scrolls the strip.
                setCurrentTab(position);
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tabView;
    }

    /** Highlights the tab at position (its title colour and underline). */
    public void setCurrentTab(int position) {
        currentTab = position;
        // Child 1 of each tab view is its line, as createTabView adds it. INVISIBLE rather than
        // GONE keeps its height, so the titles do not shift. A position outside the tabs leaves
        // none highlighted.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            // The selected state passes down to the title, whose tab_indicator_text colour list
            // picks its colour from it.
            tabView.setSelected(i == position);
            ((LinearLayout) tabView).getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Scrolls the strip so that the tab at position is in the middle where it can be. */
    public void scrollToTab(int position) {
        // Out-of-range positions, including any before refresh has built the views, do nothing.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        View tabView = tabStrip.getChildAt(position);
        // Centres the tab: with a 360px strip, a 120px tab at left 600 gives 600 - (360 - 120) / 2
        // = 480. Negative results near the start are clamped to 0 below.
        int x = tabView.getLeft() - (slidingTabLayout.getWidth() - tabView.getWidth()) / 2;
        slidingTabLayout.smoothScrollTo(Math.max(0, x), 0);
    }

    /** The scrolling strip that holds the tab views (hidden by callers that show one tab). */
    public HorizontalScrollView getSlidingTabLayout() {
        return slidingTabLayout;
    }
}
