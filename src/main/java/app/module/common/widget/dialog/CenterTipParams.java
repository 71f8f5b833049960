/*
 * Mutable settings for a centered tip popup: callers set the title, message and button specs, and
 * the popup reads them back through the getters. Every field starts null and stays null until set.
 */
package app.module.common.widget.dialog;

import android.view.View;

/**
 * What a CommonCenterTipPopUp shows: a title, a message and up to two buttons, each with its text
 * and click listener.
 */
public class CenterTipParams {
    private CharSequence title;
    private CharSequence message;
    private ButtonSpec positiveButton;
    private ButtonSpec negativeButton;

    /** One button: its text and what a click does. */
    public interface ButtonSpec {
        CharSequence getText();

        View.OnClickListener getOnClickListener();
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public ButtonSpec getPositiveButton() {
        return positiveButton;
    }

    /**
     * Stored as given, with no check; passing null clears the button spec.
     */
    public void setPositiveButton(ButtonSpec positiveButton) {
        this.positiveButton = positiveButton;
    }

    public ButtonSpec getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(ButtonSpec negativeButton) {
        this.negativeButton = negativeButton;
    }
}
