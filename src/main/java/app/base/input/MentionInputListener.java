/*
 * Called by the mention helper to change the chat input. Positions are character indexes into the
 * input's text, e.g. deleteText(3, 5) removes characters 3 through 7.
 */
package app.base.input;

/**
 * The chat input as the @-mention helper (AitManager) edits it: text to insert or delete at a
 * place, a mention the user broke by editing it (now plain text), and the member picker closed.
 */
public interface MentionInputListener {
    /** Inserts text (length characters) at index. */
    void insertText(String text, int index, int length);

    /** Deletes length characters from start. */
    void deleteText(int start, int length);

    /** The mention from start to end is no longer one. */
    void onMentionBroken(int start, int end);

    void onContactPickerDismiss();
}
