/*
 * Image attachment for type "3", using the parent's image handling unchanged.
 */
package app.chat.attachment;

public final class Type3ImageAttachment extends ImageAttachment {
    public Type3ImageAttachment() {
        super("3");
    }
}
