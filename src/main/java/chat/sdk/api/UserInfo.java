/*
 * Immutable value the host builds once from two strings and hands to the chat module, which reads
 * them back through the getters.
 */
package chat.sdk.api;

/**
 * What the host tells the chat module about its signed-in user at init: the page of the host's
 * customer service (opened from a group chat) and the user's group token (null or empty when the
 * host has none; the chat requests carry it, and with it the red-packet button first asks the
 * group's rules).
 */
public final class UserInfo {

    private final String serviceUrl;
    /**
     * Stored exactly as given, with no check, so null or an empty token reaches every reader
     * unchanged.
     */
    private final String groupToken;

    public UserInfo(String serviceUrl, String groupToken) {
        this.serviceUrl = serviceUrl;
        this.groupToken = groupToken;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getGroupToken() {
        return groupToken;
    }
}
