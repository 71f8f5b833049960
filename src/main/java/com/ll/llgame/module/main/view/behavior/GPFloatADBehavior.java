/*
 * A CoordinatorLayout behavior slides its child down out of sight while a vertical nested scroll
 * consumes downward finger movement (positive dyConsumed), and slides it back when the scroll runs
 * the other way. The child is captured lazily into mView on the first nested scroll, so animateIn
 * and animateOut do nothing before then. The hide animation's listener drives the animating flag
 * and marks the view INVISIBLE at the end. The shared globalRect is reused as scratch space for
 * getGlobalVisibleRect, which decides whether a hide or show is needed.
 */
package com.ll.llgame.module.main.view.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.base.util.ScreenUtils;
import app.base.util.log.Logger;

/**
 * 功能：浮窗随列表滚动隐藏和显示
 */
public class GPFloatADBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set only by the listener of animateOut, and cleared on its end or cancel; it stops
     * onNestedScroll from restarting the hide while one is running.
     */
    public boolean animating = false;
    /**
     * Only a reusable output buffer for getGlobalVisibleRect; its initial full-screen bounds are
     * overwritten on every check.
     */
    public Rect globalRect = new Rect(0, 0, ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight());
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    public View mView;

    public GPFloatADBehavior(Context context, AttributeSet attrs) {
    }

    public GPFloatADBehavior() {
    }

    public void animateIn() {
        if (mView == null) {
            return;
        }

        Logger.i("GPFloatADBehavior", "animateIn");

        // The view must be visible again before it slides up, because a finished animateOut leaves
        // it INVISIBLE.
        mView.setVisibility(View.VISIBLE);

        ViewCompat.animate(mView)
                .translationY(0)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(null)
                .start();
    }

    public void animateOut() {
        if (mView == null) {
            return;
        }

        Logger.i("GPFloatADBehavior", "animateOut");

        ViewCompat.animate(mView)
                .translationY(mView.getHeight() + getBottomMargin(mView))
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animating = false;
                        // Going INVISIBLE makes later getGlobalVisibleRect calls return false,
                        // which is what lets a reverse scroll reach animateIn.
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        animating = false;
                    }
                })
                .start();
    }

    public final int getBottomMargin(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
        }
        return 0;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Accepts a nested scroll only when the axes flag is exactly vertical; any other
        // combination is decided by the base behavior.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        // Remembers the first child that scrolls, so the animate methods have a target; later
        // calls keep that first view.
        if (mView == null) {
            mView = child;
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Hides only if no hide is running and some part of the child is still visible on screen,
        // so repeated scroll events do not restack animations.
        if (dyConsumed > 0 && !animating) {
            // 向上滑动时隐藏
            if (child.getGlobalVisibleRect(globalRect)) {
                animateOut();
            }
        } else if (dyConsumed < 0) {
            // 向下滑时显示
            if (!child.getGlobalVisibleRect(globalRect)) {
                // Shows only once no part of the child is visible, for example after animateOut
                // has finished, so a view that is already showing is not re-animated.
                animateIn();
            }
        }
    }

}
