/*
 * Inflates the reminder layout into itself once. setup then fills the title and text for either a
 * kou-ling or a scheduled group red packet and puts the caller's listener on the fixed-label
 * button. setup may be called again to switch between the two.
 */
package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.chat_lib.R;

/**
 * How the group's red packets are got, shown from the red packet button: for a kou-ling red packet
 * that its kou-ling is sent in the chat, otherwise that red packets come at their announced time;
 * the button leads to the group's red packet page.
 */
public class RedPackageRemindView extends FrameLayout {

    private final TextView title;
    private final TextView content;
    private final TextView button;

    public RedPackageRemindView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_red_package_bottom_remind, this, true);
        title = findViewById(R.id.red_package_remind_title);
        content = findViewById(R.id.red_package_remind_content);
        button = findViewById(R.id.red_package_remind_button);
    }

    /** kouling: a kou-ling red packet is on; the listener hears the button. */
    public void setup(boolean kouling, View.OnClickListener listener) {
        // Only the title and content depend on kouling; the button label and listener are set the
        // same either way.
        if (kouling) {
            title.setText("口令红包");
            content.setText("在群里发送红包的口令即可领取口令红包");
        } else {
            title.setText("群红包");
            content.setText("群红包会在预告的时间发放，记得准时来抢");
        }
        button.setText("查看群红包");
        button.setOnClickListener(listener);
    }
}
