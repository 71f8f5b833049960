/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: which way a
 * history query goes from its anchor message.
 */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Messages older than the anchor. */
    QUERY_OLD,
    /** Messages newer than the anchor. */
    QUERY_NEW
}
