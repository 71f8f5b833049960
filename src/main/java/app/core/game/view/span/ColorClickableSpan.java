/*
 * A ClickableSpan whose look comes only from its fields and whose tap is passed on to an optional
 * View.OnClickListener.
 */
package app.core.game.view.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text: drawn in its colour, underlined or not, and running its listener when tapped.
 */
public class ColorClickableSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;
    private final View.OnClickListener listener;

    public ColorClickableSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
