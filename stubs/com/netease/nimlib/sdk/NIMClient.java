/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the entry
 * point. It holds one instance of each service for the whole JVM, so what one part of the app sends
 * through a service another part reads back from it, and it keeps the account logged in through
 * AuthService, which MessageBuilder stamps on the messages it creates.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static volatile String currentAccount;

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        // Here the services are plain classes built once, with MsgService given the observer
        // object, so a message sent reaches observers in this JVM; in the real SDK these are
        // interfaces that the SDK implements, and events come from its server.
        MsgServiceObserve msgServiceObserve = new MsgServiceObserve();
        SERVICES.put(MsgServiceObserve.class, msgServiceObserve);
        SERVICES.put(MsgService.class, new MsgService(msgServiceObserve));
        SERVICES.put(AuthService.class, new AuthService(account -> currentAccount = account));
        SERVICES.put(TeamService.class, new TeamService());
        SERVICES.put(SuperTeamService.class, new SuperTeamService());
        SERVICES.put(UserService.class, new UserService());
    }

    private NIMClient() {
    }

    /**
     * With login info the account is logged in at once, as the SDK does when it is configured with
     * a saved login. The options change nothing here (see SDKOptions).
     */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    /** The services are ready as soon as this class is loaded, so there is nothing to start. */
    public static void initSDK() {
    }

    /** The one instance of the service class for this JVM, or null for a service it does not have. */
    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICES.get(service));
    }

    /** The account logged in through AuthService, or null when none is. */
    public static String getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Whether a revoked message shows a status-bar notification. The stand-in shows no status-bar
     * notifications at all, so either way nothing is shown.
     */
    public static void toggleRevokeMessageNotification(boolean on) {
    }
}
