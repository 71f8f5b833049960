/*
 * Bottom popup that lists a group's announcements or rules from a ChatListState. addInnerContent
 * inflates the layout into the popup's container, sets the title from the state's status and puts
 * the state's items into a list with a single row type.
 */
package com.veltevio.chat_lib.module.announce.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.holder.GroupAnnouncementAndRuleHolder;

import app.chat.message.ChatItem;
import app.im.chat.session.list.model.ChatListState;

/**
 * A group's announcements (state status 111) or rules (any other status), one row
 * (GroupAnnouncementAndRuleHolder) per entry, from the bottom of the screen.
 */
public final class AnnounceAndRulePopup extends BottomPopupView {

    private final ChatListState state;

    public AnnounceAndRulePopup(Context context, ChatListState state) {
        super(context);
        this.state = state;
    }

    @Override
    protected void addInnerContent() {
        // Inflated into the popup's container. For the title, status 111 gives 群公告 and any other
        // value, for example 0, gives 群规则.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_announce_and_rule_pop_up,
                bottomPopupContainer, true);
        ((TextView) root.findViewById(R.id.announce_rule_title)).setText(state.getStatus() == 111 ? "群公告" : "群规则");
        RecyclerView list = root.findViewById(R.id.announce_rule_list);
        // One vertical column of rows.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        // A null item list leaves the adapter empty rather than handing it null.
        if (state.getItems() != null) {
            adapter.setNewData(state.getItems());
        }
    }

    /** The rows of the entries. */
    private static final class Adapter extends BaseQuickAdapter<ChatItem, BaseViewHolder<?>> {

        /**
         * Ignores viewType, so every entry gets a GroupAnnouncementAndRuleHolder over the same row
         * layout.
         */
        @Override
        protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new GroupAnnouncementAndRuleHolder(getItemView(R.layout.holder_group_announcement_and_rule, parent));
        }
    }
}
