/*
 * filter judges the text the edit would produce and returns null to accept the edit or "" to
 * reject it.
 */
package app.support.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the integer part of a typed number (the digits before any '.') to at most setDigits
 * digits; an edit that would make it longer is dropped.
 */
public final class IntegerInputFilter implements InputFilter {

    private int digits = Integer.MAX_VALUE;

    public IntegerInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        String integerPart = dot < 0 ? result : result.substring(0, dot);
        // With digits 3, inserting "4" at the start of "123.5" gives the integer part "4123", four
        // digits long, so the edit is dropped.
        return integerPart.length() > digits ? "" : null;
    }
}
