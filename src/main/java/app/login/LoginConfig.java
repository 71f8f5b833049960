/*
 * Carries the settings the login SDK is started with: context, app key and secret, channel id,
 * debug flag and state listener. They are assembled through a fluent Builder whose setters return
 * the builder itself, so calls can chain up to build().
 */
package app.login;

import android.content.Context;

import com.ll.llgame.core.login.LoginStateListener;

/**
 * sdk登录配置项
 */
public class LoginConfig {
    public Context context;
    public String appKey;
    public String appSecret;
    public String channelId;
    public boolean debugMode;
    public LoginStateListener listener;

    /**
     * Builder构造器，用来创建LoginConfig
     */
    public static class Builder {
        public final Context context;
        public String appKey;
        public String appSecret;
        public String channelId;
        /**
         * Debug mode stays off unless setDebugMode(true) is called.
         */
        public boolean debugMode = false;
        public LoginStateListener listener;

        /**
         * The context is the one required value; it is fixed here and cannot be changed
         * afterwards.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * Copies the builder's current values into a new LoginConfig on each call, so later setter
         * calls do not affect configs already built. listener is taken from the builder's public
         * field.
         */
        public LoginConfig build() {
            LoginConfig loginConfig = new LoginConfig();
            loginConfig.context = this.context;
            loginConfig.appKey = this.appKey;
            loginConfig.appSecret = this.appSecret;
            loginConfig.channelId = this.channelId;
            loginConfig.debugMode = this.debugMode;
            loginConfig.listener = this.listener;
            return loginConfig;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }
    }
}
