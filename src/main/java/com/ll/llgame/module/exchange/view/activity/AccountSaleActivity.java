/*
 * Runs the account-selling screen. onCreate inflates the binding, registers for EventBus and calls
 * init. init sets up the presenter and list only after the phone and login checks pass. The
 * adapter's load listener asks the presenter for either one account, taken from the intent, or a
 * paged list. Picking an account arrives as a main-thread SoftDataHolder event, which stores the
 * account in sellAccount and sellAccountInfo and then opens either the seller notice overlay or
 * the account-info page. onBackPressed reads noticeView to block back while the overlay is up, and
 * onDestroy undoes the presenter attach and the EventBus registration.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.ActivityAccountSaleBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.exchange.adapter.AccountExpandAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

import app.model.AccountGameUin;
import app.model.GameInfo;
import app.model.net.PageView;
import app.config.UrlConfig;
import app.game.main.manager.account.BindPhoneCallback;
import app.game.main.manager.account.BindPhoneManager;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.data.model.SoftDataHolder;
import app.game.main.module.exchange.config.SellerNoticeConfig;
import app.game.main.module.exchange.contract.AccountSalePresenter;
import app.game.main.module.exchange.contract.AccountSaleView;
import app.game.main.module.exchange.presenter.AccountSalePresenterImpl;
import app.widget.dialog.CommonDialog;
import app.view.dialog.DialogHelper;
import app.base.util.NetworkUtils;
import app.eventbus.Analytics;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.util.ToastUtils;
import app.base.util.prefs.SpUtil;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.chad.library.adapter.base.entity.ItemData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AccountSaleActivity extends BaseActivity implements AccountSaleView, View.OnClickListener {
    /**
     * Stays null when init stops at the phone or login check, so every later use outside init must
     * check for null first.
     */
    public AccountSalePresenter presenter;
    public ActivityAccountSaleBinding binding;
    /**
     * Overwritten from the intent extras on each page load that takes the single-account path.
     */
    public long accountId;
    /**
     * Written by onSellTheAccountEvent and read later by the notice's agree button, so it holds
     * the most recently picked account.
     */
    public AccountGameUin sellAccountInfo;
    public BaseQuickAdapter<ItemData, BaseViewHolder<?>> adapter;
    /**
     * Inflated lazily on the first notice and kept afterwards; null means the notice has never
     * been shown, which onBackPressed relies on.
     */
    public View noticeView;
    public GameInfo sellAccount;

    @Override
    public void onClick(View view) {
        // Matches by view identity; bindClickListeners attaches this listener only to these two
        // buttons.
        if (view == binding.introButton) {
            ViewJumpManager.openSimpleWebViewWithDefaults(AppContext.getContext(), "", UrlConfig.transactionIntroUrl, false, null, false, 0, 120, null);
            Analytics.getInstance().getReporter().report(2991);
        } else if (view == binding.recordButton) {
            ViewJumpManager.openExchangeRecord(1);
            Analytics.getInstance().getReporter().report(2990);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be assigned before init, because init, the title bar and every click
        // handler read it.
        ActivityAccountSaleBinding inflate = ActivityAccountSaleBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setStatusBarColor(Color.WHITE);
        // Registration has to happen for the @Subscribe handler to receive account-picked events;
        // onDestroy unregisters so a finished activity gets no more deliveries.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if init never passed its checks, hence the guard before detaching.
        AccountSalePresenter accountSalePresenter = this.presenter;
        if (accountSalePresenter != null) {
            accountSalePresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs from onCreate and again from the bind-phone callback on code 0. When checkPhoneAndLogin
     * returns false, no click listeners, presenter or adapter are created.
     */
    public final void init() {
        setupTitleBar();
        if (checkPhoneAndLogin()) {
            bindClickListeners();
            AccountSalePresenter accountSalePresenterImpl = new AccountSalePresenterImpl();
            this.presenter = accountSalePresenterImpl;
            accountSalePresenterImpl.attachView(this);
            EmptyViewConfig emptyView = new EmptyViewConfig();
            emptyView.setContext(this);
            emptyView.setPadding(0, 0, 0, ScreenUtils.dp2px(this, 228.0f));
            emptyView.setEmptyIcon(0);
            emptyView.setEmptyText("您暂时没有可出售的小号");
            BaseQuickAdapter accountExpandAdapter = new AccountExpandAdapter();
            this.adapter = accountExpandAdapter;
            // Pull-to-refresh is off; every load, including the first, comes through the load-more
            // listener below.
            accountExpandAdapter.setRefreshEnable(false);
            this.adapter.setLoadMoreEnable(true);
            this.adapter.setEmptyViewConfig(emptyView);
            this.adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
                @Override
                public void onLoadData(int page, int pageSize, DataCallback<ItemData> callback) {
                    // When opened for a specific account, load only that account
                    if (getIntent() != null) {
                        Intent intent = getIntent();
                        if (intent.getExtras() != null) {
                            Bundle extras = intent.getExtras();
                            // Any extras bundle selects this path. If the key is missing,
                            // Bundle.getLong yields 0, and page and pageSize are ignored here.
                            accountId = extras.getLong("INTENT_KEY_OF_SALE_ACCOUNT_ID");
                            presenter.requestSaleAccount(accountId, callback);
                            return;
                        }
                    }
                    // Without extras, the adapter's page and pageSize pass straight to the
                    // presenter for paged loading.
                    presenter.requestSaleAccountList(page, pageSize, callback);
                }
            });
            RecyclerView recyclerView = binding.accountForSaleRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Spacing: the first item gets a 20dp top, each item a 10dp bottom, and the last item
            // a 15dp bottom instead. With a single item, position 0 is both first and last, so it
            // gets a 20dp top and a 15dp bottom.
            binding.accountForSaleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int childLayoutPosition = parent.getChildLayoutPosition(view);
                    if (childLayoutPosition == 0) {
                        outRect.top = ScreenUtils.dp2px(AccountSaleActivity.this, 20.0f);
                    }
                    outRect.bottom = ScreenUtils.dp2px(AccountSaleActivity.this, 10.0f);
                    if (childLayoutPosition == AccountSaleActivity.this.adapter.getItemCount() - 1) {
                        outRect.bottom = ScreenUtils.dp2px(AccountSaleActivity.this, 15.0f);
                    }
                }
            });
            recyclerView.setAdapter(this.adapter);
        }
    }

    public final void setupTitleBar() {
        GPGameTitleBar gPGameTitleBar = binding.titleBar;
        gPGameTitleBar.setTitle("出售小号");
        gPGameTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        // Routing the back icon through onBackPressed means it is also ignored while the seller
        // notice is showing.
        gPGameTitleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public PageView getPageView() {
        // The activity itself serves as the page view handed to the view contract.
        return this;
    }

    @Override
    public void showSaleGuide() {
        // Makes the guide visible unconditionally; only the dismiss button hides it again.
        LinearLayout linearLayout = binding.accountForSaleGuideLayout;
        linearLayout.setVisibility(View.VISIBLE);
        binding.guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout guideLayout = binding.accountForSaleGuideLayout;
                // The stored flag lasts across launches, but this method shows the guide without
                // reading it.
                guideLayout.setVisibility(View.GONE);
                SpUtil.putBoolean("KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT", true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSellTheAccountEvent(SoftDataHolder softDataHolder) {
        if (softDataHolder != null) {
            this.sellAccount = softDataHolder.getSoftInfo();
            this.sellAccountInfo = softDataHolder.getExtraInfo();
            if (NetworkUtils.isNetworkAvailable()) {
                UserInfo userInfo = UserInfoManager.getUserInfo();
                // The notice is shown until the user opts out of it
                if (SpUtil.getBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.getUin(), true)) {
                    showSellersNotice();
                } else {
                    ViewJumpManager.openAccountInfo(this.sellAccount, this.sellAccountInfo);
                }
            } else {
                ToastUtils.show(getString(R.string.load_no_net));
            }
            Analytics.getInstance().getReporter().report(2922);
        }
    }

    /**
     * Checks the phone first, then login, and returns true only when both hold. With a phone but
     * no login, it shows the login dialog and returns false, leaving the screen without a list.
     * Without a phone, a bind prompt appears instead.
     */
    public final boolean checkPhoneAndLogin() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getPhoneNum())) {
            if (UserInfoManager.getUserInfo().isLogined()) {
                return true;
            }
            DialogHelper.showLoginDialog(this);
            return false;
        }
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setCancelable(true);
        commonDialog.setTitle(getString(R.string.tips));
        commonDialog.setContent(getString(R.string.sale_account_before_bind_phone));
        commonDialog.setPositiveText(getString(R.string.bind_phone));
        commonDialog.setNegativeText(getString(R.string.cancel));
        commonDialog.setClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                BindPhoneManager.getInstance().bindPhone(AccountSaleActivity.this, new BindPhoneCallback() {
                    @Override
                    public void onResult(int code) {
                        // Code 0 re-runs init, which repeats both checks before building the list;
                        // any other code closes the screen.
                        if (code == 0) {
                            init();
                        } else {
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
                // Declining to bind a phone closes the screen, since the list cannot be built.
                finish();
            }
        });
        DialogHelper.show(this, commonDialog);
        return false;
    }

    /**
     * The notice view is inflated once and reused. Each call replaces its click listeners and
     * overlays it on rootLayout at full size.
     */
    public final void showSellersNotice() {
        if (this.noticeView == null) {
            this.noticeView = LayoutInflater.from(this).inflate(R.layout.sellers_notice, null);
        }
        // Captured final so both button listeners read the same box in the reused view.
        final CheckBox checkBox = this.noticeView.findViewById(R.id.sellers_notice_no_more_check_box);
        this.noticeView.findViewById(R.id.sellers_notice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Unchecking resets the reused view for its next display; cancel leaves the stored
                // preference unchanged.
                checkBox.setChecked(false);
                binding.rootLayout.removeView(noticeView);
                Analytics.getInstance().getReporter().report(2918);
            }
        });
        this.noticeView.findViewById(R.id.sellers_notice_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The overlay is removed before navigating. The preference is rewritten on every
                // agree: false when the box is checked, so later picks skip the notice, and true
                // otherwise.
                binding.rootLayout.removeView(noticeView);
                ViewJumpManager.openAccountInfo(sellAccount, sellAccountInfo);
                if (checkBox.isChecked()) {
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    SpUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.getUin(), false);
                    Analytics.getInstance().getReporter().report(2919);
                } else {
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    SpUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.getUin(), true);
                }
                Analytics.getInstance().getReporter().report(2917);
            }
        });
        TextView textView = this.noticeView.findViewById(R.id.seller_notice);
        // The text is read from the config on each display, so the reused view shows current
        // content.
        textView.setText(SellerNoticeConfig.instance.get().getText());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Overlays the notice at full size; it stays until one of its buttons removes it.
        binding.rootLayout.addView(this.noticeView, layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the seller notice is on screen
        View view = this.noticeView;
        // After removeView the notice has no parent, so isShown is false and back works again.
        if (view == null) {
            super.onBackPressed();
        } else {
            if (!view.isShown()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Only these two buttons share the activity's onClick.
     */
    public final void bindClickListeners() {
        binding.introButton.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);
    }
}
