/*
 * Builds the discover tab on TabPagesFragment's pager. onCreateView picks the feed page by build
 * type, pairs it with the find-game page, and puts DiscoverTopBar above the title row.
 * jumpToFindGameTab finds that page by its title in the inherited pages list. shouldLazyLoad
 * defers to whichever page is shown.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;

import app.config.AppConstants;
import app.data.model.TabStyleConfig;
import app.model.PlatformType;

/**
 * The discover tab: the search and download bar, then a row of page titles over the discover
 * pages (the recommend feed, or the BT feed on BT builds, and the find-game page). Tapping the
 * tab again refreshes the page shown.
 */
public class MainDiscoverFragment extends TabPagesFragment {
    private static final String FIND_GAME_TITLE = "找游戏";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BT builds get DiscoverBtFragment as the first page; every other build gets
        // DiscoverRecommendFragment.
        Fragment feed = AppConstants.appType == PlatformType.PI_LiuLiu_BT
                ? new DiscoverBtFragment() : new DiscoverRecommendFragment();
        TabStyleConfig recommend = new TabStyleConfig(feed);
        recommend.setTitle("推荐");
        TabStyleConfig findGame = new TabStyleConfig(new DiscoverFindGameFragment());
        findGame.setTitle(FIND_GAME_TITLE);
        LinearLayout root = (LinearLayout) createPagesView(inflater, recommend, findGame);
        // Index 0 places the bar above the title row. The cast just before this holds because
        // createPagesView builds a LinearLayout.
        root.addView(new DiscoverTopBar(inflater.getContext()), 0);
        return root;
    }

    /** Shows the find-game page, when this build's discover tab has one. */
    public final void jumpToFindGameTab() {
        // The page is matched by title, so it must keep FIND_GAME_TITLE; with no match, or before
        // the pager exists, nothing changes.
        for (int i = 0; i < pages.size(); i++) {
            if (TextUtils.equals(pages.get(i).getTitle(), FIND_GAME_TITLE) && viewPager != null) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public boolean shouldLazyLoad() {
        // False when no page is shown yet, when the page is not attached, or when it is not a
        // BasePageFragment.
        Fragment page = currentPage();
        return page instanceof BasePageFragment && page.isAdded() && ((BasePageFragment) page).shouldLazyLoad();
    }
}
