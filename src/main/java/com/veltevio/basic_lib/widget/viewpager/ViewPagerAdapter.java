/*
 * Feeds a ViewPager from one list of TabIndicator tabs. The page count, each page's fragment and
 * each page's title all come from the same list entry by position, so tabs and pages stay in step.
 */
package com.veltevio.basic_lib.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter with one page per tab of a {@link TabIndicator}: the tab's fragment, titled with
 * the tab's title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<TabIndicator.TabInfo> tabs;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<TabIndicator.TabInfo> tabs) {
        // Only the page on screen has its fragment resumed; the other pages' fragments stay at
        // most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
