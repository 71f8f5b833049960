/*
 * A mutable holder for one highlight's tap listener, which GuideLayer runs after moving to the
 * next page; if it is unset, the tap only moves on.
 */
package com.ll.llgame.view.widget.guide.model;

import android.view.View;

/**
 * Options of one highlighted area of a guide: what a tap on it does.
 */
public class GuideViewOptions {
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
