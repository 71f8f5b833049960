/*
 * Centre popup that shows the active value just earned and closes itself after SHOW_TIME.
 */
package com.veltevio.chat_lib.module.main.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.R;

/**
 * The active value the user just earned in the group by sending ("活跃值 +n"), shown for a moment
 * in the middle of the chat.
 */
public final class ActivePopUp extends CenterPopupView {

    /** How long the value shows, in milliseconds. */
    private static final long SHOW_TIME = 1500;

    private final int value;

    public ActivePopUp(Context context, int value) {
        super(context);
        this.value = value;
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching, so the returned view is the TextView itself and the cast
        // holds; it is added to the container two steps below.
        TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_active_pop_up,
                centerPopupContainer, false);
        // For example, a value of 5 reads 活跃值 +5.
        text.setText("活跃值 +" + value);
        centerPopupContainer.addView(text);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The timer starts only once the popup is shown, so the 1500 ms are counted from when it
        // appears.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_TIME);
    }
}
