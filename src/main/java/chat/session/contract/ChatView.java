/*
 * The presenter reports one of two outcomes: the active value as an int, or an error with no
 * detail.
 */
package chat.session.contract;

/**
 * The group settings screen as its presenter sees it: shows the user's active value, or that it
 * is not known.
 */
public interface ChatView {
    void showContent(int activeValue);

    void showError();
}
