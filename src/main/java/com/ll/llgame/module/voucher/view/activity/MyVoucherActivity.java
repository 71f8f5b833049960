/*
 * Shows the user's voucher screen as a title bar plus a tab indicator over a ViewPager of
 * fragments, with screenshots blocked. onCreate first reads the requested tab from the intent. It
 * then builds the title bar and tabs, and only afterwards attaches the page listener and jumps to
 * the requested tab. The XXAppStore platform gets two tabs, a MyGuobiCardFragment page and a
 * MyVoucherFragment page. Every other platform gets only the voucher page, with the tab strip
 * hidden. The page listener keeps the indicator in step with the pager and reports an analytics
 * event for each page selected.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.voucher.view.fragment.MyGuobiCardFragment;
import com.ll.llgame.module.voucher.view.fragment.MyVoucherFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

import app.config.AppConstants;
import app.config.UrlConfig;
import app.init.ViewJumpManager;
import app.model.PlatformType;
import app.eventbus.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券
 */
public final class MyVoucherActivity extends BaseActivity {

    /**
     * Inflated at the start of onCreate; every other method reaches its views through it, so none
     * of them may run before that.
     */
    public ActivityCommonTabIndicatorViewpagerBinding binding;
    /**
     * Zero-based page to open once the tabs exist; it stays 0 unless the intent carries the tab
     * extra.
     */
    public int initialTabIndex = 0;

    public final void bindPageChangeListener() {
        // Registered after initTabs has already set page 0, so that first selection reports
        // nothing; only a later change of page, such as onCreate moving to index 1, reaches this
        // listener.
        binding.activityCommonViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Mirrors the pager into the indicator so a swipe also moves the
                        // highlighted tab; scrollToTab below then brings that tab into view in the
                        // strip.
                        binding.activityCommonTabIndicator.setCurrentTab(i);
                        // With the single voucher tab every selection is the voucher page and
                        // reports 2234; with two tabs, index 0 is the MyGuobiCardFragment page
                        // (2233) and index 1 the voucher page (2234).
                        if (AppConstants.appType != PlatformType.PI_XXAppStore) {
                            Analytics.getInstance().newEvent().report(2234);
                        } else {
                            if (i == 0) {
                                Analytics.getInstance().newEvent().report(2233);
                            } else {
                                Analytics.getInstance().newEvent().report(2234);
                            }
                        }
                        binding.activityCommonTabIndicator.scrollToTab(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
    }

    public final void readTabFromIntent() {
        // Without the extra the field keeps its default of 0.
        if (getIntent().hasExtra("KEY_INTENT_VOUCHER_TAB")) {
            initialTabIndex = getIntent().getIntExtra("KEY_INTENT_VOUCHER_TAB", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        readTabFromIntent();
        // initTabs installs the adapter and resets the pager to page 0, so it must run before the
        // listener is bound and before the jump to initialTabIndex.
        initTabs();
        bindPageChangeListener();
        // Only indices 0 and 1 are applied; any other value leaves the pager on page 0. Example:
        // extra 1 on XXAppStore opens the voucher tab, and the listener reports 2234.
        if (initialTabIndex >= 0 && 1 >= initialTabIndex) {
            binding.activityCommonViewPager.setCurrentItem(initialTabIndex);
        }
    }

    public final void initTitleBar() {
        GPGameTitleBar titleBar = binding.activityCommonTitleBar;
        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is the my_voucher format string filled in with the voucher_name string.
        titleBar.setTitle(getString(R.string.my_voucher, getString(R.string.voucher_name)));
        titleBar.setRightImgOnClickListener(R.drawable.icon_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question icon opens the app FAQ URL in a simple web view under this fixed
                // title, then reports 2131.
                String title = "常见问题";
                // 后四个参数取默认值
                ViewJumpManager.openSimpleWebViewWithDefaults(MyVoucherActivity.this, title, UrlConfig.appFaqUrl, false, null, false, 0, 120, null);
                Analytics.getInstance().newEvent().report(2131);
            }
        });

        titleBar.setSecondRightButton(R.drawable.ic_service_mic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stats page tagged with this screen's name and reports 2130.
                ViewJumpManager.openStatsPage(MyVoucherActivity.this, "我的代金券");
                Analytics.getInstance().newEvent().report(2130);
            }
        });
    }

    public final void initTabs() {
        initTitleBar();

        // Tab order is page order, so index 0 differs by platform: the voucher page on most
        // platforms, the MyGuobiCardFragment page on XXAppStore.
        List<TabIndicator.TabInfo> tabInfoList = new ArrayList<>();

        if (AppConstants.appType != PlatformType.PI_XXAppStore) {
            tabInfoList.add(new TabIndicator.TabInfo(0, "代金券", new MyVoucherFragment()));

            HorizontalScrollView horizontalScrollView = binding.activityCommonTabIndicator.getSlidingTabLayout();
            horizontalScrollView.setVisibility(android.view.View.GONE);
        } else {
            tabInfoList.add(new TabIndicator.TabInfo(0, "果币卡", new MyGuobiCardFragment()));
            tabInfoList.add(new TabIndicator.TabInfo(1, "代金券", new MyVoucherFragment()));

            HorizontalScrollView horizontalScrollView = binding.activityCommonTabIndicator.getSlidingTabLayout();
            horizontalScrollView.setVisibility(android.view.View.VISIBLE);
        }
        // The indicator and the adapter get the same tabInfoList, which keeps tab positions and
        // page positions aligned.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList);
        binding.activityCommonTabIndicator.init(0, tabInfoList, binding.activityCommonViewPager, this);
        binding.activityCommonTabIndicator.refresh();
        binding.activityCommonViewPager.setAdapter(adapter);
        // Keeps one neighbouring page alive, so with at most two tabs both fragments stay created
        // while switching.
        binding.activityCommonViewPager.setOffscreenPageLimit(1);
        binding.activityCommonViewPager.setCurrentItem(0);
    }
}
