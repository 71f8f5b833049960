/*
 * Callback type held in AccountObservable's list, added and removed through its register method.
 */
package app.im.kit.uikit.api.observer;

import java.util.List;

/**
 * Observer of users' profile changes, registered with AppContext.getAccountObservable(): told the
 * accounts whose profiles changed.
 */
public interface TeamSessionHelper {
    void onChanged(List<String> accounts);
}
