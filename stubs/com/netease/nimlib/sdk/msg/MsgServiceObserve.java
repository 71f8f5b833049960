/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: registers
 * observers of message events (register true adds, false removes) and tells them, each on the main
 * thread, what MsgService does: messages stored or arrived, messages revoked, unread counts changed.
 */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * The SDK's MsgServiceObserve is an interface handed out by NIMClient.getService; here it is a
 * class, and observeTeamMessageReceipt neither keeps nor tells its observer, where the SDK's tells
 * it team receipts.
 */
public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentContactObservers = new CopyOnWriteArrayList<>();

    /** Told the messages stored with notify (MsgService.saveMessageToLocal) or arrived (receive). */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        update(receiveObservers, observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        update(revokeObservers, observer, register);
    }

    /** Told the sessions whose latest message or unread count changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        update(recentContactObservers, observer, register);
    }

    /**
     * Receipts exist only for team messages sent asking for them, and nothing here sends one that
     * asks (see TeamService.refreshTeamMessageReceipt), so there is never a receipt to tell.
     */
    public void observeTeamMessageReceipt(Observer<List<TeamMessageReceipt>> observer, boolean register) {
    }

    /** Each observer gets its own list, which it may change. */
    void tellReceived(List<IMMessage> messages) {
        tell(receiveObservers, () -> new ArrayList<>(messages));
    }

    void tellRevoked(RevokeMsgNotification notification) {
        tell(revokeObservers, () -> notification);
    }

    void tellRecentContacts(List<RecentContact> contacts) {
        tell(recentContactObservers, () -> new ArrayList<>(contacts));
    }

    static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** An observer removed before its turn on the main thread is not told. */
    private static <T> void tell(List<Observer<T>> observers, Supplier<T> event) {
        for (Observer<T> observer : observers) {
            onMainThread(() -> {
                if (observers.contains(observer)) {
                    observer.onEvent(event.get());
                }
            });
        }
    }

    /** A null observer (a caller that has none yet) changes nothing. */
    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
