/*
 * Builds a user-info request, wraps it in a packet through BaseRequestSender.createPacket and
 * sends it to the account-info URL. The answer is parsed as a UserInfoResponse and handed to the
 * caller's callback.
 */
package app.client.core.net.api.account;

import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.proto.model.NetRequest;
import app.proto.model.UserInfoResponse;

/**
 * Account requests of the signed-in user. requestUserInfo asks for the user's profile (a
 * UserInfoResponse) and returns false when the request could not be sent.
 */
public final class ApiClient extends BaseRequestSender {

    /** User info: no parameters; the user is the one whose login the request carries. */
    private static final int CMD_USER_INFO = 186;

    private ApiClient() {
    }

    public static boolean requestUserInfo(ResponseCallback callback) {
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_USER_INFO).build();
        byte[] packet = createPacket(1501, request.toByteArray()).toByteArray();
        // The boolean is RequestManager.sendRequest's own result, so true means the request was
        // sent, not that it was answered.
        return RequestManager.getInstance().sendRequest(UrlConfig.instance.getAccountInfoUrl(), packet,
                UserInfoResponse.parser(), callback);
    }
}
