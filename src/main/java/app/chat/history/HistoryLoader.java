/*
 * Fetches older team-session messages from the NIM MsgService and hands them to a MessageCache.
 * Each batch is stripped of notification, kouling red packet and default attachments. While limit
 * is positive, batches pile up in pending until enough have arrived, and then they go to the cache
 * in one call. Once limit is used up, each loadMore fetches 15 messages anchored at the cache's
 * first message. The loading flag blocks a new query while one is in flight.
 */
package app.chat.history;

import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.chat.attachment.DefaultAttachment;
import app.chat.attachment.KoulingRedPacketAttachment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryLoader implements BaseFetchLoadAdapter.FetchMoreListener {
    public final MessageCache cache;
    /**
     * True until the first delivery to the cache; while it is true, that delivery includes
     * everything pending gathered.
     */
    public boolean hasMore;
    /**
     * Count still wanted for the first load; each non-empty batch reduces it, and it may reach
     * zero or below, after which batches of 15 are requested.
     */
    public int limit;
    public AtomicBoolean loading;
    /**
     * Batches gathered for the first load, oldest first, since each older batch is inserted at
     * index 0.
     */
    public ArrayList<IMMessage> pending;
    public String account;

    /**
     * Only a 200 code with no throwable and a non-null list is processed; any other outcome asks
     * the cache to refresh and clears loading so loadMore can run again.
     */
    public final RequestCallbackWrapper<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable throwable) {
            if (code == 200 && throwable == null && result != null) {
                HistoryLoader.this.processResult(result);
            } else {
                HistoryLoader.this.cache.notifyRefresh();
                HistoryLoader.this.loading.getAndSet(false);
            }
        }
    };

    @Override
    public void loadMore() {
        queryMessages(QueryDirectionEnum.QUERY_OLD);
    }

    public final IMMessage getAnchorMessage() {
        IMMessage message;
        // pending is used as the anchor only during the first load while limit is positive; after
        // that, the oldest message in the cache is the anchor.
        if (this.pending.size() <= 0 || this.limit <= 0) {
            message = cache.getFirstMessage();
        } else {
            // pending is kept oldest first, so this continues from the oldest gathered message.
            message = kotlin.collections.CollectionsKt.firstOrNull(this.pending);
        }
        // With nothing to anchor on, an empty Team message for this account with time 0 is used.
        if (message == null) {
            message = MessageBuilder.createEmptyMessage(this.account, SessionTypeEnum.Team, 0L);
            Intrinsics.checkNotNullExpressionValue(message, "MessageBuilder.createEmp\u2026 SessionTypeEnum.Team, 0)");
        }
        IMMessage message2 = message;
        return message2;
    }

    public final void filterMessages(List<IMMessage> list) {
        // Removes from the given list in place; after a removal, i is stepped back so the element
        // that shifted into slot i is checked too.
        for (int i = 0; i < list.size(); i++) {
            IMMessage message = list.get(i);
            Intrinsics.checkNotNull(message);
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof NotificationAttachment) {
                list.remove(i);
            } else if (attachment instanceof KoulingRedPacketAttachment) {
                list.remove(i);
            } else if (attachment instanceof DefaultAttachment) {
                list.remove(i);
            } else {
                continue;
            }
            i--;
        }
    }

    public final void queryMessages(QueryDirectionEnum queryDirectionEnum) {
        // Drops the request while a query is in flight.
        if (this.loading.get()) {
            return;
        }
        this.loading.getAndSet(true);
        // limit is the count still missing for the first load; once it is used up, 15 is
        // requested.
        if (this.limit > 0) {
            NIMClient.getService(MsgService.class).queryMessageListEx(getAnchorMessage(), queryDirectionEnum, this.limit, true).setCallback(this.callback);
        } else {
            NIMClient.getService(MsgService.class).queryMessageListEx(getAnchorMessage(), queryDirectionEnum, 15, true).setCallback(this.callback);
        }
    }

    public final void processResult(List<IMMessage> list) {
        filterMessages(list);
        // Copies the remaining non-null messages.
        ArrayList arrayList = new ArrayList();
        for (IMMessage it : list) {
            if (it == null) {
                continue;
            }
            arrayList.add(it);
        }
        // An empty batch after the first load is done: the cache gets the empty list with true,
        // and hasMore ends.
        if (arrayList.isEmpty() && this.limit <= 0) {
            this.cache.addNewMessages(arrayList, true);
            this.hasMore = false;
            this.loading.getAndSet(false);
        } else if (!arrayList.isEmpty() && (this.limit = this.limit - arrayList.size()) > 0) {
            // not enough messages collected yet: keep them (older batches go first) and query
            // older ones; an empty batch means there are none, and what was gathered goes out
            this.loading.getAndSet(false);
            this.pending.addAll(0, arrayList);
            // Works only because loading was cleared just above; otherwise queryMessages would
            // return at once.
            queryMessages(QueryDirectionEnum.QUERY_OLD);
        } else {
            // Trace: with limit 20, a first batch of 12 leaves limit at 8 and is held; a second
            // batch of 8 drops limit to 0, so pending (the 8, then the 12) goes out as one list of
            // 20. Later batches of 15 drive limit below zero and go straight to the cache.
            if (this.hasMore) {
                this.pending.addAll(0, arrayList);
                this.cache.addNewMessages(this.pending, false);
            } else {
                this.cache.addNewMessages(arrayList, false);
            }
            this.hasMore = false;
            this.loading.getAndSet(false);
        }
    }
    public HistoryLoader(String account, MessageCache cache, int limit) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.account = account;
        this.cache = cache;
        this.limit = limit;
        this.loading = new AtomicBoolean(false);
        this.hasMore = true;
        this.pending = new ArrayList<>();
        // Starts the first query at once; loading and pending are set before this because
        // queryMessages and getAnchorMessage read them.
        loadMore();
    }

}
