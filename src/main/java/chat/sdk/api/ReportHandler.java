/*
 * One call per tracked chat event: an int event id plus its parameters as string key/value pairs.
 */
package chat.sdk.api;

import java.util.Map;

/**
 * The host's analytics sink for the chat module: the host passes one to ChatSdkManager.init, and
 * AnalyticsTracker hands it each chat event's id and params.
 */
public interface ReportHandler {
    void report(int eventId, Map<String, String> params);
}
