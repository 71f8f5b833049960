/*
 * Callback for login state changes; its single method has an empty default body, so implementers
 * override it only when they react.
 */
package com.ll.llgame.core.login;

/**
 * Told when the login state changes: 1 logged in, 2 logged out, 3 the user's profile was updated.
 * Registered through ChatNavigator.addListener or LoginManager.addListener. A page that registers
 * only to be kept in step and draws nothing for it leaves the method as it is.
 */
public interface LoginStateListener {
    default void onLoginStateChanged(int state) {
    }
}
