/*
 * Each loadData sends one group-list request and turns the reply into rows for the caller's
 * DataCallback. A ChatDataProto reply with code 0 becomes one GroupChatListItem per GroupChatItem,
 * in the server's order. Any other reply goes through onFailure, which passes the response code
 * and the server's tips text. If the request cannot be sent, the callback's no-argument
 * onLoadFailed is called at once.
 */
package chat.group.list.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;
import com.veltevio.chat_lib.module.contact_list.model.GroupChatListItem;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatDataProto;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import im.chat.session.request.ChatRequestSender;
import lib.im.chat.contract.group.GroupListContract;
import lib.im.chat.contract.group.GroupListView;

/**
 * Loads the user's groups (the chat server's group list, all types) as the group chat list's rows.
 */
public final class GroupChatListPresenter implements GroupListContract {

    /** The rows go to the callback loadData is given, so the view is not told them itself. */
    public GroupChatListPresenter(GroupListView view) {
    }

    @Override
    public void loadData(final DataCallback<ItemData> callback) {
        // The first argument is 0 here; the class comment reads this as all group types.
        boolean sent = ChatRequestSender.INSTANCE.getGroupChatList(0, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper result) {
                // A reply whose data is missing or of another type counts as a failure, and so
                // does a nonzero server code.
                ChatDataProto data = result.data instanceof ChatDataProto ? (ChatDataProto) result.data : null;
                if (data == null || data.getCode() != 0) {
                    // Reuses the failure path, so a refused reply reaches the callback exactly
                    // like a failed request.
                    onFailure(result);
                    return;
                }
                List<ItemData> rows = new ArrayList<>();
                for (ChatDataProto.GroupChatItem group : data.getGroupChatListRes().getItemsList()) {
                    rows.add(new GroupChatListItem(group));
                }
                callback.onDataLoaded(rows);
            }

            @Override
            public void onFailure(ResponseWrapper result) {
                // result may be null here; the code then falls back to 0, and a missing or empty
                // tips text becomes null.
                ChatDataProto data = result != null && result.data instanceof ChatDataProto ? (ChatDataProto) result.data : null;
                callback.onLoadFailed(result != null ? result.code : 0,
                        data != null && !TextUtils.isEmpty(data.getTips()) ? data.getTips() : null);
            }
        });
        // false means the request did not go out, so the caller is told at once with the
        // argument-less onLoadFailed.
        if (!sent) {
            callback.onLoadFailed();
        }
    }
}
