/*
 * Serves the main screen's pager from an owned fragment list: getItem returns the fragment at that
 * position and getCount returns the list's size. setFragments replaces the whole list and tells
 * the pager it changed.
 */
package com.ll.llgame.module.main.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen's tab pager: one fragment per tab, in tab order.
 */
public class MainTabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MainTabAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Copies into the owned list after clearing it, so the caller's list can change later without
     * affecting the pager; notifyDataSetChanged makes the pager re-read the count.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
