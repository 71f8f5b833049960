/*
 * Displays one account listing in the transfer list and handles its two kinds of tap. The
 * constructor looks up the child views once and wires the favorite toggle. setData fills the views
 * from the bound AccountGoodsData, stores the goods id and sale item for the click handlers, and
 * applies per-item margins. A tap on the row opens the account detail page, and a tap on the
 * favorite view toggles the favorite for the current goods id; both report analytics events.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;
import com.quanquanyouxi.apk.R;

import app.support.util.StringUtils;
import app.base.util.TimeUtils;
import app.init.ViewJumpManager;
import app.core.main.util.PriceFormatter;
import app.home.item.AccountGoodsData;
import app.core.main.feature.favorite.manager.GoodsFavoriteHelper;
import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.model.GoodsItem;

/**
 *
 * 账号转让列表单个账号转让显示
 */

public class HolderAccountGoods extends BaseViewHolder<AccountGoodsData> implements View.OnClickListener {

  /**
   * Written by setData and read by the favorite listener at click time, so the toggle targets the
   * item currently bound to this holder.
   */
  public long goodsId;
  public CommonImageView icon;
  public TextView titleView;
  public TextView appNameView;
  public TextView descView;
  public PriceTextView priceView;
  public TextView favoriteView;

  public HolderAccountGoods(View itemView) {
    super(itemView);

    icon = itemView.findViewById(R.id.goods_icon);
    titleView = itemView.findViewById(R.id.goods_title);
    appNameView = itemView.findViewById(R.id.goods_app_name);
    descView = itemView.findViewById(R.id.goods_desc);
    priceView = itemView.findViewById(R.id.goods_price);
    favoriteView = itemView.findViewById(R.id.goods_favorite);
    favoriteView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This listener is created once per holder, so it reads the goodsId field and mData on
        // each tap rather than capturing one particular item.
        GoodsFavoriteHelper.Companion.getInstance().toggleFavorite(goodsId, 2);
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        eventBuilder.put("appName",
            ((AccountGoodsData) HolderAccountGoods.this.mData).getSaleItem().getSoftData()
                .getBase().getAppName());
        eventBuilder.report(2177);
      }
    });

  }

  @Override
  public void setData(final AccountGoodsData data) {
    super.setData(data);

    goodsId = data.getSaleItem().getId();
    icon.setImage(data.getSaleItem().getSoftData().getBase()
        .getThumbnail().getUrl(), ImageOptions.goodsOptions());
    // Only type 2 shows the favorite control. Other types hide it, which also resets a recycled
    // holder.
    if (data.getType() == 2) {
      favoriteView.setVisibility(View.VISIBLE);
    } else {
      favoriteView.setVisibility(View.GONE);
    }
    titleView.setText(data.getSaleItem().getTitle());
    appNameView.setText(mContext.getString(R.string.goods_app_name,
        data.getSaleItem().getSoftData().getBase().getAppName()));
    // The expire time is multiplied by 1000 before it is compared with the current time in
    // milliseconds, so it is taken as seconds. A result of zero is shown as 1 day.
    int daysLeft = TimeUtils.getDaysBetween(
        data.getSaleItem().getTimeInfo().getExpireTime() * 1000L,
        System.currentTimeMillis());
    if (daysLeft == 0) {
      daysLeft = 1;
    } else {
      daysLeft = TimeUtils.getDaysBetween(
          data.getSaleItem().getTimeInfo().getExpireTime() * 1000L,
          System.currentTimeMillis());
    }
    descView.setText(StringUtils.clean(mContext.getString(R.string.goods_desc,
        daysLeft,
        PriceFormatter.format(data.getSaleItem().getOriginalPrice(), 2))));

    priceView.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12));
    priceView.setText(mContext.getString(R.string.price_with_rmb_symbol,
        PriceFormatter.format(data.getSaleItem().getPrice(), 2)));

    // The cast requires the item view to sit in a RecyclerView. Each margin that is not above zero
    // is reset to 0, so values from an earlier bind of this recycled view do not carry over.
    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView
        .getLayoutParams();
    if (data.getLeftMargin() > 0) {
      layoutParams.leftMargin = data.getLeftMargin();
    } else {
      layoutParams.leftMargin = 0;
    }
    if (data.getRightMargin() > 0) {
      layoutParams.rightMargin = data.getRightMargin();
    } else {
      layoutParams.rightMargin = 0;
    }
    if (data.getTopMargin() > 0) {
      layoutParams.topMargin = data.getTopMargin();
    } else {
      layoutParams.topMargin = 0;
    }
    if (data.getBottomMargin() > 0) {
      layoutParams.bottomMargin = data.getBottomMargin();
    } else {
      layoutParams.bottomMargin = 0;
    }

    // The tag carries the sale item to onClick, which reads it from the clicked view rather than
    // from mData.
    itemView.setTag(data.getSaleItem());
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // A view without a GoodsItem tag is ignored.
    GoodsItem saleitem = (GoodsItem) view.getTag();
    if (null != saleitem) {
      ViewJumpManager.openAccountDetailSimple(saleitem.getId());
      Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
      eventBuilder.put("appName", saleitem.getSoftData().getBase().getAppName());
      eventBuilder.put("pkgName", saleitem.getSoftData().getBase().getPkgName());
      eventBuilder.put("page", mData.getPage());
      eventBuilder.report(2989);
    }
  }
}
