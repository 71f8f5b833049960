/*
 * Binds one goods item inside the account-trading grid. setData shows the game icon, app name and
 * price. A tap either opens a main tab or an account detail page, depending on the app type, then
 * reports an analytics event with the game's app and package names. Each lookup along the sale
 * item's soft data chain is null-guarded, so partial data passes null to the views instead of
 * dereferencing a missing object.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderAccountExchangeListItemBinding;

import app.init.ViewJumpManager;
import app.config.AppConstants;
import app.home.item.AccountExchangeItemData;
import app.eventbus.image.option.ImageOptions;
import app.eventbus.Analytics;
import app.model.PlatformType;
import app.model.GoodsItem;

import java.math.BigDecimal;
import java.util.Arrays;

public final class HolderAccountExchangeItemView extends BaseViewHolder<AccountExchangeItemData> implements View.OnClickListener {

  public final HolderAccountExchangeListItemBinding binding;

  public HolderAccountExchangeItemView(View itemView) {
    super(itemView);
    HolderAccountExchangeListItemBinding bind = HolderAccountExchangeListItemBinding.bind(itemView);
    binding = bind;
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Nothing happens, not even the event report, when no GoodsItem is bound.
    GoodsItem saleItem = mData.getSaleItem();
    if (null != saleItem) {
      long id = saleItem.getId();
      // The PI_LiuLiu_APP build sends every tap to the same main tab and ignores the item id.
      // Other builds open that item's detail page.
      if (AppConstants.appType == PlatformType.PI_LiuLiu_APP) {
        ViewJumpManager.openMainTabAt(mContext, 3);
      } else {
        ViewJumpManager.openAccountDetailWithDefaults(id, 0, false, false, 14, null);
      }
      Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
      final GoodsItem saleItem2 = mData.getSaleItem();
      eventBuilder.put("appName", (saleItem2 == null || saleItem2.getSoftData() == null || saleItem2.getSoftData().getBase() == null) ? null : saleItem2.getSoftData().getBase().getAppName());
      final GoodsItem saleItem3 = mData.getSaleItem();
      eventBuilder.put("pkgName", (saleItem3 == null || saleItem3.getSoftData() == null || saleItem3.getSoftData().getBase() == null) ? null : saleItem3.getSoftData().getBase().getPkgName());

      eventBuilder.put("title", "角色交易");
      eventBuilder.report(1584);
    }
  }

  @Override
  public void setData(AccountExchangeItemData data) {
    super.setData(data);
    final GoodsItem saleItem = data.getSaleItem();
    binding.icon.setImage((saleItem == null || saleItem.getSoftData() == null || saleItem.getSoftData().getBase() == null || saleItem.getSoftData().getBase().getThumbnail() == null) ? null : saleItem.getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());

    TextView textView = binding.itemName;
    textView.setText((saleItem == null || saleItem.getSoftData() == null || saleItem.getSoftData().getBase() == null) ? null : saleItem.getSoftData().getBase().getAppName());

    TextView textView1 = binding.itemCoin;
    // Without a sale item the price stays 0 and shows as ¥0.00.
    Long price = 0L;
    if (saleItem != null) {
       price = saleItem.getPrice();
    }
    // The price is held in hundredths. It is divided by 100 and rounded half up to two places, so
    // 1999 gives 19.99, shown as ¥19.99, and 1234 gives ¥12.34.
    final Object[] objects = {(new BigDecimal(price).divide(new BigDecimal(100))
        .setScale(2, BigDecimal.ROUND_HALF_UP)).floatValue()};

    final String format = String.format("¥%.2f", Arrays.copyOf(objects, objects.length));
    textView1.setText(format);
  }
}
