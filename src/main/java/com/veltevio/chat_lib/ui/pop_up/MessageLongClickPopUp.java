/*
 * Builds a long-press menu as one horizontal strip of white text entries inside XPopup's centre
 * container, one entry per map entry in insertion order, aligned to the end when fromBottom is
 * set. Each entry dismisses the pop-up and then runs its own listener with the tapped view.
 * onDismiss reports every closing through callback.
 */
package com.veltevio.chat_lib.ui.pop_up;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message's long-press menu: one entry per label, in the order given, on a dark strip by the
 * message (the builder's anchor). Tapping an entry closes the menu and runs its action; the
 * callback hears when the menu is gone. An outgoing message's menu keeps to the right (fromBottom).
 */
public final class MessageLongClickPopUp extends CenterPopupView {

    /** Told when the menu is closed. */
    public interface Callback {
        void call();
    }

    /**
     * LinkedHashMap keeps insertion order, so entries appear left to right as the caller put them;
     * each label can appear only once, since labels are keys.
     */
    private final LinkedHashMap<String, View.OnClickListener> items;
    private final boolean fromBottom;
    private final Callback callback;

    public MessageLongClickPopUp(Context context, LinkedHashMap<String, View.OnClickListener> items,
                                 boolean fromBottom, boolean fromBottomBar, Callback callback) {
        super(context);
        this.items = items;
        this.fromBottom = fromBottom;
        this.callback = callback;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout strip = new LinearLayout(getContext());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(fromBottom ? Gravity.END : Gravity.START);
        strip.setBackgroundResource(R.drawable.bg_message_long_click_pop_up);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (Map.Entry<String, View.OnClickListener> item : items.entrySet()) {
            final View.OnClickListener action = item.getValue();
            TextView entry = new TextView(getContext());
            entry.setText(item.getKey());
            entry.setTextColor(Color.WHITE);
            entry.setTextSize(14);
            entry.setPadding(padding, padding, padding, padding);
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal starts before the action, so an action that opens another pop-up
                    // or screen does so with this menu already going.
                    dismiss();
                    action.onClick(v);
                }
            });
            strip.addView(entry);
        }
        centerPopupContainer.addView(strip);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Called whenever the pop-up is dismissed, whether by an entry or otherwise, so callback
        // must not be null.
        callback.call();
    }
}
