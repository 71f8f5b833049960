/*
 * Lets a banner mark an entry's red packet as expired or live.
 */
package app.chat.core.message;

/**
 * A banner entry whose red packet can run out of time: the banner sets it live again when it
 * refreshes.
 */
public interface RedPackageMessage {
    void setExpired(boolean expired);
}
