/*
 * Plain stand-in for the ByteDance AppLog / OceanEngine attribution SDK (com.bytedance.applog,
 * RangersAppLog), an ad service no registry here serves: it takes the calls the app makes and
 * reports nothing.
 */
package com.bytedance.applog;

/** The start settings of AppLog: the app id and channel, where to report, the logger. */
public final class InitConfig {

    private final String appId;
    private final String channel;
    private int uriConfig;
    private ILogger logger;
    private boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}
