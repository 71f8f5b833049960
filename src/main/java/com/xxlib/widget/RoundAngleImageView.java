/*
 * Adds no behaviour of its own: the three constructors only pass their arguments to
 * CommonImageView, so layouts that name this class get that view.
 */
package com.xxlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Image view for banners and post pictures, under the name the older layouts use: a
 * {@link CommonImageView}, usually given rounded corners with {@link #setCornerRadius(float)}.
 */
public class RoundAngleImageView extends CommonImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
