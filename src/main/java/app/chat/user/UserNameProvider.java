/*
 * Returns a user's name from the user info provider. It falls back to the user id itself when no
 * info or an empty name is found.
 */
package app.chat.user;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.im.chat.core.AppContext;

public class UserNameProvider {
    public static String getUserName(String userId) {
        UserInfo userInfo = AppContext.getUserInfoProvider().getUserInfo(userId);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return userId;
    }
}
