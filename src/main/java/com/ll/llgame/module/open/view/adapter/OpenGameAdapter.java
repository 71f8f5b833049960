/*
 * Adapter for the reminder list shown by OpenGameNotificationActivity. View type 2004 builds an
 * OpenGameNotificationHolder row and 20001 builds a HolderTitle row. Any other type throws
 * IllegalArgumentException.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.open.view.holder.OpenGameNotificationHolder;
import com.quanquanyouxi.apk.R;
import com.chad.library.adapter.base.entity.ItemData;

public class OpenGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 2004:
        return new OpenGameNotificationHolder(getItemView(R.layout.holder_my_notification, parent));

      case 20001:
        return new HolderTitle(getItemView(R.layout.holder_title, parent));

      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
  }
}
