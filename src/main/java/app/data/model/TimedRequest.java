/*
 * Carries a title, a message, a start and end time and an int code; the code comes from the
 * constructor and has no setter. Title and message start empty and their setters reject null,
 * while the two times start at zero.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimedRequest {

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); title = s;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long v) {
        startTime = v;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long v) {
        endTime = v;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); message = s;
    }

    public String title;

    public long startTime;
    public long endTime;

    /**
     * The 11101 initializer runs first but the constructor then overwrites it, so every instance
     * holds the code it was built with.
     */
    public int code = 11101;

    public String message;

    public TimedRequest(int code) {
        super();
        this.code = code;
        title = "";
        message = "";
    }
}
