/*
 * Two callbacks, one for each outcome of a confirm-or-cancel choice.
 */
package app.ui.adapter;

public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
