/*
 * An AppCompatImageView subclass that adds only the CropStyle enum and two standard view
 * constructors; drawing and touch handling stay those of AppCompatImageView.
 */
package com.veltevio.chat_lib.common.media.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image picker's crop view: the picture under a crop frame whose shape is a CropStyle.
 */
public class CropImageView extends AppCompatImageView {

    /** The shape of the crop frame. */
    public enum CropStyle {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, with attrs passed through unchanged.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
