/*
 * Shows the user's income summary above two tabbed lists, income records and withdraw records, and
 * can lay a detail card for one income entry over the page. onCreate inflates the binding, then
 * runs view setup, presenter setup and listener setup in that order, because each later step reads
 * fields the earlier ones set. The presenter answers through showIncome, which fills the summary
 * and switches the page-state view to content. Event-bus events either refresh everything or open
 * the detail card, which is added to the root frame and removed by its own close button. Clicks,
 * tab changes and the screen opening are reported to Analytics.
 */
package com.ll.llgame.module.my_income.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.databinding.ActivityMyIncomeBinding;
import com.ll.llgame.databinding.IncomeDetailViewBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.my_income.view.fragment.MyIncomeBaseFragment;
import com.ll.llgame.module.my_income.view.fragment.MyIncomeRecordFragment;
import com.ll.llgame.module.my_income.view.fragment.MyWithdrawRecordFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.quanquanyouxi.apk.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.net.PageView;
import app.config.UrlConfig;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.client.core.module.data.model.RefreshMyIncomeEvent;
import app.data.model.ResourceHolder;
import app.game.detail.util.DiscountUtils;
import app.income.contract.IncomePresenterApi;
import app.income.contract.IncomeView;
import app.income.model.IncomeDetail;
import app.income.model.IncomeSummary;
import app.income.presenter.IncomePresenter;
import app.core.main.util.PriceFormatter;
import app.core.main.util.TimeFormatUtils;
import app.widget.recycler.adapter.quick.state.PageStateManager;
import app.eventbus.Analytics;
import lib.support.ui.drawable.watermark.WatermarkBuilder;
import app.base.util.ScreenUtils;
import app.support.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyIncomeActivity extends BaseActivity implements IncomeView {

    /**
     * Set and attached in initPresenter; detached in onDestroy.
     */
    public IncomePresenterApi presenter;
    public ActivityMyIncomeBinding binding;
    /**
     * Attached over the content view in initStatusView; it is put in state 1 before each load and
     * switched to content by showIncome.
     */
    public PageStateManager statusView;
    /**
     * Both record fragments are created in initTabs and refreshed together by refreshData.
     */
    public MyIncomeBaseFragment incomeRecordFragment;
    public MyIncomeBaseFragment withdrawRecordFragment;

    /**
     * Static accessor that the nested listener classes use to reach the binding; it throws if the
     * binding has not been set yet.
     */
    public static final ActivityMyIncomeBinding access$getBinding$p(MyIncomeActivity myIncomeActivity) {
        ActivityMyIncomeBinding activityMyIncomeBinding = myIncomeActivity.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return activityMyIncomeBinding;
    }

    /**
     * Puts the page back into state 1, asks the presenter to reload the summary, and refreshes
     * both record tabs. It needs initViews and initPresenter to have run, or the field checks
     * throw.
     */
    public final void refreshData() {
        PageStateManager pageStateManager = this.statusView;
        if (pageStateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStatusView");
        }
        pageStateManager.setPageState(1);
        IncomePresenterApi mvpPresenter = this.presenter;
        if (mvpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        mvpPresenter.loadData();
        MyIncomeBaseFragment myIncomeBaseFragment = this.incomeRecordFragment;
        if (myIncomeBaseFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIncomeRecordFragment");
        }
        myIncomeBaseFragment.refresh();
        MyIncomeBaseFragment myIncomeBaseFragment2 = this.withdrawRecordFragment;
        if (myIncomeBaseFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWithdrawRecordFragment");
        }
        myIncomeBaseFragment2.refresh();
    }

    /**
     * attachView comes before loadData, so the presenter already holds this view when the first
     * load starts.
     */
    public final void initPresenter() {
        IncomePresenter incomePresenter = new IncomePresenter();
        this.presenter = incomePresenter;
        if (incomePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        incomePresenter.attachView(this);
        IncomePresenterApi mvpPresenter = this.presenter;
        if (mvpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        mvpPresenter.loadData();
    }

    /**
     * Needs the binding already set; the manager is attached to the root frame and the content
     * view, then put into state 1 for the first load.
     */
    public final void initStatusView() {
        this.statusView = new PageStateManager();
        PageStateManager pageStateManager = this.statusView;
        if (pageStateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStatusView");
        }
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        FrameLayout myIncomeRoot = activityMyIncomeBinding.myIncomeRoot;
        ActivityMyIncomeBinding activityMyIncomeBinding2 = this.binding;
        if (activityMyIncomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        pageStateManager.attach(myIncomeRoot, activityMyIncomeBinding2.myIncomeContent);
        PageStateManager pageStateManager2 = this.statusView;
        if (pageStateManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStatusView");
        }
        pageStateManager2.setPageState(1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is set before setContentView and before any init method, since they all read
        // it.
        ActivityMyIncomeBinding inflatedBinding = ActivityMyIncomeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ActivityMyIncomeBinding.inflate(layoutInflater)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        setContentView(inflatedBinding.getRoot());
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive events
        // only between these calls.
        EventBus.getDefault().register(this);
        // Order matters: initViews creates the status view and fragments, initPresenter starts
        // loading, and initListeners then wires the clicks.
        initViews();
        initPresenter();
        initListeners();
        // Analytics codes 3300 to 3305 are reported from this screen and its listeners, and 3300
        // is sent once per creation.
        Analytics.getInstance().getReporter().report(3300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IncomePresenterApi mvpPresenter = this.presenter;
        if (mvpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The presenter is detached and the bus subscription dropped, so no load results or events
        // reach a destroyed activity.
        mvpPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshMyIncomeEvent(RefreshMyIncomeEvent refreshEvent) {
        // A null event is ignored; any non-null event reloads both the summary and the two tabs.
        if (refreshEvent == null) {
            return;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowIncomeDetailEvent(ResourceHolder resourceHolder) {
        Intrinsics.checkNotNullParameter(resourceHolder, "event");
        if (resourceHolder.getResource() == null) {
            return;
        }
        IncomeDetail resource = resourceHolder.getResource();
        Intrinsics.checkNotNull(resource);
        showIncomeDetail(resource);
        Analytics.getInstance().getReporter().report(3305);
    }

    /**
     * The tab indices 0 and 1 used here are the positions that TabPageChangeListener maps to its
     * analytics codes. The fragments stored here are the ones refreshData later refreshes.
     */
    public final void initTabs() {
        ArrayList tabInfos = new ArrayList();
        this.incomeRecordFragment = new MyIncomeRecordFragment();
        this.withdrawRecordFragment = new MyWithdrawRecordFragment();
        MyIncomeBaseFragment myIncomeBaseFragment = this.incomeRecordFragment;
        if (myIncomeBaseFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIncomeRecordFragment");
        }
        tabInfos.add(new TabIndicator.TabInfo(0, "收入记录", myIncomeBaseFragment));
        MyIncomeBaseFragment myIncomeBaseFragment2 = this.withdrawRecordFragment;
        if (myIncomeBaseFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWithdrawRecordFragment");
        }
        tabInfos.add(new TabIndicator.TabInfo(1, "提现记录", myIncomeBaseFragment2));
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TabIndicator tabIndicator = activityMyIncomeBinding.myIncomeTabIndicator;
        ActivityMyIncomeBinding activityMyIncomeBinding2 = this.binding;
        if (activityMyIncomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Tab 0 (income records) is selected first, and the indicator is bound to the view pager
        // so tabs and pages share positions.
        tabIndicator.init(0, tabInfos, activityMyIncomeBinding2.myIncomeViewPager, this);
        ActivityMyIncomeBinding activityMyIncomeBinding3 = this.binding;
        if (activityMyIncomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Called after init so the indicator draws the tab list it was just given.
        activityMyIncomeBinding3.myIncomeTabIndicator.refresh();
    }

    public final void initTitleBar() {
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        activityMyIncomeBinding.myIncomeTitleBar.setTitle("我的收益");
        ActivityMyIncomeBinding activityMyIncomeBinding2 = this.binding;
        if (activityMyIncomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // The back arrow finishes the activity.
        activityMyIncomeBinding2.myIncomeTitleBar.setLeftImgOnClickListener(new TitleBackClickListener(this));
    }

    /**
     * The title bar comes first, then the status view and the tabs, and both of those read the
     * binding.
     */
    public final void initViews() {
        initTitleBar();
        initStatusView();
        initTabs();
    }

    /**
     * The withdraw button shares the stateless ServiceClickListener singleton, the tips text opens
     * the share page, and page swipes keep the tab indicator in step.
     */
    public final void initListeners() {
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        activityMyIncomeBinding.myIncomeWithdraw.setOnClickListener(ServiceClickListener.INSTANCE);
        ActivityMyIncomeBinding activityMyIncomeBinding2 = this.binding;
        if (activityMyIncomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        activityMyIncomeBinding2.myIncomeTips.setOnClickListener(new TipsClickListener(this));
        ActivityMyIncomeBinding activityMyIncomeBinding3 = this.binding;
        if (activityMyIncomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        activityMyIncomeBinding3.myIncomeViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Each call inflates a new detail card. Its close listener holds that card's binding, so a
     * close removes only that card.
     */
    public final void showIncomeDetail(final IncomeDetail incomeDetailInfo) {
        final IncomeDetailViewBinding detailBinding = IncomeDetailViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(detailBinding, "IncomeDetailViewBinding.inflate(layoutInflater)");
        ImageView imageView = detailBinding.incomeDetailWaterBg;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.incomeDetailWaterBg");
        WatermarkBuilder watermarkBuilder = new WatermarkBuilder();
        // The background watermark is rotated by -30, drawn on a transparent background, and uses
        // 12 sp text converted to pixels for this screen.
        watermarkBuilder.setRotation(-30);
        watermarkBuilder.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        watermarkBuilder.setTextColor(Color.parseColor("#E2DFDF"));
        watermarkBuilder.setTextSize((int) ScreenUtils.sp2px(getResources(), 12.0F));
        UserInfo userInfo = UserInfoManager.getUserInfo();
        Intrinsics.checkNotNullExpressionValue(userInfo, "UserInfoManager.getUserInfo()");
        // The watermark text is the current user's uin from UserInfoManager.
        watermarkBuilder.setText(String.valueOf(userInfo.getUin()));
        imageView.setBackground(watermarkBuilder.build());
        TextView textView = detailBinding.incomeDetailGameName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.incomeDetailGameName");
        textView.setText(incomeDetailInfo.getGameName());
        // Platform 101 puts the Apple icon to the right of the game name; any other value puts the
        // Android icon there.
        detailBinding.incomeDetailGameName.setCompoundDrawablesWithIntrinsicBounds(0, 0, incomeDetailInfo.getPlatform() == 101 ? R.drawable.icon_apple : R.drawable.icon_android, 0);
        TextView textView2 = detailBinding.incomeDetailTime;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.incomeDetailTime");
        // The stored time is multiplied by 1000 before formatting, which treats it as seconds. The
        // long literal keeps the product in long arithmetic, so 1700000000 becomes 1700000000000
        // instead of overflowing int.
        textView2.setText(StringUtils.format("消费时间：%s", TimeFormatUtils.format(incomeDetailInfo.getTime() * 1000L)));
        TextView textView3 = detailBinding.incomeDetailAccount;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.incomeDetailAccount");
        textView3.setText(StringUtils.format("消费用户：%s", incomeDetailInfo.getAccount()));
        TextView textView4 = detailBinding.incomeDetailOriginPrice;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.incomeDetailOriginPrice");
        // Every money field below is formatted to 2 decimals and prefixed with ￥.
        textView4.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getOriginPrice(), 2)));
        TextView textView5 = detailBinding.incomeDetailFirstDiscount;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.incomeDetailFirstDiscount");
        // The first discount is shown through DiscountUtils' label format, not as a price.
        textView5.setText(DiscountUtils.INSTANCE.formatDiscountLabel(incomeDetailInfo.getFirstDiscount()));
        TextView textView6 = detailBinding.incomeDetailVoucher;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.incomeDetailVoucher");
        textView6.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getVoucher(), 2)));
        TextView textView7 = detailBinding.incomeDetailDiscount;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.incomeDetailDiscount");
        textView7.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getDiscount(), 2)));
        TextView textView8 = detailBinding.incomeDetailWelfare;
        Intrinsics.checkNotNullExpressionValue(textView8, "binding.incomeDetailWelfare");
        textView8.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getWelfare(), 2)));
        TextView textView9 = detailBinding.incomeDetailCredit;
        Intrinsics.checkNotNullExpressionValue(textView9, "binding.incomeDetailCredit");
        textView9.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getCredit(), 2)));
        TextView textView10 = detailBinding.incomeDetailRealCharge;
        Intrinsics.checkNotNullExpressionValue(textView10, "binding.incomeDetailRealCharge");
        textView10.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getRealCharge(), 2)));
        TextView textView11 = detailBinding.incomeDetailPercentage;
        Intrinsics.checkNotNullExpressionValue(textView11, "binding.incomeDetailPercentage");
        // The percentage is shown exactly as received, with no formatting.
        textView11.setText(incomeDetailInfo.getPercentage());
        TextView textView12 = detailBinding.incomeDetailTotalMoney;
        Intrinsics.checkNotNullExpressionValue(textView12, "binding.incomeDetailTotalMoney");
        textView12.setText(StringUtils.format("￥%s", PriceFormatter.format(incomeDetailInfo.getTotalMoney(), 2)));
        TextView textView13 = detailBinding.incomeDetailDiscountType;
        Intrinsics.checkNotNullExpressionValue(textView13, "binding.incomeDetailDiscountType");
        // The discount type is placed into a string resource template.
        textView13.setText(getString(R.string.income_detail_discount_type, incomeDetailInfo.getDiscountType()));
        detailBinding.incomeDetailClose.setOnClickListener(new DetailCloseClickListener(this, detailBinding));
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // MATCH_PARENT for width and height, so the overlay covers the whole root frame.
        activityMyIncomeBinding.myIncomeRoot.addView(detailBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called by the presenter once a load finishes. The page switches to content first, and a null
     * summary is replaced by a new IncomeSummary, so every field is still filled.
     */
    @Override
    public void showIncome(IncomeSummary summary) {
        PageStateManager pageStateManager = this.statusView;
        if (pageStateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStatusView");
        }
        pageStateManager.showContent();
        if (summary == null) {
            summary = new IncomeSummary();
        }
        ActivityMyIncomeBinding activityMyIncomeBinding = this.binding;
        if (activityMyIncomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView myIncomeBalance = activityMyIncomeBinding.myIncomeBalance;
        Intrinsics.checkNotNullExpressionValue(myIncomeBalance, "mBinding.myIncomeBalance");
        // The balance is shown as a bare number to 2 decimals, while the two totals below carry
        // text labels.
        myIncomeBalance.setText(PriceFormatter.format(summary.getBalance(), 2));
        ActivityMyIncomeBinding activityMyIncomeBinding2 = this.binding;
        if (activityMyIncomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView myIncomeTotalIncome = activityMyIncomeBinding2.myIncomeTotalIncome;
        Intrinsics.checkNotNullExpressionValue(myIncomeTotalIncome, "mBinding.myIncomeTotalIncome");
        myIncomeTotalIncome.setText(StringUtils.format("累计收入：%s", PriceFormatter.format(summary.getTotalIncome(), 2)));
        ActivityMyIncomeBinding activityMyIncomeBinding3 = this.binding;
        if (activityMyIncomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView myIncomeTotalWithdraw = activityMyIncomeBinding3.myIncomeTotalWithdraw;
        Intrinsics.checkNotNullExpressionValue(myIncomeTotalWithdraw, "mBinding.myIncomeTotalWithdraw");
        myIncomeTotalWithdraw.setText(StringUtils.format("已提现：%s", PriceFormatter.format(summary.getTotalWithdraw(), 2)));
        ActivityMyIncomeBinding activityMyIncomeBinding4 = this.binding;
        if (activityMyIncomeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        TextView myIncomeTips = activityMyIncomeBinding4.myIncomeTips;
        Intrinsics.checkNotNullExpressionValue(myIncomeTips, "mBinding.myIncomeTips");
        myIncomeTips.setText(summary.getTips());
    }

    /**
     * The activity acts as its own PageView for the presenter's requests.
     */
    @Override
    public PageView getRequestHolder() {
        return this;
    }

    /**
     * This class and the other nested listeners hold the activity in a field and reach the binding
     * through the static accessor.
     */
    public static final class TitleBackClickListener implements View.OnClickListener {
        final MyIncomeActivity activity;

        TitleBackClickListener(MyIncomeActivity myIncomeActivity) {
            this.activity = myIncomeActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    public static final class TipsClickListener implements View.OnClickListener {
        final MyIncomeActivity activity;

        TipsClickListener(MyIncomeActivity myIncomeActivity) {
            this.activity = myIncomeActivity;
        }

        @Override
        public final void onClick(View view) {
            ViewJumpManager.openSimpleWebViewWithDefaults(this.activity, "", UrlConfig.instance.getAgentShareUrl(), false, null, false, 0, 120, null);
            Analytics.getInstance().getReporter().report(3302);
        }
    }

    public static final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        final MyIncomeActivity activity;

        TabPageChangeListener(MyIncomeActivity myIncomeActivity) {
            this.activity = myIncomeActivity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator on the swiped page. Position 0 reports 3303 and position 1
            // reports 3304; any other position reports nothing.
            MyIncomeActivity.access$getBinding$p(this.activity).myIncomeTabIndicator.setCurrentTab(position);
            if (position != 0) {
                if (position == 1) {
                    Analytics.getInstance().getReporter().report(3304);
                }
            } else {
                Analytics.getInstance().getReporter().report(3303);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public static final class DetailCloseClickListener implements View.OnClickListener {
        final IncomeDetailViewBinding detailBinding;
        final MyIncomeActivity activity;

        DetailCloseClickListener(MyIncomeActivity myIncomeActivity, IncomeDetailViewBinding incomeDetailViewBinding) {
            this.activity = myIncomeActivity;
            this.detailBinding = incomeDetailViewBinding;
        }

        @Override
        public final void onClick(View view) {
            // Removes only the card this listener was created with, and leaves any other overlay
            // in the root frame.
            MyIncomeActivity.access$getBinding$p(this.activity).myIncomeRoot.removeView(this.detailBinding.getRoot());
        }
    }
}
