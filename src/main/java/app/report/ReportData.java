/*
 * Holds the record by reference and cannot swap it later; any protobuf message fits, since only
 * MessageLite is required.
 */
package app.report;

import com.google.protobuf.MessageLite;

/**
 * One entry of the user's report list: the server record of the report, which the detail screen
 * gets as bytes.
 */
public final class ReportData {

    private final MessageLite record;

    public ReportData(MessageLite record) {
        this.record = record;
    }

    public MessageLite getRecord() {
        return record;
    }
}
