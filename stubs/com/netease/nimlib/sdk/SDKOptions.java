/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the options
 * given to NIMClient.config. The stand-in is one in-memory cloud for the whole JVM, so none of them
 * changes what it does: the app key names no separate cloud, and read receipts across devices,
 * sticky-top sessions and waking the app have nothing here to act on.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    /** Whether a session read on one device counts as read on the account's other devices. */
    public boolean sessionReadAck;
    /** Whether sticky-top session changes are told to observers. */
    public boolean notifyStickTopSession;
    /** Whether the SDK must not wake the app's process from the background. */
    public boolean disableAwake;
}
