/*
 * Static holder from which the chat screens read their shared objects. init must run before
 * getContext, getUserInfoProvider or getTeamProvider return anything but null; setAccount and
 * setMessageFilter fill in the rest later. The nested providers, the options and the observer list
 * are created once with the class and always handed out as the same instances. A change to
 * getConfig()'s fields is therefore seen by every reader.
 */
package app.im.chat.core;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.session.MessageFilter;
import app.chat.summary.MessageSummarizer;
import app.im.kit.uikit.api.observer.TeamSessionHelper;
import chat.data.provider.TeamProvider;
import chat.data.provider.UserInfoProvider;

/**
 * The chat kit's facade, in the style of the NIM UIKit: ChatSdkManager.initNim gives it the
 * application context and the user and team providers, and the IM login its account; the chat
 * screens read them here, with the kit's options (getConfig), the message filter the SDK sets and
 * the text a message shows.
 */
public final class AppContext {

    /** The application context given to init; Kotlin callers read it as a field. */
    public static Context context;

    /**
     * Only setAccount writes this and nothing here resets it, so getAccount keeps returning the
     * last value set.
     */
    private static String account;
    private static UserInfoProvider userInfoProvider;
    private static TeamProvider teamProvider;
    private static MessageFilter messageFilter;
    /**
     * Final and created with the class, so every getConfig() call returns this one object, and its
     * public fields act as app-wide settings.
     */
    private static final Config config = new Config();
    private static final ContactProvider contactProvider = new ContactProvider();
    private static final SuperTeamProvider superTeamProvider = new SuperTeamProvider();
    private static final AccountObservable accountObservable = new AccountObservable();
    private static final MessageTextProvider messageTextProvider = new MessageTextProvider();

    private AppContext() {
    }

    public static void init(Context context, UserInfoProvider userInfoProvider, TeamProvider teamProvider) {
        // Stores the application context rather than the one passed in, so the static field does
        // not keep an Activity alive.
        AppContext.context = context.getApplicationContext();
        AppContext.userInfoProvider = userInfoProvider;
        AppContext.teamProvider = teamProvider;
    }

    public static Context getContext() {
        return context;
    }

    /** The IM account logged in, or null before the IM login. */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        AppContext.account = account;
    }

    /** Decides which messages the chat screens treat as not to be acted on. */
    public static void setMessageFilter(MessageFilter filter) {
        // Replaces any filter set before; null is stored as given and returned as-is by
        // getMessageFilter.
        messageFilter = filter;
    }

    public static MessageFilter getMessageFilter() {
        return messageFilter;
    }

    public static Config getConfig() {
        return config;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static SuperTeamProvider getSuperTeamProvider() {
        return superTeamProvider;
    }

    public static AccountObservable getAccountObservable() {
        return accountObservable;
    }

    public static MessageTextProvider messageTextProvider() {
        return messageTextProvider;
    }

    /** The chat kit's options. */
    public static final class Config {
        /** Longest text the input bar takes, in characters. */
        public int maxLength = 5000;
        /** Gap between two messages, in milliseconds, from which the later one shows its time. */
        public long timeTipInterval = 5 * 60 * 1000;
        /** Bubble of a received message. */
        public int leftBackgroundRes = com.veltevio.chat_lib.R.drawable.bg_chat_text_left_message;
        /** Bubble of a sent message. */
        public int rightBackgroundRes = com.veltevio.chat_lib.R.drawable.bg_share_message_right;
        /** Whether a team's owner and managers may revoke other members' messages. */
        public boolean canManageTeam = true;

        /**
         * Private, so the only Config is the one AppContext creates; callers change its fields
         * rather than replacing it.
         */
        private Config() {
        }
    }

    /**
     * Aliases the user gave contacts. The app keeps no friend list (its chats are team chats), so
     * no account has one.
     */
    public static final class ContactProvider {

        private ContactProvider() {
        }

        /** Null: no account has a contact alias. */
        public String getAlias(String account) {
            return null;
        }
    }

    /** The super teams (very large teams) and their members: the IM SDK's SuperTeamService. */
    public static final class SuperTeamProvider {

        private SuperTeamProvider() {
        }

        /** Null for a super team the IM service does not have. */
        public SuperTeam getSuperTeam(String teamId) {
            // Looks the team up through NIMClient on every call; nothing is cached here.
            return NIMClient.getService(SuperTeamService.class).queryTeamBlock(teamId);
        }

        /** Null when the account is not a member of the super team. */
        public SuperTeamMember getSuperTeamMember(String teamId, String account) {
            // Also a fresh SDK lookup on every call, keyed by team id and account together.
            return NIMClient.getService(SuperTeamService.class).queryTeamMemberBlock(teamId, account);
        }
    }

    /**
     * Observers of users' profile changes (the accounts whose profiles changed). The IM profiles are
     * put in by the cloud stand-in and do not change while a chat shows them, so nobody is told.
     */
    public static final class AccountObservable {

        /**
         * CopyOnWriteArrayList lets the list change while another thread walks it, at the cost of
         * copying the array on each add or remove.
         */
        private final List<TeamSessionHelper> observers = new CopyOnWriteArrayList<>();

        private AccountObservable() {
        }

        /** register true adds the observer, false removes it. */
        public void register(TeamSessionHelper observer, boolean register) {
            if (register) {
                // The contains check keeps each observer in the list at most once, so registering
                // twice needs only one removal.
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                // Removing an observer that was never registered does nothing.
                observers.remove(observer);
            }
        }
    }

    /** The one-line text a message shows where its own content can't be shown. */
    public static final class MessageTextProvider {

        private MessageTextProvider() {
        }

        public String textOf(IMMessage message) {
            // Creates a new MessageSummarizer for every message; nothing is kept between calls.
            return new MessageSummarizer().summarize(message);
        }
    }
}
