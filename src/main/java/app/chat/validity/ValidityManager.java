/*
 * Singleton with one check, true whenever AppContext holds an IM account; nothing is cached, so
 * each call reads the current account.
 */
package app.chat.validity;

import app.im.chat.core.AppContext;

/**
 * Whether the chat may act now: it may while an IM account is logged in.
 */
public final class ValidityManager {

    private static final ValidityManager instance = new ValidityManager();

    private ValidityManager() {
    }

    public static ValidityManager getInstance() {
        return instance;
    }

    public boolean isValid() {
        return AppContext.getAccount() != null;
    }
}
