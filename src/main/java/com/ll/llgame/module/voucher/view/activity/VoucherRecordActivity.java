/*
 * Shows one fixed list of records for a single voucher, titled as the 果币卡 consumption record, on
 * the shared single-RecyclerView base screen. The voucher parcelled into the intent is read first
 * and then handed to the VoucherListItem that the list builder receives.
 */
package com.ll.llgame.module.voucher.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import app.support.presenter.VoucherListItem;

public class VoucherRecordActivity extends BaseSingleRecyclerViewActivity {

    /**
     * Null when the intent holds no parcelable under this key; it is passed unchanged into
     * VoucherListItem.
     */
    public VoucherData voucherData;

    @Override
    public void readVoucherFromIntent() {
        super.readVoucherFromIntent();
        voucherData = getIntent().getParcelableExtra("INTNEN_KEY_VOUCHER_DATA");
    }

    @Override
    public CommonRecyclerView createRecyclerView() {
        CommonRecyclerView.Builder builder = new CommonRecyclerView.Builder(this,
                new VoucherListItem(this, voucherData),
                VoucherAdapter.class);
        builder.setLayoutManager(new LinearLayoutManager(this));
        builder.addItemDecoration(new CommonRecyclerViewDecoration(this));
        builder.setBackgroundColor("#F4F4F4");
        // With both refresh and load-more off, the list is built once, with no pull-to-refresh or
        // paging.
        builder.setRefreshEnabled(false);
        builder.setLoadMoreEnabled(false);
        return builder.build();
    }

    @Override
    public String getTitleText() {
        return "果币卡消费记录";
    }
}
