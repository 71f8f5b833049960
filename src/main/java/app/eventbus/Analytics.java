/*
 * Collects analytics events and posts them at once. EventBuilder gathers params, and on report(id)
 * it freezes them into an Event. add() appends the event to the shared pending list and calls
 * flush(), which empties the list under its lock and sends each event as its own request. Any send
 * the request layer refuses is put back and goes out with the next flush, which comes with the
 * next report.
 */
package app.eventbus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.util.Clock;
import app.config.UrlConfig;
import app.main.game.net.BaseRequestSender;
import app.model.net.RequestManager;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;

/**
 * The app's analytics events. A caller builds an event with newEvent(), puts its string params and
 * reports it with its id. A reported event goes to the app's data-report URL
 * (UrlConfig.dataReportUrl, or the URL set on the event) through the request layer, as a NetRequest
 * (id in value, params) in a packet of type REPORT_PACKET; an event that could not be sent waits in
 * the pending list for the next flush().
 */
public final class Analytics {

    /** Packet type of a data report. */
    public static final int REPORT_PACKET = 1000;

    /**
     * The single shared instance; the static sendToServer uses it to put failed events back.
     */
    public static final Analytics instance = new Analytics();

    /**
     * Every read and write goes through synchronized(pending), because events can be added while a
     * flush copies the list.
     */
    private final List<Event> pending = new ArrayList<>();
    private final Reporter reporter = new Reporter();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return instance;
    }

    public EventBuilder newEvent() {
        return new EventBuilder(this);
    }

    /** Reports events that carry only an id. */
    public Reporter getReporter() {
        return reporter;
    }

    /** Sends the pending events. */
    public void flush() {
        List<Event> events;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            // Copy and clear inside the lock, then send outside it, so network calls don't hold
            // the lock. An event added meanwhile waits for the next flush.
            events = new ArrayList<>(pending);
            pending.clear();
        }
        sendToServer(events);
    }

    private void add(Event event) {
        synchronized (pending) {
            pending.add(event);
        }
        // Every report flushes, so each report also retries earlier events that failed.
        flush();
    }

    /** Posts each event to its URL; one that can't be sent now goes back to the pending list. */
    private static void sendToServer(List<Event> events) {
        for (Event event : events) {
            NetRequest report = NetRequest.newBuilder().setValue(event.getId()).putAllParams(event.getParams()).build();
            byte[] packet = BaseRequestSender.createPacket(REPORT_PACKET, report.toByteArray()).toByteArray();
            // The reply itself is ignored. Only whether sendRequest accepted the request decides
            // whether the event is kept.
            if (!RequestManager.getInstance().sendRequest(event.getUrl(), packet, null, (ResponseWrapper result) -> {
            })) {
                // keep() adds without flushing again, so a failed send ends here instead of being
                // retried at once.
                instance.keep(event);
            }
        }
    }

    private void keep(Event event) {
        synchronized (pending) {
            pending.add(event);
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

    /** Collects the params of one event until report(id). */
    public static final class EventBuilder {

        private final Analytics analytics;
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;
        private long beginTime;

        private EventBuilder(Analytics analytics) {
            this.analytics = analytics;
        }

        public EventBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        /** Sends this event to the given URL instead of UrlConfig.dataReportUrl. */
        public EventBuilder setReportUrl(String url) {
            this.url = url;
            return this;
        }

        /** Starts a timed event: the reported event carries this start time. */
        public EventBuilder begin() {
            beginTime = Clock.now();
            return this;
        }

        public void report(int id) {
            // The URL is read at report time, so setReportUrl may be called at any point before
            // report.
            String target = url != null ? url : UrlConfig.dataReportUrl;
            // Each report builds a new Event from the params as they are now, so calling report
            // twice sends two events.
            analytics.add(new Event(id, params, target, beginTime, Clock.now()));
        }
    }

    /** A reported event: its id, params, URL, start time (0 when not timed) and report time. */
    public static final class Event {

        private final int id;
        private final Map<String, String> params;
        private final String url;
        private final long beginTime;
        private final long time;

        private Event(int id, Map<String, String> params, String url, long beginTime, long time) {
            this.id = id;
            // The params are copied into an unmodifiable map, so later put() calls on the builder
            // don't change an event already reported.
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
            this.url = url;
            this.beginTime = beginTime;
            this.time = time;
        }

        public int getId() {
            return id;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getUrl() {
            return url;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getTime() {
            return time;
        }
    }
}
