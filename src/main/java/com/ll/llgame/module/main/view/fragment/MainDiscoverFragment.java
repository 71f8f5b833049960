package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.data.model.TabStyleConfig;
import app.model.PlatformType;

/**
 * The discover tab: a row of page titles over the discover pages (the recommend feed, or the BT
 * feed on BT builds). Tapping the tab again refreshes the page shown.
 */
public class MainDiscoverFragment extends BasePageFragment {
    private static final String FIND_GAME_TITLE = "找游戏";

    private final List<TabStyleConfig> pages = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        SimpleIndicator indicator = new SimpleIndicator(inflater.getContext(), null);
        root.addView(indicator, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        pages.clear();
        Fragment feed = AppConstants.appType == PlatformType.PI_LiuLiu_BT
                ? new DiscoverBtFragment() : new DiscoverRecommendFragment();
        TabStyleConfig recommend = new TabStyleConfig(feed);
        recommend.setTitle("推荐");
        pages.add(recommend);
        indicator.setData(pages, viewPager, getChildFragmentManager());
        return root;
    }

    /** Shows the find-game page, when this build's discover tab has one. */
    public final void jumpToFindGameTab() {
        for (int i = 0; i < pages.size(); i++) {
            if (TextUtils.equals(pages.get(i).getTitle(), FIND_GAME_TITLE) && viewPager != null) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public void onPageRefresh() {
        if (viewPager == null || viewPager.getCurrentItem() >= pages.size()) {
            return;
        }
        Fragment page = pages.get(viewPager.getCurrentItem()).getPage();
        if (page instanceof BasePageFragment && page.isAdded()) {
            ((BasePageFragment) page).onPageRefresh();
        }
    }

    @Override
    public boolean shouldLazyLoad() {
        if (viewPager == null || viewPager.getCurrentItem() >= pages.size()) {
            return false;
        }
        Fragment page = pages.get(viewPager.getCurrentItem()).getPage();
        return page instanceof BasePageFragment && page.isAdded() && ((BasePageFragment) page).shouldLazyLoad();
    }
}
