/*
 * The constructor sets a single line, marquee ellipsizing, a repeat limit of -1 (repeat without
 * end) and the selected state. isFocused always returns true, so the marquee runs even though the
 * view never gets real focus.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls sideways (marquee) without end when it is too long for its width,
 * even while it does not have the focus.
 */
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
