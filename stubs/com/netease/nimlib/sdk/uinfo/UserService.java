/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the users'
 * IM profiles. On the SDK they come down from the cloud; here whoever stands in for the cloud (the
 * chat bootstrap, the app-server stand-in or a test) puts them in with putUserInfo, which the SDK
 * does not have.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A class here; in the NetEase SDK, UserService is an interface from NIMClient.getService.
 */
public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** Keeps the profile, in place of a kept one of its account. */
    public synchronized void putUserInfo(NimUserInfo userInfo) {
        users.put(userInfo.getAccount(), userInfo);
    }

    /** Null for an account whose profile is not kept. */
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }
}
