/*
 * Immutable holder of a type and two strings, set in the constructor and read back through
 * getters.
 */
package app.model;

/**
 * The account a user signs in with, as LoginManager.adConfig keeps it: its type (1 and 2 name the
 * account by the primary value, 3 by the secondary one) and the two values.
 */
public final class AdConfig {

    private final int type;
    private final String primaryUrl;
    private final String secondaryUrl;

    /**
     * No argument is checked; either string may be null.
     */
    public AdConfig(int type, String primaryUrl, String secondaryUrl) {
        this.type = type;
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    public int getType() {
        return type;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }
}
