/*
 * Creates the common game list holder for rows of type 3 and rejects every other type.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.quanquanyouxi.apk.R;

/**
 * The games a voucher can be used in: one game row (SoftDownloadItem, type 3) each.
 */
public class VoucherSupportGameAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new LLCommonGameListHolder(getItemView(R.layout.bt_holder_common_game_list_item, parent));
        }
        // Reached for any type other than 3, so mixing other rows into this adapter throws when
        // their holder is created.
        throw new IllegalArgumentException("VoucherSupportGameAdapter has no holder for view type " + viewType);
    }
}
