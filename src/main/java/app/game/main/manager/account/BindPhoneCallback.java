/*
 * Single-method callback that receives the integer result code of one phone-binding attempt.
 */
package app.game.main.manager.account;

/**
 * Told how binding a phone number ended: 0 bound, anything else not.
 */
public interface BindPhoneCallback {

    void onResult(int code);
}
