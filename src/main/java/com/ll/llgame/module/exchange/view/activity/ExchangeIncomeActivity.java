/*
 * Shows two income pages, mine and history, in a view pager driven by a tab indicator. setupTabs
 * builds parallel arrays of titles and fragments, pairs them by index into TabInfo entries for the
 * pager adapter, and gives the same arrays to the tab indicator.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.databinding.ActivityExchangeIncomeBinding;
import com.ll.llgame.module.exchange.view.fragment.HistoryIncomeFragment;
import com.ll.llgame.module.exchange.view.fragment.MineIncomeFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;

import java.util.ArrayList;
import java.util.List;

public class ExchangeIncomeActivity extends BaseActivity {

    public ActivityExchangeIncomeBinding binding;

    public String[] titles;
    public List<TabIndicator.TabInfo> tabInfos;
    public Fragment[] fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExchangeIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupTitleBar();
        setupTabs();
    }

    public final void setupTitleBar() {
        binding.titleBar.setTitle(getString(R.string.exchange_income));
        // The back icon calls onBackPressed, so it behaves the same as the system back button.
        binding.titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, view -> onBackPressed());
    }

    public final void setupTabs() {
        tabInfos = new ArrayList<>();
        fragments = new Fragment[]{
                new MineIncomeFragment(),
                new HistoryIncomeFragment()
        };
        titles = new String[]{getString(R.string.exchange_mine_income), getString(R.string.exchange_income_history)};
        // The titles and fragments arrays must be the same length, since the loop indexes titles
        // by the fragment count.
        for (int i = 0; i < fragments.length; i++) {
            tabInfos.add(new TabIndicator.TabInfo(i, titles[i], false, fragments[i]));
        }
        binding.tabIndicator.setup(binding.exchangeIncomeViewPager, titles, this, fragments);
        binding.tabIndicator.refresh();
        binding.exchangeIncomeViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        // With two fragments, a limit of 2 keeps the other page alive, so switching tabs does not
        // recreate it.
        binding.exchangeIncomeViewPager.setOffscreenPageLimit(fragments.length);
    }
}
