/*
 * Builds, but does not attach, a dimmed FrameLayout holding a centred picture and a close button.
 * The caller adds the overlay to a parent. One shared close listener detaches it from whatever
 * parent it has at that moment.
 */
package com.ll.llgame.toufang.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanquanyouxi.apk.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import app.base.util.AppContext;
import app.base.util.ScreenUtils;
import app.init.ViewJumpManager;

/**
 * Ad campaigns (投放) shown over a page: builds the full-screen overlay of one campaign, its picture
 * over a dimmed page; a tap on the picture opens the campaign's page, the close button or a tap
 * beside the picture takes the overlay away.
 */
public final class ToufangManager {

    /**
     * An eagerly created singleton with no state; every createView call builds a new overlay.
     */
    private static final ToufangManager INSTANCE = new ToufangManager();

    private ToufangManager() {
    }

    public static ToufangManager getInstance() {
        return INSTANCE;
    }

    /** imageUrl: the campaign's picture; url: the page a tap on it opens. */
    public View createView(String imageUrl, final String url) {
        // Prefers the top context and falls back to the application context when getTopContext
        // returns null.
        Context context = AppContext.getTopContext();
        if (context == null) {
            context = AppContext.getContext();
        }
        final FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x99000000);
        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent check makes a second close, or a close before the overlay is
                // attached, do nothing.
                if (overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
            }
        };
        // Taps on the dimmed area beside the picture close the overlay, because the picture's own
        // listener takes the taps that land on it.
        overlay.setOnClickListener(close);

        CommonImageView picture = new CommonImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        picture.setImage(imageUrl, R.drawable.default_image);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null url skips opening a page and only closes the overlay.
                if (!TextUtils.isEmpty(url)) {
                    ViewJumpManager.openSimpleWebView(v.getContext(), "", url);
                }
                // Closing after the page is opened means a tap on the picture always dismisses the
                // overlay.
                close.onClick(v);
            }
        });
        // The picture is four fifths of the screen width and 4:3 tall: a screen 1080 px wide gives
        // 864 × 1152.
        int width = ScreenUtils.getScreenWidth() * 4 / 5;
        overlay.addView(picture, new FrameLayout.LayoutParams(width, width * 4 / 3, Gravity.CENTER));

        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.icon_dialog_close);
        closeButton.setOnClickListener(close);
        // A 32dp close button, centred horizontally and sitting 60dp above the overlay's bottom
        // edge.
        int size = ScreenUtils.dp2px(context, 32f);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        closeParams.bottomMargin = ScreenUtils.dp2px(context, 60f);
        overlay.addView(closeButton, closeParams);
        return overlay;
    }
}
