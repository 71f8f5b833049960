/*
 * Image view that keeps a fixed width-to-height ratio read from XML attributes: it lets the normal
 * measure pass run, then recomputes one side from the other.
 */
package com.veltevio.chat_lib.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.veltevio.chat_lib.R;

public class RatioImage extends AppCompatImageView {
    public float ratioWidth, ratioHeight;

    /**
     * 0: height is computed from width, 1: width is computed from height
     */
    public int standard;

    public RatioImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes the ratio is 1:1 and standard is 0, so the height follows the width.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImage, defStyleAttr, 0);
        if (ta != null) {
            ratioWidth = ta.getFloat(R.styleable.RatioImage_ri_ratio_width, 1);
            ratioHeight = ta.getFloat(R.styleable.RatioImage_ri_ratio_height, 1);
            standard = ta.getInt(R.styleable.RatioImage_ri_standard, 0);

            ta.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super pass sets the side that is kept, from the layout params and the image. The
        // other side is overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Any standard other than 0 or 1 keeps the super measurement unchanged.
        switch (standard) {
            case 0: {
                // Float math, then truncation. For example, width 300 with ratio 4:3 gives 300 / 4
                // * 3 = 225.
                measuredHeight = (int) (measuredWidth / ratioWidth * ratioHeight);
                break;
            }
            case 1: {
                // For example, height 200 with ratio 16:9 gives 200 / 9 * 16 = 355.55…, truncated
                // to 355.
                measuredWidth = (int) (measuredHeight / ratioHeight * ratioWidth);
                break;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
