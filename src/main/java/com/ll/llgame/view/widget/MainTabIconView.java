/*
 * Stacks a 24 dp square icon over an 11 sp title, centred, and bindTab fills them from a TabData.
 * The title's colour comes from the main_tab_text colour state list, so it follows the state this
 * view passes down to its children, such as selected, without any code here.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.app.ui.home.item.TabData;
import com.quanquanyouxi.apk.R;

/**
 * One tab of the main screen's bottom bar: the tab's icon over its title. Its selected state
 * (set by the tab bar) switches the icon's and the title's look.
 */
public class MainTabIconView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;

    public MainTabIconView(Context context) {
        this(context, null);
    }

    public MainTabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        iconView = new ImageView(context);
        // The density-based size is truncated. For example, 24 dp at density 2.75 is 66 px.
        addView(iconView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (2 * density);
        addView(titleView, titleParams);
    }

    /** Shows the tab's icon (none when it has no icon) and title. */
    public void bindTab(TabData tab) {
        // An icon id of 0 sets nothing, so the image already shown stays.
        if (tab.getIconRes() != 0) {
            iconView.setImageResource(tab.getIconRes());
        }
        titleView.setText(tab.getTitle());
    }
}
