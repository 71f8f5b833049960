/*
 * Shows the account-trading block of the home list: a title as either an image or text, the total
 * listing count, and a four-column grid of goods. The grid is built by the nested
 * ExchangeGridAdapter, whose cells are HolderAccountExchangeItemView instances. The constructor
 * binds views and wires clicks once, and setData refills them for each bound AccountExchangeData.
 * A tap on the count area opens a main tab and reports an analytics event.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountExchangeBinding;
import com.quanquanyouxi.apk.R;

import app.init.ViewJumpManager;
import app.home.item.AccountExchangeData;
import app.home.item.AccountExchangeItemData;
import app.eventbus.Analytics;
import common.util.ImageLoader;
import app.model.GoodsItem;

import java.math.BigDecimal;

public final class HolderAccountExchange extends BaseViewHolder<AccountExchangeData> implements View.OnClickListener {

  public final HolderAccountExchangeBinding binding;

  public HolderAccountExchange(View itemView) {
    super(itemView);
    HolderAccountExchangeBinding bind = HolderAccountExchangeBinding.bind(itemView);

    binding = bind;
    itemView.setOnClickListener(this);
    bind.holderAccountExchangeCountRoot.setOnClickListener(this);


    final RecyclerView accountExchangeGameGrid = bind.accountExchangeGameGrid;
    // The grid's column count is fixed once per holder, while its adapter is replaced on every
    // setData.
    accountExchangeGameGrid.setLayoutManager(new GridLayoutManager(mContext, 4));
  }


  @Override
  public void onClick(View view) {
    // Only the count area reacts. The whole item view also routes here, but its id does not match,
    // so tapping it does nothing.
    if (view.getId() == R.id.holder_account_exchange_count_root) {
      ViewJumpManager.openMainTabAt(mContext, 3);
      Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
      eventBuilder.put("title", "角色交易");
      eventBuilder.report(1585);
    }
  }

  @Override
  public void setData(AccountExchangeData data) {
    super.setData(data);
    final String titleIconUrl = data.getTitleIconUrl();
    // An icon URL wins over title text. When both are empty, neither branch runs and the two title
    // views keep their visibility from the previous bind.
    if (!TextUtils.isEmpty(titleIconUrl)) {
      ImageLoader.with(mContext).load(data.getTitleIconUrl()).into(binding.holderAccountExchangeTitleIv);
      ImageView imageView = binding.holderAccountExchangeTitleIv;
      imageView.setVisibility(View.VISIBLE);
      TextView textView = binding.holderAccountExchangeTitleTv;
      textView.setVisibility(View.GONE);
    } else if (!TextUtils.isEmpty(data.getTitleText())) {
      ImageView imageView2 = binding.holderAccountExchangeTitleIv;
      imageView2.setVisibility(View.GONE);
      TextView textView2 = binding.holderAccountExchangeTitleTv;
      textView2.setVisibility(View.VISIBLE);
      TextView textView3 = binding.holderAccountExchangeTitleTv;
      textView3.setText(data.getTitleText());
    }

    final Long accountCount = data.getCount();
    String showCountStr;
    // Counts up to 10000 show as is, e.g. 9800 gives 9800个. Counts up to 99999 become
    // ten-thousands cut down to two decimals: 12345 gives 1.2345, then 1.23万个, and 12000 gives
    // 1.2万个 because doubleValue drops the trailing zero. Larger counts keep only the whole
    // ten-thousands, e.g. 123456 gives 12万个.
    if (accountCount <= 10000) {
      showCountStr = data.getCount() + "个";
    } else if (10001 <= accountCount && 99999 >= accountCount) {
      showCountStr =
          new BigDecimal(data.getCount()).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()
              + "万个";
    } else {
      final BigDecimal value = new BigDecimal(data.getCount()).divide(new BigDecimal(10000));
      showCountStr = value.setScale(0, BigDecimal.ROUND_DOWN).intValue() + "万个";
    }

    TextView textView4 = binding.holderAccountExchangeCount;
    textView4.setText(showCountStr);

    final RecyclerView accountExchangeGameGrid = binding.accountExchangeGameGrid;
    final java.util.List<GoodsItem> items = data.getItems();
    // A null list removes the adapter, so the grid shows nothing instead of items from an earlier
    // bind.
    accountExchangeGameGrid.setAdapter(items != null ? new ExchangeGridAdapter(items) : null);
  }

  public static final class ExchangeGridAdapter extends
      RecyclerView.Adapter<HolderAccountExchangeItemView> {

    public final java.util.List<GoodsItem> items;

    public ExchangeGridAdapter(java.util.List<GoodsItem> datas) {
      super();
      items = datas;
    }

    @Override
    public void onBindViewHolder(HolderAccountExchangeItemView holder, int i) {
      // A fresh wrapper is made on each bind to carry the goods item into the cell's setData.
      final AccountExchangeItemData itemData = new AccountExchangeItemData();
      itemData.setSaleItem(items.get(i));
      holder.setData(itemData);
    }

    @Override
    public HolderAccountExchangeItemView onCreateViewHolder(ViewGroup viewGroup, int i) {
      View inflate = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.holder_account_exchange_list_item, viewGroup, false);
      return new HolderAccountExchangeItemView(inflate);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }


}
