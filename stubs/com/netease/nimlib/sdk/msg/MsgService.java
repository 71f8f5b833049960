/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: each
 * session's message history (oldest first, in time order), its unread count and the session the
 * user has open. Messages come in by saveMessageToLocal (the app's own, kept locally) and by receive
 * (the stand-in's way a message relayed by the cloud arrives); MsgServiceObserve's observers are
 * told of both. Asynchronous calls do their work at once and tell their callback on the main thread.
 */
package com.netease.nimlib.sdk.msg;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's MsgService is an interface handed out by NIMClient.getService; here it is a class with
 * a public constructor.
 */
public class MsgService {
    /** The chatting account that means no session is open. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    private final MsgServiceObserve observe;
    /** Each session's messages, oldest first. */
    private final Map<String, List<IMMessage>> histories = new HashMap<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private MsgAttachmentParser attachmentParser;
    private IMMessageFilter messageFilter;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private long lastServerId;

    /** Made once by NIMClient, which hands it out through getService. */
    public MsgService(MsgServiceObserve observe) {
        this.observe = observe;
    }

    /** Rebuilds the attachment of each custom message that arrives (receive). */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** Asked about each message that arrives (receive); one it ignores is dropped. */
    public void registerIMMessageFilter(IMMessageFilter filter) {
        messageFilter = filter;
    }

    /**
     * Keeps the message in its session's history, in place of a kept one with the same uuid. With
     * notify, receive observers are told the message and recent-contact observers its session.
     */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        RecentContact contact;
        synchronized (this) {
            store(message);
            contact = contactOf(message);
        }
        if (notify) {
            observe.tellReceived(Collections.singletonList(message));
            observe.tellRecentContacts(Collections.singletonList(contact));
        }
        return done(null);
    }

    /**
     * The stand-in's way a message relayed by the cloud arrives on this device (the SDK has no such
     * call): one another member sent, built with MessageBuilder while logged in as that member, or
     * one the app's server sent to the team in the logged-in account's name. The message is marked
     * sent, with a server id, and incoming unless the logged-in account sent it; a custom
     * attachment is rebuilt from its JSON by the registered parser, as on the wire; the registered
     * filter may drop it. It is then kept and told as by saveMessageToLocal(message, true), and an
     * incoming message outside the open session (setChattingAccount) adds one to its unread count.
     */
    public void receive(IMMessage message) {
        boolean incoming = !TextUtils.equals(message.getFromAccount(), NIMClient.getCurrentAccount());
        message.setDirect(incoming ? MsgDirectionEnum.In : MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        if (attachmentParser != null && message.getAttachment() != null) {
            message.setAttachment(attachmentParser.parse(message.getAttachment().toJson(true)));
        }
        if (messageFilter != null && messageFilter.shouldIgnore(message)) {
            return;
        }
        RecentContact contact;
        synchronized (this) {
            message.setServerId(++lastServerId);
            store(message);
            if (incoming && !isChatting(message.getSessionId(), message.getSessionType())) {
                unreadCounts.merge(key(message.getSessionId(), message.getSessionType()), 1, Integer::sum);
            }
            contact = contactOf(message);
        }
        observe.tellReceived(Collections.singletonList(message));
        observe.tellRecentContacts(Collections.singletonList(contact));
    }

    /**
     * Revokes the message for the whole team: it leaves its session's history and revoke observers
     * are told. (On the SDK the cloud tells the other members' devices; here they are this JVM.)
     */
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        // This succeeds whatever the message's age; the SDK refuses a revoke past its time limit
        // and tells the callback onFailed.
        synchronized (this) {
            List<IMMessage> history = history(message.getSessionId(), message.getSessionType());
            int at = indexOf(history, message.getUuid());
            if (at >= 0) {
                history.remove(at);
            }
        }
        observe.tellRevoked(new RevokeMsgNotification(message));
        return done(null);
    }

    /**
     * Messages next to the anchor in its session, at most limit: with QUERY_OLD the ones just before
     * it, with QUERY_NEW the ones just after, never the anchor itself; oldest first when asc, else
     * newest first. A kept anchor is found by uuid; another (e.g. an empty message) by its time, and
     * time 0 with QUERY_OLD anchors after the newest message.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> result;
        synchronized (this) {
            List<IMMessage> history = history(anchor.getSessionId(), anchor.getSessionType());
            int at = indexOf(history, anchor.getUuid());
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                int end = at >= 0 ? at : anchor.getTime() == 0 ? history.size() : countBefore(history, anchor.getTime());
                result = new ArrayList<>(history.subList(Math.max(0, end - limit), end));
            } else {
                int start = at >= 0 ? at + 1 : countUpTo(history, anchor.getTime());
                result = new ArrayList<>(history.subList(start, Math.min(history.size(), start + limit)));
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return done(result);
    }

    /**
     * Fetches from the cloud the session's messages of the given types between the anchor's time
     * and toTime, at most limit, nearest the anchor first: with QUERY_OLD older than the anchor
     * (time 0: now) down to toTime, with QUERY_NEW newer up to toTime (0: now). The cloud's history
     * is the one kept here, so there is nothing new to store whatever persist and persistClear say.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction,
                                                                      MsgTypeEnum[] types, boolean persist,
                                                                      boolean persistClear) {
        List<MsgTypeEnum> wanted = Arrays.asList(types);
        long from = anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        synchronized (this) {
            for (IMMessage message : history(anchor.getSessionId(), anchor.getSessionType())) {
                long time = message.getTime();
                boolean inRange = direction == QueryDirectionEnum.QUERY_OLD
                        ? (from == 0 || time < from) && time >= toTime
                        : time > from && (toTime == 0 || time <= toTime);
                if (inRange && wanted.contains(message.getMsgType())) {
                    found.add(message);
                }
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(found);
        }
        return done(new ArrayList<>(found.subList(0, Math.min(limit, found.size()))));
    }

    /** The kept messages with these uuids, from any session. */
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return done(queryMessageListByUuidBlock(uuids));
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (List<IMMessage> history : histories.values()) {
            for (IMMessage message : history) {
                if (uuids.contains(message.getUuid())) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    /** The session's newest message, or null when it has none. */
    public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> history = history(account, sessionType);
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    /** Puts the message (e.g. with a new status or local extension) in place of the kept one with its uuid. */
    public synchronized void updateIMMessage(IMMessage message) {
        List<IMMessage> history = history(message.getSessionId(), message.getSessionType());
        int at = indexOf(history, message.getUuid());
        if (at >= 0) {
            history.set(at, message);
        }
    }

    /**
     * Removes the message from its session's history. ignore says whether the SDK records the
     * deletion for the account's other devices; the stand-in has none.
     */
    public synchronized void deleteChattingHistory(IMMessage message, boolean ignore) {
        List<IMMessage> history = history(message.getSessionId(), message.getSessionType());
        int at = indexOf(history, message.getUuid());
        if (at >= 0) {
            history.remove(at);
        }
    }

    /** Sets the session's unread count to 0; recent-contact observers are told if it was not. */
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            Integer unread = unreadCounts.remove(key(account, sessionType));
            if (unread == null || unread == 0) {
                return;
            }
        }
        observe.tellRecentContacts(Collections.singletonList(new RecentContact(account, 0)));
    }

    /**
     * The session the user has open (MSG_CHATTING_ACCOUNT_NONE: none). Its unread count is cleared,
     * and messages arriving in it while it is open are not counted as unread.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
            chattingType = sessionType;
        }
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    private boolean isChatting(String sessionId, SessionTypeEnum sessionType) {
        return chattingType == sessionType && TextUtils.equals(chattingAccount, sessionId);
    }

    /** Keeps the history in time order; a message of the same time goes after those kept before it. */
    private void store(IMMessage message) {
        List<IMMessage> history = histories.computeIfAbsent(
                key(message.getSessionId(), message.getSessionType()), key -> new ArrayList<>());
        int at = indexOf(history, message.getUuid());
        if (at >= 0) {
            history.set(at, message);
        } else {
            history.add(countUpTo(history, message.getTime()), message);
        }
    }

    private RecentContact contactOf(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        return new RecentContact(message.getSessionId(), unreadCounts.getOrDefault(key, 0));
    }

    private List<IMMessage> history(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> history = histories.get(key(sessionId, sessionType));
        return history == null ? new ArrayList<>() : history;
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    /** -1 when the uuid is null or not kept. */
    private static int indexOf(List<IMMessage> history, String uuid) {
        if (uuid != null) {
            for (int i = 0; i < history.size(); i++) {
                if (uuid.equals(history.get(i).getUuid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** How many messages are older than the time. */
    private static int countBefore(List<IMMessage> history, long time) {
        int count = 0;
        while (count < history.size() && history.get(count).getTime() < time) {
            count++;
        }
        return count;
    }

    /** How many messages are not newer than the time. */
    private static int countUpTo(List<IMMessage> history, long time) {
        int count = 0;
        while (count < history.size() && history.get(count).getTime() <= time) {
            count++;
        }
        return count;
    }

    private static <T> InvocationFuture<T> done(T result) {
        return callback -> MsgServiceObserve.onMainThread(() -> callback.onSuccess(result));
    }
}
