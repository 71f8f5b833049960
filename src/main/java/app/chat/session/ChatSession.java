/*
 * Mutable record of one open chat: the IM session id, a numeric session id, a game id and the
 * group name, plus the hosting Activity, the listener for chat events and an optional
 * RefreshListener. update() rewrites the four chat fields in place, so any code holding the same
 * object sees the new values.
 */
package app.chat.session;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.im.chat.session.service.api.RefreshListener;

/**
 * State of one open chat. nimSessionId, sessionId, gameId and groupName can be swapped through
 * update(); activity and listener stay fixed for the object's life.
 */
public final class ChatSession {
    @NonNull
    public String nimSessionId;
    public long sessionId;
    public long gameId;
    @NonNull
    public String groupName;
    @NonNull
    public final ChatSessionListener listener;
    @NonNull
    public final Activity activity;
    /**
     * The constructor does not set this. It stays null until assigned directly, so getConfig can
     * return null.
     */
    public RefreshListener config;
    public ChatSession(
            @NonNull Activity activity,
            @NonNull String nimSessionId,
            long sessionTid,
            long gameId,
            @NonNull String groupName,
            @NonNull SessionTypeEnum sessionType,
            @NonNull ChatSessionListener proxy
    ) {
        this.activity = activity;
        this.nimSessionId = nimSessionId;
        // The constructor's sessionTid parameter is stored as sessionId.
        this.sessionId = sessionTid;
        this.gameId = gameId;
        this.groupName = groupName;
        this.listener = proxy;
    }

    @NonNull
    public final String getNimSessionId() {
        return this.nimSessionId;
    }

    @NonNull
    public final Activity getActivity() {
        return this.activity;
    }

    public final RefreshListener getConfig() {
        return this.config;
    }

    public final long getGameId() {
        return this.gameId;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    @NonNull
    public final String getGroupName() {
        return this.groupName;
    }

    @NonNull
    public final ChatSessionListener getListener() {
        return this.listener;
    }

    /**
     * No check that the arguments differ from the current values. All four fields are overwritten
     * every time.
     */
    public final void update(@NonNull String nimSessionId, long sessionTid, long gameId, @NonNull String groupName) {
        this.nimSessionId = nimSessionId;
        this.sessionId = sessionTid;
        this.gameId = gameId;
        this.groupName = groupName;
    }
}
