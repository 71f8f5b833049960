/*
 * Process-wide set of picture paths, guarded by the instance's lock. add keeps non-empty paths,
 * findKey answers whether a path is kept, and clear empties the set.
 */
package app.chat.text;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The thumbnails of the pictures the user sent from the open group chat, kept while the chat is
 * open (the chat screen clears them when it closes), so that a picture quoted again is found by
 * its path.
 */
public final class AccountCache {

    public static final AccountCache instance = new AccountCache();

    /**
     * Insertion-ordered; adding a path that is already kept changes nothing.
     */
    private final Set<String> paths = new LinkedHashSet<>();

    private AccountCache() {
    }

    public static AccountCache getInstance() {
        return instance;
    }

    public synchronized void add(String path) {
        if (path != null && !path.isEmpty()) {
            paths.add(path);
        }
    }

    /** The kept thumbnail with this path, or null when it is not kept. */
    public synchronized String findKey(String path) {
        // Returns the given string itself on a hit, so callers use the result only as a
        // found-or-null answer.
        return path != null && paths.contains(path) ? path : null;
    }

    public synchronized void clear() {
        paths.clear();
    }
}
