/*
 * The constructor builds a background only when the layout supplied none: a 2dp-rounded outline in
 * the text colour of that moment, plus 4dp padding at the sides. A later change of text colour
 * does not recolour the outline.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small one-line label on a rounded background tinted like its text.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(2 * density);
            // At least 1px, so the outline still shows at density 1, where 0.5dp would truncate to
            // 0.
            background.setStroke(Math.max(1, (int) (0.5f * density)), getCurrentTextColor());
            setBackground(background);
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
        }
    }
}
