package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.data.model.PositionSelection;
import app.data.model.TabStyleConfig;
import app.tabs.TabManager;

/**
 * The account-exchange tab: a row of page titles over the exchange pages. A PositionSelection for
 * this tab selects its page at the given position.
 */
public class MainExchangeFragment extends BasePageFragment {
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
        TabStyleConfig exchange = new TabStyleConfig(new AccountExchangeFragment());
        exchange.setTitle("账号交易");
        pages.add(exchange);
        indicator.setData(pages, viewPager, getChildFragmentManager());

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
        if (event.getSelectedIndex() != TabManager.TAB_EXCHANGE || viewPager == null) {
            return;
        }
        if (event.getPosition() >= 0 && event.getPosition() < pages.size()) {
            viewPager.setCurrentItem(event.getPosition());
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
}
