/*
 * A plain holder of dialog settings with no behaviour of its own. The fields are public and the
 * setters only assign them, so either way works. Nothing takes effect until DialogHelper builds a
 * Dialog from it, and the same instance can be shown again.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * What the app's common dialog shows: a title, a content text (or a custom view above it), a
 * positive and a negative button, and whether the back key or a tap outside closes it. Callers set
 * the public fields or call the setters; DialogHelper turns it into a Dialog and hands that Dialog
 * and its context to the click listener.
 */
public class CommonDialog {
    public CharSequence title;
    public CharSequence content;
    /** Text of the positive button; without one the button reads "确定". */
    public CharSequence positiveText;
    /** Text of the negative button; without one there is no negative button. */
    public CharSequence negativeText;
    /**
     * Defaults to true, so the back key cancels the dialog, and that cancel reaches onCancel.
     */
    public boolean cancelable = true;
    /**
     * Defaults to false, so a tap outside does nothing unless this is set.
     */
    public boolean canceledOnTouchOutside;
    /** Shows a close icon in the corner, which cancels the dialog. */
    public boolean showClose;
    /**
     * Defaults to true, but the negative button appears only when negativeText is also non-empty.
     */
    public boolean showNegative = true;
    /** Opens the soft keyboard with the dialog, for a custom view that takes input. */
    public boolean showSoftInput;
    /**
     * Placed in the dialog's custom slot. If it already has a parent, it is removed from that
     * parent first.
     */
    public View customView;
    /**
     * When null, every button and the close icon just dismiss or cancel, and no callback runs.
     */
    public DialogClickListener clickListener;

    /**
     * Button callbacks. The buttons do not close the dialog by themselves, so each callback
     * dismisses it when it should close. A cancel by the back key, a tap outside or the close icon
     * also reaches onCancel.
     */
    public interface DialogClickListener {
        /**
         * Runs only for the positive button.
         */
        void onConfirm(Dialog dialog, Context context);

        /**
         * Runs for the negative button and for any cancel, so it can arrive without a button being
         * tapped.
         */
        void onCancel(Dialog dialog, Context context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setShowNegative(boolean showNegative) {
        this.showNegative = showNegative;
    }

    public void setShowSoftInput(boolean showSoftInput) {
        this.showSoftInput = showSoftInput;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
