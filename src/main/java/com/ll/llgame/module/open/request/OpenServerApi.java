package com.ll.llgame.module.open.request;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.OpenServerProto;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;

/**
 * Page-API requests of the open-server reminders. Each method sends one command in packet 1501,
 * answered by an OpenServerProto, and returns whether it was sent.
 */
public final class OpenServerApi extends BaseRequestSender {

    /** A game's server openings: id = game, page = offset, size. Reply servers, subscribed. */
    private static final int CMD_GAME_SERVERS = 240;
    /** The user's reminders: type = server type, page = offset, size. Reply reminders. */
    private static final int CMD_MY_REMINDERS = 241;
    /** Remind the user of a game's server openings or stop: id = game, flag = remind. */
    private static final int CMD_SET_REMIND = 242;

    private OpenServerApi() {
    }

    public static boolean requestGameServers(long appId, int offset, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_GAME_SERVERS).setId(appId).setPage(offset).setSize(size), callback);
    }

    public static boolean requestMyReminders(int serverType, int offset, int size, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_MY_REMINDERS).setType(serverType).setPage(offset).setSize(size),
                callback);
    }

    public static boolean setRemind(long appId, boolean remind, ResponseCallback callback) {
        return send(NetRequest.newBuilder().setCmd(CMD_SET_REMIND).setId(appId).setFlag(remind), callback);
    }

    private static boolean send(NetRequest.Builder request, ResponseCallback callback) {
        byte[] packet = createPacket(1501, request.build().toByteArray()).toByteArray();
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getGameCenterExtUrl(), packet,
                OpenServerProto.parser(), callback);
    }
}
