/*
 * Overrides the span's drawing so the stretch uses the given colour and underline setting instead
 * of the default link look, and forwards taps to an optional listener.
 */
package lib.game.app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable stretch of text drawn in its own colour, underlined or not; a tap runs the listener.
 * The TextView needs a LinkMovementMethod for taps to reach it.
 */
public class ClickableColorSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;
    private final View.OnClickListener listener;

    public ClickableColorSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the text's own link colour and default underline do not apply.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
