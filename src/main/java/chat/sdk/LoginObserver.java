/*
 * One call per finished chat login, carrying the end state as an int.
 */
package chat.sdk;

/**
 * Told by ChatSdkManager how the chat login ended: 1 logged in to the IM service, 2 failed.
 */
public interface LoginObserver {
    void onLoginState(int state);
}
