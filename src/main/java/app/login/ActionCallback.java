/*
 * Has a single method, so a lambda can implement it.
 */
package app.login;

/**
 * Answer to a request for a login: the login result code, 0 when the user is signed in and any
 * other value when the login failed or was given up.
 */
public interface ActionCallback {
    void onLoginResult(int code);
}
