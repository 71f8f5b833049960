/*
 * The host gets just the int code and chooses its own reaction, such as a fresh sign-in.
 */
package chat.sdk.api;

/**
 * The host's listener of chat request results it has to act on itself: the chat module passes it
 * the response code of a request the server refused for the user's session (1001), so the host
 * can have the user sign in again.
 */
public interface ChatEventListener {
    void onResponseCode(int code);
}
