/*
 * Holds one shared list of team accounts and its team id, which setAccounts replaces as a whole
 * while holding the instance lock.
 */
package app.chat.ait;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a team that an @-mention can name: the team member list puts in every account of
 * the team but the user's own, with the team they belong to.
 */
public final class AitMemberStore {

    public static final AitMemberStore instance = new AitMemberStore();

    /**
     * Owned by the store: setAccounts copies into it, so later changes to the caller's list don't
     * show here.
     */
    private final List<String> accounts = new ArrayList<>();
    private String teamId;

    private AitMemberStore() {
    }

    /** Replaces the kept accounts with these, as the members of teamId. */
    public synchronized void setAccounts(List<String> accounts, String teamId) {
        this.accounts.clear();
        // A null list leaves the store empty, while teamId still changes.
        if (accounts != null) {
            this.accounts.addAll(accounts);
        }
        this.teamId = teamId;
    }
}
