/*
 * Looks up an account's IM profile from the IM SDK's UserService on every call, with no cache of
 * its own, so each call reflects what the SDK holds at that moment.
 */
package chat.data.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The chat kit's source of users' IM profiles (name, extension fields): the IM SDK's UserService.
 */
public final class UserInfoProvider {

    /** Null for an account whose profile the IM service does not have. */
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
