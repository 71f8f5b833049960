/*
 * Creates the group chat list's row holders by view type. Type 1001 inflates a regular group row,
 * type 1002 a blocked-group row, and any other type ends in an exception.
 */
package com.veltevio.chat_lib.module.contact_list.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.contact_list.view.holder.GroupChatListBlockItemHolder;
import com.veltevio.chat_lib.module.contact_list.view.holder.GroupChatListItemHolder;

import com.chad.library.adapter.base.entity.ItemData;

public final class GroupChatListAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        try {
            BaseViewHolder groupChatListItemHolder;
            switch (viewType) {
                case 1001:
                    View itemView = getItemView(R.layout.holder_group_chat_list_item, parent);
                    groupChatListItemHolder = new GroupChatListItemHolder(itemView);
                    break;
                case 1002:
                    View blockItemView = getItemView(R.layout.holder_block_group_list_item, parent);
                    groupChatListItemHolder = new GroupChatListBlockItemHolder(blockItemView);
                    break;
                default:
                    // An unknown type has no layout, so creation fails here instead of returning a
                    // null holder.
                    throw new Exception("error view type");
            }
            return groupChatListItemHolder;
        } catch (Throwable throwable) {
            // The catch also covers errors thrown during inflation. Every throwable leaves this
            // method unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked exception as is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so a checked
        // exception passes through without a throws clause. The return type exists only so callers
        // can write throw.
        throw (T) thrown;
    }
}
