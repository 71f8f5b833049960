/*
 * Catalogue of fixed analytics ids. Two events are exposed as Event objects and four ids through
 * getters. The game SDK's chat start is reported directly through the shared EventTracker's
 * Reporter, so it carries no params and is dropped while no handler is registered.
 */
package app.chat.text;

/**
 * Ids of the chat module's analytics events that the calls name rather than number: the input
 * bar's send, picture and emotion buttons, a message's portrait, the red packet list's rows, and the
 * game SDK's chat start. start() reports the last through AnalyticsTracker.
 */
public final class TrackingEvents {

    public static final TrackingEvents instance = new TrackingEvents();

    /** A red packet in the red packet list tapped. */
    public static final Event RED_PACKAGE_CLICK = new Event(2842);

    /** A red packet group card's send button tapped. */
    public static final Event redPackageGroupClick = new Event(2844);

    /**
     * Plain ids handed out by the getters; only SDK_CHAT_START is reported from here.
     */
    private static final int PORTRAIT_LONG_CLICK = 2866;
    private static final int SEND = 2821;
    private static final int PICTURE = 2822;
    private static final int EMOTION = 2824;
    private static final int SDK_CHAT_START = 2640;

    private TrackingEvents() {
    }

    /** A message's portrait long-pressed. */
    public static int portraitLongClickEventId() {
        return PORTRAIT_LONG_CLICK;
    }

    public int sendId() {
        return SEND;
    }

    public int pictureId() {
        return PICTURE;
    }

    public int emotionId() {
        return EMOTION;
    }

    /** Reports that the chat started inside the game SDK. */
    public void start() {
        AnalyticsTracker.EventTracker.getInstance().getReporter().report(SDK_CHAT_START);
    }

    /** One event id. */
    public static final class Event {

        /**
         * Fixed at construction, and an Event can only be built inside this class.
         */
        private final int id;

        private Event(int id) {
            this.id = id;
        }

        public int eventId() {
            return id;
        }
    }
}
