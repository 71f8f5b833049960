/*
 * Message status row on ListItem with item type 2003: read, delivered, revoked and pinned flags
 * that start false, plus start and end times.
 */
package app.chat.item;

public final class ReadStatusItem extends ListItem {


    /**
     * Boxed Long, so it stays null until set; unboxing it while null would throw.
     */
    public Long endTime;

    public final Long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public boolean pinned;

    public boolean read;

    public Long startTime;

    public final Long getStartTime() {
        return this.startTime;
    }

    /**
     * The setters accept any value, including null for the times; no order between start and end
     * is checked.
     */
    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public boolean delivered;
    public final boolean isDelivered() {
        return delivered;
    }
    public final void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }
    public boolean revoked;
    public final boolean isRevoked() {
        return revoked;
    }
    public final boolean isPinned() {
        return pinned;
    }
    public final void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
    public final boolean isRead() {
        return read;
    }
    public final void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    @Override
    public int getItemType() {
        return 2003;
    }
}
