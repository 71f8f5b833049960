/*
 * Carries only the internal test's id, which starts at 0 and is set by the section before it posts
 * the event.
 */
package app.client.core.module.data.model;

/**
 * Posted on the EventBus by the internal-test section of the game detail page when the user asks
 * to join the test with this id; the page joins it (after login).
 */
public final class GameDetailJoinTestFlightEvent {

    private long testFlightId;

    public long getTestFlightId() {
        return testFlightId;
    }

    public void setTestFlightId(long testFlightId) {
        this.testFlightId = testFlightId;
    }
}
