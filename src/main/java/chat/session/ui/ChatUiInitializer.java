/*
 * Holds one static observer of received IM messages. start registers it with the IM SDK. From then
 * on, each batch is scanned: non-team messages are skipped, and every team message's session is
 * added to ChatSessionManager's recent sessions. A team-update notice that changed the
 * announcement field is also saved as unread. init only makes sure BubbleCache exists.
 */
package chat.session.ui;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.List;

import app.chat.bubble.BubbleCache;
import chat.sdk.ChatSessionManager;

/**
 * Sets up what the chat screens share before any of them opens, once at chat SDK init: init
 * prepares the bubble templates the message rows draw custom bubbles from; start makes
 * ChatSessionManager follow the team messages arriving for as long as the app runs, so it knows
 * the sessions with recent messages and each team's announcement not yet read.
 */
public final class ChatUiInitializer {

    /**
     * Kept static, so this one observer object stays registered for as long as the app runs.
     */
    private static final Observer<List<IMMessage>> TEAM_MESSAGES = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            ChatSessionManager sessions = ChatSessionManager.Companion.getInstance();
            for (IMMessage message : messages) {
                if (message.getSessionType() != SessionTypeEnum.Team) {
                    continue;
                }
                sessions.addRecentSession(message.getSessionId());
                // Only update-team notices carry updated fields; an entry for Announcement means
                // this notice changed it.
                if (message.getAttachment() instanceof UpdateTeamAttachment
                        && ((UpdateTeamAttachment) message.getAttachment()).getUpdatedFields()
                        .get(TeamFieldEnum.Announcement) != null) {
                    sessions.saveUnReadAnnouncement(message);
                }
            }
        }
    };

    private ChatUiInitializer() {
    }

    /** Decodes the bubble templates (BubbleCache) from the chat's resources. */
    public static void init(Context context) {
        // context is not used; only the first getInstance call creates the cache.
        BubbleCache.getInstance();
    }

    public static void start() {
        // true registers the observer; the same call with false would remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(TEAM_MESSAGES, true);
    }
}
