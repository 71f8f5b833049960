/*
 * Mutable record of a long timestamp, an int status and a String remark; the numbers start at zero
 * and the remark at null, and no setter checks its input.
 */
package app.data.model;

public final class ShareRecordMeta {

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long v) {
        timestamp = v;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int v) {
        status = v;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String s) {
        remark = s;
    }

    public long timestamp;

    public int status;

    public String remark;
}
