/*
 * Keeps two registries behind one shared instance, one for team listeners and one for team member
 * listeners, and both follow the same add-or-remove rule. The lists are copy-on-write, so
 * registering during an iteration does not disturb a walk already in progress. The shown code only
 * stores listeners and never calls them.
 */
package lib.im.chat.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.team.TeamListener;
import app.chat.team.TeamMemberListener;

/**
 * The chat kit's hub of team events, in the NIM UIKit way: listeners of the user's teams and of
 * their members register here (register true adds, false removes). The IM SDK stand-in keeps its
 * teams as the cloud stand-in puts them and reports no changes to them, so nobody is told.
 */
public final class EventCenter {

    private static final EventCenter INSTANCE = new EventCenter();

    private final List<TeamListener> teamListeners = new CopyOnWriteArrayList<>();
    private final List<TeamMemberListener> memberListeners = new CopyOnWriteArrayList<>();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void addTeamListener(TeamListener listener, boolean register) {
        update(teamListeners, listener, register);
    }

    public void addTeamMemberListener(TeamMemberListener listener, boolean register) {
        update(memberListeners, listener, register);
    }

    private static <T> void update(List<T> listeners, T listener, boolean register) {
        if (!register) {
            listeners.remove(listener);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
