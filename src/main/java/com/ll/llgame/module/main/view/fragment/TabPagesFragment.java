/*
 * Lays out a main tab as a SimpleIndicator title row over a ViewPager of child fragments.
 * Subclasses call createPagesView from onCreateView and then read the shared pages list and
 * viewPager. currentPage maps the pager's position back to its page. onPageRefresh forwards a
 * repeated tab tap to that page.
 */
package com.ll.llgame.module.main.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.model.TabStyleConfig;

/**
 * A main tab made of a row of page titles over its pages. Tapping the tab again refreshes the
 * page shown.
 */
public abstract class TabPagesFragment extends BasePageFragment {
    /**
     * Kept in the pager's position order, so pages.get(i) is the page at position i.
     */
    protected final List<TabStyleConfig> pages = new ArrayList<>();
    protected ViewPager viewPager;

    /** The row of page titles over a pager of these pages. */
    protected View createPagesView(LayoutInflater inflater, TabStyleConfig... tabPages) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        SimpleIndicator indicator = new SimpleIndicator(inflater.getContext(), null);
        // The title row is 44dp high, which is 132 px at density 3.0.
        root.addView(indicator, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        viewPager = new ViewPager(inflater.getContext());
        // The pager gets a generated id because it hosts fragment pages, which are attached by
        // container id.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager take all the height left under the title row.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Cleared first so that building the view again does not append the same pages twice.
        pages.clear();
        Collections.addAll(pages, tabPages);
        indicator.setData(pages, viewPager, getChildFragmentManager());
        return root;
    }

    /** The page shown, or null before the view exists. */
    protected Fragment currentPage() {
        if (viewPager == null || viewPager.getCurrentItem() >= pages.size()) {
            return null;
        }
        return pages.get(viewPager.getCurrentItem()).getPage();
    }

    @Override
    public void onPageRefresh() {
        Fragment page = currentPage();
        if (page instanceof BasePageFragment && page.isAdded()) {
            ((BasePageFragment) page).onPageRefresh();
        }
    }
}
