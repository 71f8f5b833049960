/*
 * Gates both touch interception and touch handling on canScroll, so with it false the pager
 * ignores swipes and lets touches reach its pages. setCurrentItem(int) also animates only while
 * swiping is allowed.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe between pages can be turned off (setCanScroll(false)); pages then change
 * only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * True by default, when the pager behaves as a plain ViewPager.
     */
    private boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the child pages receive the touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /** Without swiping, a page change jumps straight to the page. */
    @Override
    public void setCurrentItem(int item) {
        // canScroll also serves as the smoothScroll flag.
        super.setCurrentItem(item, canScroll);
    }
}
