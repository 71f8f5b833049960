/*
 * One call per link: the chat module passes only the URL string, and the host does the rest.
 */
package chat.sdk.api;

/**
 * The host's web page opener: the chat module hands it the links of announcements, rules, red
 * packets and the customer service, and the host shows them in its own web view.
 */
public interface WebViewDelegate {
    void openUrl(String url);
}
