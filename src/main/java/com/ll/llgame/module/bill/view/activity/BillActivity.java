/*
 * Shows the bill as two pages in a ViewPager under a tab indicator. Page 0 lists recharges from
 * IncomeLogLoader and page 1 lists consumptions from OutlayLogLoader; each page is a RecyclerView
 * with its own BillAdapter and empty text. The loaders get the anonymous ShareInfo, which supplies
 * the title and hands back this activity as the PageView. Once the views are built, the activity
 * registers on EventBus. Each CountHolder it receives may turn the pager to the lowest log type
 * seen so far. It unregisters in onDestroy.
 */
package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.bill.adapter.BillAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.model.CountHolder;
import app.model.net.PageView;
import app.pay.log.IncomeLogLoader;
import app.pay.log.OutlayLogLoader;
import app.pay.log.ShareHolderBase;
import app.share.contract.ShareInfo;

/**
 * The user's bill: two tabs, the recharges (IncomeLogLoader, log type 1) and the consumptions
 * (OutlayLogLoader, log type 2), each a paged list. A loader's first page with records posts its
 * log type in a CountHolder, and the page turns to the first log that has records.
 */
public class BillActivity extends BaseActivity {

    private ActivityCommonTabIndicatorViewpagerBinding binding;
    /** The smallest log type whose records have come so far. */
    private int firstLogWithRecords = Integer.MAX_VALUE;

    /** The page the loaders' requests belong to. */
    private final ShareInfo page = new ShareInfo() {
        @Override
        public String getTitle() {
            return getString(R.string.bill_title);
        }

        @Override
        public PageView getShareData() {
            return BillActivity.this;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityCommonTitleBar.setTitle(R.string.bill_title);
        binding.activityCommonTitleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, v -> finish());
        // The list order fixes the page positions. The tab ids 0 and 1 and the count - 1 page
        // index in the event handler both rely on it.
        final List<View> lists = Arrays.asList(list(new IncomeLogLoader(page), "暂无充值记录"),
                list(new OutlayLogLoader(page), "暂无消费记录"));
        binding.activityCommonViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view instances are reused for every instantiation. This works only
                // because destroyItem removes them from the container first, since a view that
                // still has a parent can't be added again.
                container.addView(lists.get(position));
                return lists.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, getString(R.string.gp_game_my_bill_recharge), null));
        tabs.add(new TabIndicator.TabInfo(1, getString(R.string.gp_game_my_bill_consume), null));
        binding.activityCommonTabIndicator.init(0, tabs, binding.activityCommonViewPager, this);
        binding.activityCommonTabIndicator.refresh();
        // Registration comes after the binding is set, because the event handler reads it.
        EventBus.getDefault().register(this);
    }

    private RecyclerView list(ShareHolderBase loader, String emptyText) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        BillAdapter adapter = new BillAdapter();
        EmptyViewConfig state = new EmptyViewConfig();
        state.setContext(this);
        state.setEmptyText(emptyText);
        adapter.setEmptyViewConfig(state);
        adapter.setOnLoadDataListener(loader);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeOutlayLoadSuccessEvent(CountHolder event) {
        // The page turns only for a log type lower than any seen so far. If consumptions (2)
        // arrive first, the pager moves to index 1, and recharges (1) arriving later move it to
        // index 0. A 2 arriving after a 1 is ignored.
        if (event.getCount() < firstLogWithRecords) {
            firstLogWithRecords = event.getCount();
            binding.activityCommonViewPager.setCurrentItem(event.getCount() - 1);
        }
    }
}
