/*
 * Android calls filter for each edit; returning null keeps the edit and returning "" drops it.
 */
package app.support.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a typed number to one '.' and at most setDigits digits after it; an edit that would break
 * either rule is dropped.
 */
public final class DecimalInputFilter implements InputFilter {

    private int digits = Integer.MAX_VALUE;

    public DecimalInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, so replacements and pastes are checked
        // as a whole.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        // With digits 2, typing "5" after "12.34" gives three decimals and is dropped; digits
        // defaults to no limit.
        if (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
