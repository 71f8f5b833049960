/*
 * Replacement for Walle (com.meituan.android.walle:library), which no registry here serves: the
 * channel and the extra key/values that the channel packer wrote into the APK.
 */
package com.meituan.android.walle;

import java.util.Map;

public final class ChannelInfo {

    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    /** Every key/value of the channel data except the channel itself. */
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
