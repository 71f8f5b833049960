/*
 * Image attachment for type "1", using the parent's image handling unchanged.
 */
package app.chat.attachment;

public final class Type1ImageAttachment extends ImageAttachment {
    public Type1ImageAttachment() {
        super("1");
    }
}
