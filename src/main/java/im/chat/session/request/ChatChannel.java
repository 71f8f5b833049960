/*
 * Builds the chat module's server and page URLs on demand from three static settings, so each call
 * reflects the latest configuration. Until ChannelType.configure runs, product is null and the
 * app-wide test flag decides between test and production hosts; after that, the host's own choice
 * wins. A non-empty serverConfig replaces the API base for both API URLs. A non-empty sdkAppId
 * switches every page URL to the SDK's page path.
 */
package im.chat.session.request;

import app.config.UrlConfig;
import app.storage.DevFlags;

/**
 * Where the chat module talks to: the URLs of its two server APIs (the group chat API and the
 * lucky-money API) and of the web pages it opens. They follow the app's test/production choice
 * (UrlConfig) until the chat SDK is configured with its own (ChannelType.configure).
 */
public final class ChatChannel {

    private static final String TEST_API_BASE_URL = "http://chat.api.testing.testsite.example/";
    private static final String TEST_H5_BASE_URL = "http://h5.testing.testsite.example";

    /** The host's choice of production servers; null until configured. */
    private static volatile Boolean product;
    /** The game SDK's app id; empty in the app itself. */
    private static volatile String sdkAppId = "";
    /** The chat API base URL the host names; empty for the default one. */
    private static volatile String serverConfig = "";

    private ChatChannel() {
    }

    /** URL of the group chat API: groups, messages, chat init, receive status, active value. */
    public static String defaultChannel() {
        // The API path is appended directly to the base, so a serverConfig given to configure must
        // end with a slash.
        return apiBaseUrl() + "ll_group_chat";
    }

    /** URL of the lucky-money API: red packets, their results and records, notices, reminders. */
    public static String altChannel() {
        return apiBaseUrl() + "ll_lucky_money";
    }

    /** Web page of the games whose lucky money the user can get. */
    public static String gameListUrl() {
        return pageBaseUrl() + "gameList/";
    }

    private static boolean isProduct() {
        Boolean configured = product;
        // Reads the volatile once, so the null check and the returned value see the same setting.
        // Example: with no configure call and useTestUrls true, this returns false and the test
        // hosts are used.
        return configured != null ? configured : !DevFlags.useTestUrls;
    }

    private static String apiBaseUrl() {
        // A named server takes precedence over the production/test choice; page URLs ignore it and
        // still follow isProduct.
        if (!serverConfig.isEmpty()) {
            return serverConfig;
        }
        return isProduct() ? "http://chat.api." + UrlConfig.domain + "/" : TEST_API_BASE_URL;
    }

    /** Base of the chat web pages; the game SDK has its own pages. */
    private static String pageBaseUrl() {
        String h5 = isProduct() ? "http://h5." + UrlConfig.domain : TEST_H5_BASE_URL;
        // Example: configure(true, "", "") gives the production page host with the app's chat
        // path; any non-empty sdkAppId, whatever its value, selects the SDK path.
        return h5 + (sdkAppId.isEmpty() ? "/ll_chat/" : "/ll_SDK/chat/");
    }

    /** The page reached from a red packet's result. */
    public static final class Companion {

        private Companion() {
        }

        /** Web page of the user's lucky money. */
        public static String getPageUrl() {
            return pageBaseUrl() + "luckyMoney/";
        }
    }

    /** The chat SDK's configuration and the group pages that depend on it. */
    public static final class ChannelType {

        private ChannelType() {
        }

        /**
         * Sets the servers the chat module uses: production or test hosts, the game SDK's app id
         * (empty in the app), and the chat API base URL the host names (empty for the default).
         */
        public static void configure(boolean isProduct, String sdkAppId, String serverConfig) {
            // Every later URL call reads these values; URLs built before this call keep the hosts
            // chosen at that time.
            ChatChannel.product = isProduct;
            ChatChannel.sdkAppId = sdkAppId;
            ChatChannel.serverConfig = serverConfig;
        }

        /** Web page on how to get red packets in a group chat. */
        public static String group() {
            return pageBaseUrl() + "group/redPackage/";
        }

        /** Web page of a group chat; takes the group id and the game id (strings, in that order). */
        public static String getGroupUrlFormat() {
            return pageBaseUrl() + "group/?groupId=%s&gameId=%s";
        }

        /** Rules of the active value; takes the group id and the game id (strings, in that order). */
        public static String getActiveRuleUrlFormat() {
            return pageBaseUrl() + "active/rule?groupId=%s&gameId=%s";
        }

        /** Exchange of the active value; takes the group id and the game id (strings, in that order). */
        public static String getActiveExchangeUrlFormat() {
            return pageBaseUrl() + "active/exchange?groupId=%s&gameId=%s";
        }
    }
}
