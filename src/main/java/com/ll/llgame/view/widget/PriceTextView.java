/*
 * Overrides setText so that a price string starting with a yen sign (half- or full-width) gets an
 * AbsoluteSizeSpan on that one character. Every other text passes through unchanged.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Price text: once {@link #setRMBSymbolSize(int)} is given, a leading "¥" is drawn at that size
 * and the amount after it at the view's text size.
 */
public class PriceTextView extends TextView {

    private int rmbSymbolSize;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the "¥" sign in pixels; 0 draws it like the rest. Applies to the text set next. */
    public void setRMBSymbolSize(int size) {
        rmbSymbolSize = size;
    }

    /**
     * TextView's own constructors call setText while rmbSymbolSize is still 0, so text given in
     * XML is never spanned here.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rmbSymbolSize > 0 && text != null && text.length() > 0
                && (text.charAt(0) == '¥' || text.charAt(0) == '￥')) {
            SpannableString price = new SpannableString(text);
            // Example: size 30 and "¥12.5" give a 30 px "¥" followed by "12.5" at the text size.
            // The caller's buffer type is replaced by SPANNABLE.
            price.setSpan(new AbsoluteSizeSpan(rmbSymbolSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(price, BufferType.SPANNABLE);
            return;
        }
        super.setText(text, type);
    }
}
