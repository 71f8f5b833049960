/*
 * Lists the games a voucher can be used for, loading them page by page through a presenter.
 * onCreate reads the source page and the voucher id from the intent extras. It then sets up the
 * title bar, the presenter and the list in that order, because the list's load listener calls into
 * the presenter. Each page request forwards both ids plus the page number and size, and the
 * presenter answers through the adapter's callback. The presenter is disposed when the activity is
 * destroyed.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.ActivityVoucherSupportGameBinding;
import com.ll.llgame.module.voucher.view.adapter.VoucherSupportGameAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;
import com.quanquanyouxi.apk.R;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import app.support.view.LoaderHolder;
import app.support.view.VoucherPresenter;
import app.support.presenter.VoucherSupportPresenterImpl;
import app.model.net.PageView;

public final class VoucherSupportGameActivity extends BaseActivity implements LoaderHolder {

    public GPGameTitleBar titleBar;

    public ActivityVoucherSupportGameBinding binding;
    public VoucherSupportGameAdapter adapter;

    public VoucherPresenter presenter;
    /**
     * Both this and voucherId stay 0 when the intent has no extras, and a key missing from the
     * extras also reads as 0.
     */
    public int fromPage;
    public long voucherId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherSupportGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            fromPage = getIntent().getExtras().getInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA");
            voucherId = getIntent().getExtras().getLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA");
        }

        initTitleBar();
        initPresenter();
        initList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter that initPresenter attached to this activity.
        presenter.dispose();
    }

    public final void initList() {
        adapter = new VoucherSupportGameAdapter();
        binding.fragmentCommonList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.fragmentCommonList.addItemDecoration(new CommonRecyclerViewDecoration(this));

        // An empty result shows the text 暂无数据 instead of a blank list.
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(this);
        emptyView.setEmptyText("暂无数据");
        adapter.setEmptyViewConfig(emptyView);
        adapter.setRefreshEnable(true);
        adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public void onLoadData(int page, int pageSize,
                    DataCallback<ItemData> onLoadDataCompleteCallback) {
                // The adapter calls this for each page it needs; the callback is passed straight
                // through, so the adapter gets the data only when the presenter completes it.
                presenter.requestVoucherList(fromPage, voucherId, page, pageSize,
                        onLoadDataCompleteCallback);
            }
        });
        binding.fragmentCommonList.setAdapter(adapter);
    }

    public final void initPresenter() {
        presenter = new VoucherSupportPresenterImpl();
        // Attaches this activity as the holder; getLoader below hands the activity itself back as
        // the page view.
        presenter.attach(this);
    }

    public final void initTitleBar() {
        titleBar = findViewById(R.id.activity_common_title_bar);
        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed rather than finish, so normal back
                // handling applies.
                onBackPressed();
            }
        });
        titleBar.setTitle("代金券适用游戏");
    }

    @Override
    public PageView getLoader() {
        // The activity serves as its own PageView for the presenter.
        return this;
    }
}
