/*
 * Base fragment that turns resume and pause into page-level callbacks, reported only while a view
 * exists. onViewCreated sets viewCreated. After that, the first onResume calls onPageLazyStart,
 * later resumes call onPageStart, and each onPause calls onPageEnd. onDestroyView resets both
 * flags, so a fragment whose view is rebuilt gets onPageLazyStart again. When debug is true, each
 * hook logs the concrete subclass name.
 */
package com.ll.llgame.module.common.view.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.net.PageView;

import app.base.util.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public class BasePageFragment extends androidx.fragment.app.Fragment implements PageView {
    public boolean firstShow = true;
    public boolean viewCreated;

    public final boolean getFirstShow() {
        return this.firstShow;
    }

    /**
     * 是否需要实现懒加载
     */
    public boolean shouldLazyLoad() {
        return false;
    }

    /**
     * 开启debug
     * true会打印一些log
     */
    public boolean debug;

    @Override
    public void onDestroyView() {
        if (debug) {
            Logger.e(BasePageFragment.class.getSimpleName(), getClass().getSimpleName() + " onDestroyView");
        }
        super.onDestroyView();
        firstShow = true;
        viewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before onViewCreated, or after onDestroyView, a pause is not reported as a page end.
        if (!viewCreated) {
            return;
        }
        onPageEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This guard also keeps firstShow true until a resume happens with a view, so the lazy
        // start is not used up early.
        if (!viewCreated) {
            return;
        }
        if (firstShow) {
            onPageLazyStart();
        } else {
            onPageStart();
        }
        // Cleared after the first reported resume, so later resumes go to onPageStart until
        // onDestroyView sets the flag back to true.
        firstShow = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (debug) {
            Logger.e(BasePageFragment.class.getSimpleName(), getClass().getSimpleName() + " onViewCreated");
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    public void onPageStart() {
        if (debug) {
            Logger.e(BasePageFragment.class.getSimpleName(), getClass().getSimpleName() + " onPageStart");
        }
    }

    public void onPageLazyStart() {
        if (debug) {
            Logger.e(BasePageFragment.class.getSimpleName(), getClass().getSimpleName() + " onPageLazyStart");
        }
    }

    public void onPageEnd() {
        if (debug) {
            Logger.e(BasePageFragment.class.getSimpleName(), getClass().getSimpleName() + " onPageEnd");
        }
    }

    public void onPageRefresh() {
    }

    @Override
    public boolean isActivityAlive() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        } else {
            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1). Older devices are
            // judged by isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isFinishing() && !activity.isDestroyed();
            } else {
                return !activity.isFinishing();
            }
        }
    }
}
