/*
 * Chat picture bubble that stacks three image views with different fixed sizes and shows one of
 * them. setPicture shows the placeholder, clears the previous load and starts a Glide preload.
 * When the drawable arrives, its intrinsic width and height pick which view displays it. Sizes and
 * radius come from XML attributes with dp defaults.
 */
package com.veltevio.chat_lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;

import app.base.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ViewChatPictureMessage extends RCFrameLayout {
    public ImageView squarePic;
    public ImageView verticalPic;
    public ImageView horizontalPic;
    /**
     * Target of the last preload, kept so the next setPicture can clear it before starting a new
     * load.
     */
    private Target<Drawable> pictureTarget;

    public ViewChatPictureMessage(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);

    }

    public final void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewChatPictureMessage);

        // Defaults are 140dp for the long side, 80dp for the short side and 12dp for the radius,
        // converted to pixels.
        float defValMaxLineSize = ScreenUtils.dp2px(context, (float) 140);
        float defValMinLineSize = ScreenUtils.dp2px(context, (float) 80);
        float defChatPicRadius = ScreenUtils.dp2px(context, (float) 12);

        // getDimension gives pixels as a float; the cast truncates the fraction.
        int maxLineSize = (int)typedArray.getDimension(R.styleable.ViewChatPictureMessage_max_line_size, defValMaxLineSize);
        int minLineSize = (int) typedArray.getDimension(R.styleable.ViewChatPictureMessage_min_line_size, defValMinLineSize);
        float radius = typedArray.getDimension(R.styleable.ViewChatPictureMessage_chat_pic_radius, defChatPicRadius);

        // Passes the radius to the RCFrameLayout parent.
        setRadius(radius);

        squarePic = new ImageView(context);
        verticalPic = new ImageView(context);
        horizontalPic = new ImageView(context);


        squarePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        verticalPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        horizontalPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

        squarePic.setImageResource(R.drawable.chat_default_image);
        verticalPic.setImageResource(R.drawable.chat_default_image);
        horizontalPic.setImageResource(R.drawable.chat_default_image);

        // All three children sit at the FrameLayout's top-left and overlap, so visibility alone
        // decides which one shows. With the defaults the boxes are 140×140, 140×80 and 80×140 dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxLineSize, maxLineSize);
        addView(squarePic, layoutParams);

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(maxLineSize, minLineSize);
        addView(verticalPic, layoutParams1);


        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(minLineSize, maxLineSize);
        addView(horizontalPic, layoutParams2);

        // Starts on the square view, which holds the placeholder.
        squarePic.setVisibility(View.VISIBLE);
        verticalPic.setVisibility(View.GONE);
        horizontalPic.setVisibility(View.GONE);
    }

    public final void showDefaultPicture() {
        squarePic.setImageResource(R.drawable.chat_default_image);
        squarePic.setVisibility(View.VISIBLE);
        verticalPic.setVisibility(View.GONE);
        horizontalPic.setVisibility(View.GONE);
    }

    public final void setPictureDrawable(
            Drawable bitmap,
            int imgWidth,
            int imgHeight
    ) {
        // For example, 800×600 goes to verticalPic (the wide box), 600×800 to horizontalPic, and
        // 500×500 to squarePic. CENTER_CROP fills the chosen box. Only the chosen view gets the
        // new drawable; the hidden ones keep their old one.
        if (imgWidth == imgHeight) {
            squarePic.setImageDrawable(bitmap);
            squarePic.setVisibility(View.VISIBLE);
            verticalPic.setVisibility(View.GONE);
            horizontalPic.setVisibility(View.GONE);
        } else if (imgWidth > imgHeight) {
            verticalPic.setImageDrawable(bitmap);
            squarePic.setVisibility(View.GONE);
            verticalPic.setVisibility(View.VISIBLE);
            horizontalPic.setVisibility(View.GONE);
        } else {
            horizontalPic.setImageDrawable(bitmap);
            squarePic.setVisibility(View.GONE);
            verticalPic.setVisibility(View.GONE);
            horizontalPic.setVisibility(View.VISIBLE);
        }
    }

    public final ImageView getHorizontalPic() {
        return horizontalPic;
    }

    public final ImageView getSquarePic() {
        return squarePic;
    }

    public final ImageView getVerticalPic() {
        return verticalPic;
    }

    /**
     * Only the field changes; the view already added stays a child of this layout. Later calls act
     * on the view passed in.
     */
    public final void setHorizontalPic(ImageView imageView) {
        horizontalPic = imageView;
    }

    public final void setPicture(String url) {
        // Shows the placeholder at once, so the previous message's picture does not stay on screen
        // while the new one loads.
        showDefaultPicture();
        // Clearing the previous preload keeps an earlier URL's result from arriving after this one
        // and replacing it.
        Glide.with(getContext()).clear(pictureTarget);
        RequestBuilder<Drawable> mRequestBuilder = Glide.with(getContext()).load(url);
        mRequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, and the placeholder stays.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Intrinsic sizes drive the square, wide or tall choice in setPictureDrawable.
                if (resource != null) {
                    int imgWidth = resource.getIntrinsicWidth();
                    int imgHeight = resource.getIntrinsicHeight();
                    setPictureDrawable(resource, imgWidth, imgHeight);
                }
                // Returning true stops Glide from handing the drawable to the preload target, so
                // setPictureDrawable is the only way it reaches the screen.
                return true;
            }
        });
        // preload() with no size requests the original size, so the intrinsic sizes above are the
        // decoded image's own.
        pictureTarget = mRequestBuilder.preload();
    }

    public final void setSquarePic(ImageView imageView) {
        this.squarePic = imageView;
    }

    public final void setVerticalPic(ImageView imageView) {
        this.verticalPic = imageView;
    }
}
