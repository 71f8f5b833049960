/*
 * Adapts a list of chat messages to a RecyclerView and also decides which messages show a
 * timestamp tip. The constructor numbers every holder class that MsgHolderFactoryManager reports,
 * starting at 1, and getItemViewType maps each message back to its holder class's number. All view
 * types use one base item layout. Timestamp state lives in timeTipUuids (the messages that show a
 * tip) and timeMessage (the latest message used as the reference). checkTimeTips fills that state
 * in message order, and removeMessage with isDelete set hands a removed message's tip on to a
 * neighbour.
 */
package com.veltevio.chat_lib.business.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.session.ChatSession;
import app.im.chat.core.AppContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /**
     * Keyed by uuid, so marking the same message twice keeps one entry, and a message counts as
     * shown whenever its uuid is here.
     */
    public final Set<String> timeTipUuids;

    public interface ItemEventListener {
        void onItemClick(IMMessage item);

        void onPortraitLongClick(IMMessage item);

        boolean onItemLongClick(View view, View itemView, IMMessage item);
    }

    public interface LoadListener {
        void onScrollToBottom();
    }

    public LoadListener listener;

    public ItemEventListener itemListener;

    /**
     * Cleared by onMessageRemoved when the matching message goes away, and refilled from the last
     * item by ensureBottomMessage.
     */
    public IMMessage bottomMessage;

    /**
     * The message that later tip checks measure from; checkTimeTips can carry it over between
     * calls, and updateTimeTips moves it when its message is deleted.
     */
    public IMMessage timeMessage;

    /**
     * Maps each holder class to the view type number the constructor gave it, so the type lookup
     * is one map read.
     */
    public final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypes;
    public final ChatSession configProvider;


    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, ChatSession configProvider) {
        super(recyclerView, data, configProvider.getActivity());
        this.timeTipUuids = new HashSet<>();
        this.holderTypes = new HashMap<>();
        int typeIndex = 0;
        // A factory must already be registered with the manager, because this list is iterated
        // directly.
        List<Class<? extends MsgViewHolderBase>> types = MsgHolderFactoryManager.Companion.getInstance().getAllHolder();
        for (Class<? extends MsgViewHolderBase> type : types) {
            // Incremented before use, so the first holder gets view type 1, the second 2, and so
            // on.
            typeIndex += 1;
            addItemType(typeIndex, R.layout.view_base_chat_item, type);
            holderTypes.put(type, typeIndex);
        }
        this.configProvider = configProvider;
    }

    public void clearBottomMessage() {
        this.bottomMessage = null;
    }


    public void removeMessage(IMMessage item, boolean isDelete) {
        if (item == null) {
            return;
        }
        // Finds the position by isTheSame rather than by reference, so an equal message object
        // from elsewhere still matches.
        int index = 0;
        boolean find = false;
        for (IMMessage message : getData()) {
            if (message.isTheSame(item)) {
                find = true;
                break;
            }
            index += 1;
        }
        if (find && index < getDataSize()) {
            remove(index);
            if (isDelete) {
                // After remove, index points at the message that followed the removed one, or
                // equals the new size if the last item was removed; updateTimeTips relies on
                // exactly that.
                updateTimeTips(item, index);
            }
        }
    }

    public void onMessageRemoved(IMMessage message) {
        // A null message, or one with a null uuid, leaves bottomMessage untouched.
        if (bottomMessage != null) {
            if (message != null && message.getUuid() != null) {
                if (message.getUuid().equals(bottomMessage.getUuid())) {
                    bottomMessage = null;
                }
            }
        }
    }

    public ChatSession getConfigProvider() {
        return configProvider;
    }

    public ItemEventListener getItemListener() {
        return itemListener;
    }

    @Override
    public String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    public IMMessage getBottomMessage() {
        return bottomMessage;
    }

    public LoadListener getListener() {
        return listener;
    }

    @Override
    public int getItemViewType(IMMessage item) {
        // The holder class chosen for the message must be one the constructor registered;
        // otherwise the map gives null and unboxing it to int fails.
        return holderTypes.get(MsgHolderFactoryManager.Companion.getInstance().getViewHolderByType(item));
    }


    public final boolean isNotifyMessage(IMMessage message) {
        // Every message in a chat room session counts as a notify message whatever its type, so
        // none of them get a timestamp tip.
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        }
        switch (message.getMsgType()) {
            case notification:
                return true;
            default:
                return false;
        }
    }

    public boolean isTimeTipShown(IMMessage message) {
        return timeTipUuids.contains(message.getUuid());
    }

    public final void updateTimeTips(IMMessage item, int index) {
        // Only acts when the removed message had a tip; removing an untipped message leaves all
        // tips as they are.
        if (isTimeTipShown(item)) {
            // 删除了时间戳，需要更新时间戳
            markTimeTip(item, false);

            // 重新添加下一条的时间戳
            if (getDataSize() > 0) {
                // Example: with three items, removing index 2 leaves a size of 2 and index 2, so
                // the new last item (index 1) is used; removing index 0 uses the item now at index
                // 0.
                IMMessage next = index == getDataSize() ? getItem(index - 1) : getItem(index);
                if (isNotifyMessage(next)) {
                    // 如果下一条消息也是notify，则不显示了
                    markTimeTip(next, false);
                    // A notify neighbour can't take the tip, so if the removed message was the
                    // reference, the newest remaining tipped message becomes the reference
                    // instead, or null if none has a tip.
                    if (timeMessage != null && timeMessage.isTheSame(item)) {
                        timeMessage = null;
                        for (int i = getDataSize() - 1; i >= 0; i--) {
                            IMMessage message = getItem(i);
                            if (isTimeTipShown(message)) {
                                timeMessage = message;
                                break;
                            }
                        }
                    }
                } else {
                    markTimeTip(next, true);
                    // The neighbour becomes the reference only when there was none or the removed
                    // message was it; otherwise the existing reference stays.
                    if (timeMessage == null || (timeMessage != null && timeMessage.isTheSame(item))) {
                        timeMessage = next;
                    }
                }
            } else {
                // The list is now empty, so there is nothing left to measure from.
                timeMessage = null;
            }
        }
    }

    public void setItemListener(ItemEventListener listener) {
        this.itemListener = listener;
    }

    public final void markTimeTip(IMMessage message, boolean isNeed) {
        if (isNeed) {
            timeTipUuids.add(message.getUuid());
        } else {
            timeTipUuids.remove(message.getUuid());
        }
    }

    // 返回该消息是否显示时间戳
    public final boolean checkTimeTip(IMMessage message, IMMessage taggingMsg) {
        // Returns whether the message becomes the new reference for the next check; a notify
        // message never shows a tip and never becomes the reference.
        boolean isNotify = isNotifyMessage(message);
        if (isNotify) {
            markTimeTip(message, false);
            return false;
        } else {
            if (taggingMsg == null) {
                // 没有时间tips，直接打时间戳
                markTimeTip(message, true);
            } else {
                // Example with an interval of 300: a reference at time 1000 and a message at 1200
                // give offset 200, so no tip and false; a message at 1300 gives 300, so a tip and
                // true. An earlier message gives a negative offset and likewise gets no tip.
                long offset = message.getTime() - taggingMsg.getTime();
                if (offset == 0) {
                    // 时间完全相等，直接打时间戳
                    markTimeTip(message, true);
                    // Only the equal-time case also moves timeMessage here; the other cases leave
                    // that to the caller.
                    timeMessage = message;
                } else if (offset >= AppContext.getConfig().timeTipInterval) {
                    // 超过时间间隔，打时间戳
                    markTimeTip(message, true);
                } else {
                    // 没过时间间隔，不打时间戳
                    markTimeTip(message, false);
                    return false;
                }
            }
        }
        return true;
    }


    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void ensureBottomMessage() {
        if (bottomMessage == null) {
            // 防止bottomMessage为空
            bottomMessage = getData().get(getDataSize() - 1);
        }
    }

    /**
     * Messages are expected in ascending time order, since each is measured against the last one
     * that got a tip. With clear set, the first non-notify message always gets a tip; otherwise
     * the walk continues from timeMessage. timeMessage is overwritten with the final reference
     * only when ensure is set, so with ensure false a walk from a null start leaves it unchanged
     * unless an equal-time match sets it.
     */
    public void checkTimeTips(List<IMMessage> messages, boolean clear, boolean ensure) {
        IMMessage taggingMsg = null;
        if (clear) {
            taggingMsg = null;
        } else {
            taggingMsg = timeMessage;
        }
        for (IMMessage message : messages) {
            boolean isTaggingMsg = checkTimeTip(message, taggingMsg);
            if (isTaggingMsg) {
                taggingMsg = message;
            }
        }
        if (ensure) {
            timeMessage = taggingMsg;
        }
    }

}
