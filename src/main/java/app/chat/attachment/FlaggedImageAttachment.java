/*
 * Image attachment of type "5" with a boolean flag that the inherited buildData does not write and
 * applyData does not read.
 */
package app.chat.attachment;

public final class FlaggedImageAttachment extends ImageAttachment {

    public boolean flagged;

    public FlaggedImageAttachment() {
        super("5");
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final boolean getFlagged() {
        return flagged;
    }
}
