/*
 * Adapter for the open-server list: view type 2 becomes an OpenServerContentHolder inflated from
 * the content item layout. Any other view type throws IllegalArgumentException, so every row must
 * report type 2.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.open.view.holder.OpenServerContentHolder;
import com.quanquanyouxi.apk.R;
import com.chad.library.adapter.base.entity.ItemData;

public class GameOpenServerAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 2:
        return new OpenServerContentHolder(getItemView(R.layout.holder_game_open_server_content_item,
            parent));
      default:
        break;
    }

    throw new IllegalArgumentException("viewType is not defined");
  }
}
