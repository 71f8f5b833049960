/*
 * Serves a list of fragments to a pager through FragmentPagerAdapter. Page i is fragments.get(i),
 * the page count is the list size, and behavior goes straight to the superclass constructor.
 */
package com.ll.llgame.module.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SimpleIndicatorFragmentAdapter extends FragmentPagerAdapter {
    public ArrayList<androidx.fragment.app.Fragment> fragments;

    public SimpleIndicatorFragmentAdapter(FragmentManager fm, int behavior, ArrayList<Fragment> fragments) {
        super(fm, behavior);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        // The list is stored by reference. Whatever it holds at the time the pager asks is what
        // getItem and getCount see.
        this.fragments = fragments;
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
