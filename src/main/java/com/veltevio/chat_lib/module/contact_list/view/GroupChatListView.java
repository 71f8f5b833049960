/*
 * Hosts the group chat list and keeps it up to date with login and group events. The constructor
 * inflates the layout, creates the presenter and registers the view with the SDK and session
 * managers. The adapter is built later by setupList, on the first loadData call or on a login
 * callback, and only then are the team and member listeners registered with EventCenter. Every
 * refresh goes through adapter.reload, whose load callback asks the presenter for data, while
 * setData replaces the rows directly.
 */
package com.veltevio.chat_lib.module.contact_list.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.databinding.ViewGroupChatListBinding;
import com.veltevio.chat_lib.module.contact_list.adapter.GroupChatListAdapter;

import app.chat.group.GroupMemberListener;
import app.chat.group.GroupTeamListener;
import app.chat.group.RedPackageClickListener;
import lib.im.chat.event.EventCenter;

import chat.group.list.presenter.GroupChatListPresenter;

import app.base.util.ScreenUtils;
import app.util.ToastUtils;
import app.chat.team.TeamListener;
import app.chat.team.TeamMemberListener;
import lib.im.chat.contract.group.GroupListContract;
import lib.im.chat.contract.group.GroupListView;
import chat.sdk.ChatListener;
import chat.sdk.ChatSdkManager;
import chat.sdk.ChatSessionManager;
import chat.sdk.LoginObserver;
import chat.sdk.StatusListener;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

public final class GroupChatListView extends FrameLayout implements GroupListView, ChatListener, StatusListener, LoginObserver {

    // The list is set up only once, on the first login notification.
    public boolean isFirstLoad;
    /**
     * Supplies the rows. It receives this view as its GroupListView.
     */
    public GroupListContract presenter;
    /**
     * Created in the constructor but registered only in registerListeners, once the adapter
     * exists.
     */
    public TeamListener teamListener;
    public TeamMemberListener eventListener;
    public GroupChatListAdapter adapter;
    public ViewGroupChatListBinding binding;

    public GroupChatListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroupChatListBinding viewBinding = ViewGroupChatListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
        this.presenter = new GroupChatListPresenter(this);
        this.isFirstLoad = true;
        // Observers are registered before any adapter exists. refreshList and setData do nothing
        // while adapter is still null.
        ChatSdkManager.Companion.getInstance().addObserver(this);
        ChatSessionManager.Companion companion = ChatSessionManager.Companion;
        companion.getInstance().addChatListener(this);
        companion.getInstance().addStatusListener(this);
        this.binding.actionButton.setOnClickListener(new RedPackageClickListener(this));
        this.teamListener = new GroupTeamListener(this);
        this.eventListener = new GroupMemberListener(this);
    }

    public final void setupList() {
        // Clearing the flag first stops loadData and onLoginState from building a second adapter.
        this.isFirstLoad = false;
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig();
        emptyViewConfig.setContext(getContext());
        // Shown by the adapter's empty view when there are no rows.
        emptyViewConfig.setEmptyText("暂无群聊消息\n关注或试玩游戏即可群聊互动~");
        GroupChatListAdapter groupChatListAdapter = new GroupChatListAdapter();
        groupChatListAdapter.setEmptyViewConfig(emptyViewConfig);
        groupChatListAdapter.setRefreshEnable(true);
        // Refresh is on and load-more is off, so the list comes from one load instead of pages.
        groupChatListAdapter.setLoadMoreEnable(false);
        groupChatListAdapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public final void onLoadData(int offset, int count, DataCallback<ItemData> onLoadDataCompleteCallback) {
                // offset and count are ignored, because the presenter fills the whole list through
                // the callback.
                GroupChatListView.this.presenter.loadData(onLoadDataCompleteCallback);
            }
        });
        this.adapter = groupChatListAdapter;
        RecyclerView recyclerView = this.binding.groupChatList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView groupChatList = this.binding.groupChatList;
        groupChatList.setAdapter(this.adapter);
        this.binding.groupChatList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last row gets a 5 dp bottom offset. For example, with 3 items, position
                // 2 is the one padded.
                if (GroupChatListView.this.adapter != null && parent.getChildLayoutPosition(view) == GroupChatListView.this.adapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtils.dp2px(GroupChatListView.this.getContext(), 5.0f);
                }
            }
        });
        // The listeners are registered after the adapter is in place, once per setupList call.
        registerListeners();
    }

    public final void registerListeners() {
        EventCenter.getInstance().addTeamListener(this.teamListener, true);
        EventCenter.getInstance().addTeamMemberListener(this.eventListener, true);
    }

    /** The view's binding, for the listeners that refresh its list. */
    public static ViewGroupChatListBinding getBinding(GroupChatListView view) {
        return view.binding;
    }

    /** Shows the user's groups: builds the list the first time, then loads it again. */
    public void loadData() {
        if (isFirstLoad) {
            setupList();
        }
        // Both paths end in refreshList, so even the first call triggers a load right after setup.
        refreshList();
    }

    public void refreshList() {
        GroupChatListAdapter groupChatListAdapter = this.adapter;
        // Before setupList runs there is no adapter, so a refresh request is dropped rather than
        // queued. The login or loadData path loads the list later.
        if (groupChatListAdapter != null) {
            groupChatListAdapter.reload();
        }
    }

    @Override
    public void setData(List<? extends ItemData> list) {
        GroupChatListAdapter groupChatListAdapter = this.adapter;
        if (groupChatListAdapter != null) {
            groupChatListAdapter.setNewData(list);
        }
    }

    @Override
    public void onLoginState(int state) {
        // Only state 1 triggers setup and refresh. Other login states leave the list as it is.
        if (state == 1) {
            if (isFirstLoad) {
                setupList();
            }
            refreshList();
        }
    }

    @Override
    public void onGroupReceiveStatusChanged(long groupId, int changeType) {
        // Any change in receive status reloads the whole list. groupId and changeType are not used
        // to update a single row.
        refreshList();
    }

    @Override
    public void onGroupStatusChanged(long groupId, int status) {
        // Status 2 shows a toast before the reload, and every status still reloads the list.
        if (status == 2) {
            ToastUtils.show("您已退群");
        }
        refreshList();
    }
}
