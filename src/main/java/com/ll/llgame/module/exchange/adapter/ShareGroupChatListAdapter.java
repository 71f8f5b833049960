/*
 * Lists group chats as share targets. Items and adapter agree on a single view type through
 * Companion.getItemType, which exposes the private ITEM_TYPE. Each row's GroupHolder shows the
 * group's avatar and name, and on tap passes the item's GroupInfo to the item's
 * GroupShareListener.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ItemData;
import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.group.contract.GroupShareListener;
import app.group.model.GroupInfo;
import app.group.model.GroupShareItem;

/**
 * The group chats a share can go to (GroupShareItem rows): each shows the group's avatar and name,
 * and a tap hands the group to the row's listener.
 */
public final class ShareGroupChatListAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<?>> {

    /**
     * A single shared instance; the private constructor keeps any other code from making another.
     */
    public static final Companion Companion = new Companion();

    private static final int ITEM_TYPE = 1;

    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE) {
            return new GroupHolder(getItemView(R.layout.holder_share_group_chat_list_item, parent));
        }
        // Any type but ITEM_TYPE throws, so items must take their type from Companion.
        throw new IllegalArgumentException("viewType is not defined");
    }

    /** The view type of the rows (GroupShareItem.getItemType). */
    public static final class Companion {

        private Companion() {
        }

        public int getItemType() {
            return ITEM_TYPE;
        }
    }

    /** One group chat row. */
    public static final class GroupHolder extends BaseViewHolder<GroupShareItem> {

        private final CommonImageView avatar;
        private final TextView name;

        public GroupHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.share_group_chat_avatar);
            name = itemView.findViewById(R.id.share_group_chat_name);
        }

        @Override
        public void setData(final GroupShareItem data) {
            super.setData(data);
            GroupInfo groupInfo = data.getGroupInfo();
            // A missing GroupInfo shows the default head and an empty name instead of failing.
            avatar.setImage(groupInfo != null ? groupInfo.getGroupAvatar() : null, R.drawable.ic_chat_default_head);
            name.setText(groupInfo != null ? groupInfo.getGroupName() : "");
            // The listener is replaced on each bind and captures this bind's item, so a reused row
            // always acts for the group it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupShareListener listener = data.getListener();
                    // The group and listener are read again at tap time, and the tap is dropped if
                    // either is null.
                    if (listener != null && data.getGroupInfo() != null) {
                        listener.onGroupInfoReady(data.getGroupInfo());
                    }
                }
            });
        }
    }
}
