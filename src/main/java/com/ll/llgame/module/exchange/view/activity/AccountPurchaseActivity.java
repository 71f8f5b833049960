/*
 * Builds its layout in code: a 44 dp TabIndicator above a ViewPager that fills the remaining
 * height, all placed under the title bar. One AccountPurchaseListFragment is made for each entry
 * of SORT_TYPES. The same fragment array feeds both the indicator and the pager adapter, so tab i
 * and page i always hold the same fragment.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.exchange.view.fragment.AccountPurchaseListFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying accounts: the accounts on sale in one tab per sort order (AccountPurchaseListFragment
 * with the sort type of its tab). ViewJumpManager.openAccountPurchase opens it.
 */
public class AccountPurchaseActivity extends BaseActivity {
    /** Sort types of the tabs, in the order of SortPopupWindow. */
    private static final int[] SORT_TYPES = {6, 1, 2, 3};
    /**
     * Parallel to SORT_TYPES: title i names sort type i, so both arrays must keep the same length
     * and order or the loop goes out of bounds.
     */
    private static final String[] SORT_TITLES = {"综合排序", "最新上架", "价格最低", "价格最高"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        TabIndicator indicator = new TabIndicator(this);
        // Converts 44 dp to pixels, truncating; at density 3.0 the bar is 132 px high.
        content.addView(indicator, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        ViewPager pager = new ViewPager(this);
        // The code-built pager gets a unique id, because the fragment manager places page
        // fragments into a container by its id.
        pager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left under the indicator.
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentUnderTitleBar("账号购买", content);

        Fragment[] fragments = new Fragment[SORT_TYPES.length];
        List<TabIndicator.TabInfo> tabInfos = new ArrayList<>();
        for (int i = 0; i < SORT_TYPES.length; i++) {
            fragments[i] = new AccountPurchaseListFragment(SORT_TYPES[i]);
            tabInfos.add(new TabIndicator.TabInfo(i, SORT_TITLES[i], false, fragments[i]));
        }
        indicator.setup(pager, SORT_TITLES, this, fragments);
        indicator.refresh();
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        // The limit equals the tab count (4), so every sort page stays alive while swiping instead
        // of being rebuilt.
        pager.setOffscreenPageLimit(fragments.length);
    }
}
