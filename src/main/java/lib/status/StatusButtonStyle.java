/*
 * A plain mutable holder for one page state's look: callers fill it through setters, and only the
 * text colour and the button text size are read back through getters here. Values that are never
 * set stay 0 or null.
 */
package lib.status;

/**
 * Look of one page state (loading, no data, no network, error, not logged in): its picture, its
 * text and, where the state offers one, a button.
 */
public class StatusButtonStyle {

    private int successView;
    private String exceptionNoDataText;
    private int exceptionNoDataImageBottomMargin;
    private int netExceptionLayout;
    private String exceptionNoDataBtnText;
    private int textColor;
    private int buttonTextSize;

    /** The state's picture (a drawable resource). */
    public void setSuccessView(int drawableRes) {
        this.successView = drawableRes;
    }

    /** The text under the picture. */
    public void setExceptionNoDataText(String text) {
        this.exceptionNoDataText = text;
    }

    /** Space between the picture and the text, in pixels. */
    public void setExceptionNoDataImageBottomMargin(int margin) {
        this.exceptionNoDataImageBottomMargin = margin;
    }

    /** Visibility (a View constant) of the network-settings part of the no-network state. */
    public void setNetExceptionLayout(int visibility) {
        this.netExceptionLayout = visibility;
    }

    /** Text of the state's button; no text means no button. */
    public void setExceptionNoDataBtnText(String text) {
        this.exceptionNoDataBtnText = text;
    }

    /** Colour of the button text. */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        // Returns 0 until setTextColor runs, and 0 as a colour is fully transparent.
        return textColor;
    }

    /** Size of the button text, in pixels. */
    public void setButtonTextSize(int size) {
        this.buttonTextSize = size;
    }

    public int getButtonTextSize() {
        // Returns 0 until setButtonTextSize runs; the value is in pixels.
        return buttonTextSize;
    }
}
