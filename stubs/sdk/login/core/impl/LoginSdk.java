/*
 * Stand-in for the partner login SDK (sdk.login.core.impl), a sign-in service no registry serves.
 * It has no UI of its own: login() signs in the app server's user through the app's request layer
 * (page-API command 210 of the server, see stub.server.LoginService) and answers with the
 * server's LoginResult and the user name. Binding a phone and the real-name check need the SDK's
 * own screens, which the stand-in does not have, so they answer RESULT_UNAVAILABLE. The stand-in
 * keeps no session, so logout() has nothing to end: the app drops its own copy of the login.
 */
package sdk.login.core.impl;

import android.content.Context;

import app.config.UrlConfig;
import app.login.LoginConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.LoginResult;
import app.proto.model.NetRequest;

public final class LoginSdk {

    /** Result code of a login that went through. */
    public static final int RESULT_OK = 0;
    /** Result code of a request the stand-in has no screen for (phone binding, real-name check). */
    public static final int RESULT_UNAVAILABLE = 2;

    /** Packet type and page-API command of the login request. */
    private static final int PAGE_API = 1501;
    private static final int CMD_LOGIN = 210;

    /** Answer of a login: the result code and, for RESULT_OK, the login and the user name. */
    public interface LoginCallback {
        void onLoginResult(int code, LoginResult result, String userName);
    }

    /** Answer of an account request: its result code. */
    public interface ResultCallback {
        void onResult(int code);
    }

    private static final LoginSdk INSTANCE = new LoginSdk();

    private LoginConfig config;

    private LoginSdk() {
    }

    public static LoginSdk getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's configuration; the stand-in needs none of its keys. */
    public void init(LoginConfig loginConfig) {
        this.config = loginConfig;
    }

    /**
     * Signs the server's user in. A request that can't be sent answers
     * ResponseWrapper.NETWORK_ERROR at once; a server error answers its code.
     */
    public void login(Context context, final LoginCallback callback) {
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_LOGIN).build();
        byte[] packet = BaseRequestSender.createPacket(PAGE_API, request.toByteArray()).toByteArray();
        boolean sent = RequestManager.getInstance().sendRequest(UrlConfig.instance.getAccountInfoUrl(), packet,
                LoginResult.parser(), new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper response) {
                        LoginResult result = (LoginResult) response.data;
                        callback.onLoginResult(RESULT_OK, result, result.getUserName());
                    }

                    @Override
                    public void onFailure(ResponseWrapper response) {
                        callback.onLoginResult(response.code, null, null);
                    }
                });
        if (!sent) {
            callback.onLoginResult(ResponseWrapper.NETWORK_ERROR, null, null);
        }
    }

    public void bindPhone(Context context, ResultCallback callback) {
        callback.onResult(RESULT_UNAVAILABLE);
    }

    public void verifyRealName(ResultCallback callback) {
        callback.onResult(RESULT_UNAVAILABLE);
    }

    /** The SDK keeps no session of its own here; the app forgets its login itself. */
    public void logout() {
    }
}
