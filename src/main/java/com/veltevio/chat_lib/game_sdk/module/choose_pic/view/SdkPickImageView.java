/*
 * Builds a dimmed full-screen layer that holds the shared picture grid at its bottom and stays
 * hidden until show() is called. PickImageView.bindPicker fills the grid, and both a finished pick
 * and a tap on the dimmed area run close().
 */
package com.veltevio.chat_lib.game_sdk.module.choose_pic.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.choose_pic.view.PickImageView;

import app.chat.core.ui.overlay.OverlayManager;
import app.chat.filter.Selector;

/**
 * The chat's picture picker as an overlay over the game (game SDK mode): the same grid as
 * PickImageView at the bottom; a tap outside it closes it.
 */
public final class SdkPickImageView extends FrameLayout {

    public SdkPickImageView(Context context, Selector selector) {
        super(context);
        // Half-transparent black (alpha 0x80) behind the grid; taps on it reach the listener below
        // and close the layer.
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        View picker = LayoutInflater.from(context).inflate(R.layout.view_pick_image, this, false);
        // Clickable so that taps inside the grid are consumed here and never reach the parent's
        // closing listener.
        picker.setClickable(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(picker, params);
        PickImageView.bindPicker(picker, selector, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void close() {
        setVisibility(GONE);
        // Hiding this view is not all: every overlay the manager holds is cleared too.
        OverlayManager.getInstance().clearOverlays();
    }
}
