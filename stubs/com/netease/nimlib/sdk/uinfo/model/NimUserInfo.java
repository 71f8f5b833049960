/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: an account's
 * IM profile, as UserService holds it: its name and the extension fields the app keeps on it.
 */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A class built by hand here; in the NetEase SDK, NimUserInfo is an interface.
 */
public class NimUserInfo implements UserInfo, Serializable {
    private final String account;
    private final String name;
    private final Map<String, Object> extensionMap;

    public NimUserInfo(String account, String name, Map<String, Object> extensionMap) {
        this.account = account;
        this.name = name;
        this.extensionMap = extensionMap;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Null when the profile has no extension fields. */
    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
