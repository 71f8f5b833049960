/*
 * Creates the view holder for each row of an income or withdraw record list, choosing the layout
 * and holder class from the row's view type.
 */
package com.ll.llgame.module.my_income.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.my_income.view.holder.HolderMyIncomeRecord;
import com.ll.llgame.module.my_income.view.holder.HolderMyWithdrawRecord;
import com.quanquanyouxi.apk.R;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ItemData;

public final class IncomeRecordAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    BaseViewHolder<?> holder;
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // View type 8801 gives an income-record row and 8802 a withdraw-record row; any other type
    // throws IllegalArgumentException, so item data must carry one of these two values.
    switch (viewType) {
      case 8801: {
        View item = getItemView(R.layout.holder_my_income_record, viewGroup);
        Intrinsics.checkNotNullExpressionValue(item, "getItemView(R.layout.hol…my_income_record, parent)");
        holder = new HolderMyIncomeRecord(item);
        break;
      }
      case 8802: {
        View item = getItemView(R.layout.holder_my_withdraw_record, viewGroup);
        Intrinsics.checkNotNullExpressionValue(item, "getItemView(R.layout.hol…_withdraw_record, parent)");
        holder = new HolderMyWithdrawRecord(item);
        break;
      }
      default: {
        throw new IllegalArgumentException();
      }
    }
    return holder;
  }

}
