/*
 * Builds the exchange tab as a single-page TabPagesFragment holding AccountExchangeFragment. While
 * its view exists, it listens on EventBus for PositionSelection events that move the pager.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.model.PositionSelection;
import app.data.model.TabStyleConfig;
import app.tabs.TabManager;

/**
 * The account-exchange tab: a row of page titles over the exchange pages. A PositionSelection for
 * this tab selects its page at the given position.
 */
public class MainExchangeFragment extends TabPagesFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabStyleConfig exchange = new TabStyleConfig(new AccountExchangeFragment());
        exchange.setTitle("账号交易");
        View root = createPagesView(inflater, exchange);

        // Registered with the view and unregistered in onDestroyView, so there is one registration
        // per created view.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToTab(PositionSelection event) {
        // Events for other tabs, or events that arrive before the pager exists, are ignored. A
        // position outside the pages is ignored too: with this one page, only position 0 selects
        // anything.
        if (event.getSelectedIndex() != TabManager.TAB_EXCHANGE || viewPager == null) {
            return;
        }
        if (event.getPosition() >= 0 && event.getPosition() < pages.size()) {
            viewPager.setCurrentItem(event.getPosition());
        }
    }
}
