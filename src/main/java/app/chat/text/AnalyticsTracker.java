/*
 * Funnels the chat module's events to one host-supplied ReportHandler. Callers start an
 * EventBuilder from the shared EventTracker, put params into it and call report(id). The tracker
 * then passes the id and a frozen copy of the params to the handler, or discards the event while
 * no handler is registered. Reporter is a shortcut for events with no params.
 */
package app.chat.text;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import chat.sdk.api.ReportHandler;

/**
 * The chat module's analytics, kept apart from the app's own. Events are built with
 * EventTracker.newEvent() and handed, with their id and params, to the ReportHandler the host
 * registers at chat init; before one is registered they are dropped.
 */
public final class AnalyticsTracker {

    /**
     * The one EventTracker, held in the outer class; EventTracker.getInstance returns this same
     * object.
     */
    public static final EventTracker instance = new EventTracker();

    private AnalyticsTracker() {
    }

    /** Holds the host's ReportHandler and starts the chat module's events. */
    public static final class EventTracker {

        private final Reporter reporter = new Reporter();
        /**
         * Null until register is called; a later register replaces the earlier handler.
         */
        private ReportHandler handler;

        private EventTracker() {
        }

        public static EventTracker getInstance() {
            return instance;
        }

        public void register(ReportHandler handler) {
            this.handler = handler;
        }

        public EventBuilder newEvent() {
            return new EventBuilder(this);
        }

        /** Reports events that carry only an id. */
        public Reporter getReporter() {
            return reporter;
        }

        private void report(int id, Map<String, String> params) {
            // Read once into a local, so the null check and the call use the same handler.
            ReportHandler current = handler;
            if (current != null) {
                current.report(id, params);
            }
        }

        /** Reports an event with an id and no params. */
        public final class Reporter {

            private Reporter() {
            }

            public void report(int id) {
                newEvent().report(id);
            }
        }
    }

    /** Collects the params of one chat event until report(id). */
    public static final class EventBuilder {

        private final EventTracker tracker;
        /**
         * Insertion-ordered, so the params reach the handler in the order they were put; putting a
         * key again replaces its value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        private EventBuilder(EventTracker tracker) {
            this.tracker = tracker;
        }

        public EventBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void report(int id) {
            // Copies the params before handing them on, so the builder can still be changed or
            // reported again without altering what the handler got.
            tracker.report(id, Collections.unmodifiableMap(new LinkedHashMap<>(params)));
        }
    }
}
