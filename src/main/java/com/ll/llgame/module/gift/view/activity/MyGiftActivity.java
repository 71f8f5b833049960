/*
 * Builds a two-tab pager of gift list pages: tab 0 holds the kept GotGiftFragment, tab 1 a new
 * OutOfDateGiftFragment. Each fragment's loadData passes its adapter and a fresh presenter to
 * load, which ties the adapter's page requests to that presenter. The activity listens on the
 * EventBus from onCreate to onDestroy. When an ExpiredGiftLoadSuccessEvent arrives on the main
 * thread, it refreshes the got page's list.
 */
package com.ll.llgame.module.gift.view.activity;

import android.os.Bundle;

import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.gift.fragment.GiftBaseFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.data.model.ExpiredGiftLoadSuccessEvent;
import gift.list.presenter.BaseGiftPresenter;
import gift.list.presenter.NormalGiftPresenter;
import gift.list.presenter.ReservedGiftPresenter;

/**
 * 我的礼包: the user's gifts of all games in two tabs, the claimed ones still valid and the expired
 * ones, each a gift list page on its presenter (a signed-out user is asked to sign in). When the
 * expired list has loaded gifts, the claimed list is loaded again, so that a gift that has just
 * expired leaves it.
 */
public class MyGiftActivity extends BaseActivity {

    public ActivityCommonTabIndicatorViewpagerBinding binding;
    /**
     * Kept in a field, not only handed to the tab list, because the event handler must refresh
     * this same instance.
     */
    private final GotGiftFragment gotFragment = new GotGiftFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityCommonTitleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, v -> finish());
        binding.activityCommonTitleBar.setTitle(R.string.gp_game_my_gift);
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, getString(R.string.gp_game_gift_has_got), gotFragment));
        tabs.add(new TabIndicator.TabInfo(1, getString(R.string.gp_game_gift_out_of_date), new OutOfDateGiftFragment()));
        binding.activityCommonTabIndicator.init(0, tabs, binding.activityCommonViewPager, this);
        binding.activityCommonTabIndicator.refresh();
        // Registered after the tabs are built; onDestroy unregisters it, so the bus stops holding
        // or calling the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpiredGiftLoadSuccessEvent(ExpiredGiftLoadSuccessEvent event) {
        // Skips the refresh while the got page's adapter is still null, so an event that arrives
        // before that page has its list does nothing.
        if (gotFragment.adapter != null) {
            gotFragment.refreshList();
        }
    }

    /** Loads the user's gifts of all games (app 0) from the presenter, page by page. */
    static void load(GiftBaseFragment page, BaseGiftPresenter presenter) {
        // Each time the adapter asks for data, start and the callback go to loadGifts with app 0.
        // The count argument is not forwarded.
        page.getAdapter().setOnLoadDataListener((start, count, callback) ->
                presenter.loadGifts(0, start, callback));
    }

    /** The claimed gifts still valid (MyGiftGotHolder rows, with their codes). */
    public static class GotGiftFragment extends GiftBaseFragment {
        @Override
        public void loadData() {
            // A new presenter is made on every loadData call; none is kept between calls.
            load(this, new NormalGiftPresenter(this));
        }

        @Override
        public String getPageName() {
            return getString(R.string.gp_game_gift_has_got);
        }
    }

    /** The expired gifts (MyGiftOutOfDateHolder rows). */
    public static class OutOfDateGiftFragment extends GiftBaseFragment {
        @Override
        public void loadData() {
            load(this, new ReservedGiftPresenter(this));
        }

        @Override
        public String getPageName() {
            return getString(R.string.gp_game_gift_out_of_date);
        }
    }
}
