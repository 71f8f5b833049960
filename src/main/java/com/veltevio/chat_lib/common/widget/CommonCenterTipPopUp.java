/*
 * Centered tip dialog built on XPopup's CenterPopupView. addInnerContent inflates the layout into
 * the popup container, then onCreate fills in the title, the message and up to two buttons from a
 * CenterTipParams and wires their clicks. A button shows only when its spec has text, and the
 * divider shows only when both buttons are visible. A click closes the popup before the caller's
 * listener runs.
 */
package com.veltevio.chat_lib.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.databinding.ViewCommonCenterPopUpBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.module.common.widget.dialog.CenterTipParams;

public final class CommonCenterTipPopUp extends CenterPopupView {
    /**
     * Click handlers read the button specs from this object again on each click, not when they are
     * bound.
     */
    public final CenterTipParams params;
    /**
     * Null until addInnerContent runs. Every use below checks it first, so running before
     * inflation changes nothing.
     */
    public ViewCommonCenterPopUpBinding binding;

    public CommonCenterTipPopUp(Context context, CenterTipParams params) {
        super(context);
        this.params = params;
    }

    /**
     * 在此创建内容视图
     */
    @Override
    public void addInnerContent() {
        // Passing true attaches the inflated views straight into the popup's center container.
        this.binding = ViewCommonCenterPopUpBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, true);
    }

    @Override
    public void onCreate() {
        // bindContent and bindListeners each guard against a null binding, so if inflation has not
        // happened they set nothing.
        super.onCreate();
        bindContent();
        bindListeners();
    }

    /**
     * A click always calls dismiss() first, then the caller's listener if there is one. A button with no
     * info or no listener still runs dismiss().
     */
    public final void bindListeners() {
        TextView positive;
        TextView negative;
        {
            ViewCommonCenterPopUpBinding viewBinding = binding;
            if (viewBinding != null && (positive = viewBinding.tvPositive) != null) {
                // dismiss runs before the spec lookup, so the popup closes even when no listener
                // is set.
                positive.setOnClickListener(v -> {
                    dismiss();
                    CenterTipParams.ButtonSpec temp = params.getPositiveButton();
                    if (temp == null) {
                        return;
                    }
                    View.OnClickListener onClickListener = temp.getOnClickListener();
                    if (onClickListener == null) {
                        return;
                    }
                    onClickListener.onClick(v);
                });
            }
        }
        {
            ViewCommonCenterPopUpBinding viewBinding = binding;
            if (viewBinding != null && (negative = viewBinding.tvNegative) != null) {
                // Same flow as the positive button, but it reads the negative spec.
                negative.setOnClickListener(v -> {
                    dismiss();
                    CenterTipParams.ButtonSpec temp = params.getNegativeButton();
                    if (temp == null) {
                        return;
                    }
                    View.OnClickListener onClickListener = temp.getOnClickListener();
                    if (onClickListener == null) {
                        return;
                    }
                    onClickListener.onClick(v);
                });
            }
        }
    }

    public final void bindContent() {
        // An empty or null title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(params.getTitle())) {
            ViewCommonCenterPopUpBinding viewBinding = binding;
            if (viewBinding != null && viewBinding.tvTitle != null) {
                viewBinding.tvTitle.setText(params.getTitle());
            }
        }
        // Only null is skipped, so an empty message still replaces the layout's text.
        if (params.getMessage() != null) {
            ViewCommonCenterPopUpBinding viewBinding = binding;
            if (viewBinding != null && viewBinding.tvMessage != null) {
                viewBinding.tvMessage.setText(params.getMessage());
            }
        }
        // Shown only when the spec and its text are both non-null. An empty text still shows an
        // empty button.
        if (params.getPositiveButton() == null ? false : params.getPositiveButton().getText() != null) {
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvPositive == null) { } else {
                    viewBinding.tvPositive.setVisibility(View.VISIBLE);
                }
            }
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvPositive == null) { } else {
                    viewBinding.tvPositive.setText(
                            params.getPositiveButton() == null
                                    ? null
                                    : params.getPositiveButton().getText()
                    );
                }
            }
        } else {
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvPositive == null) { } else {
                    // Hidden when the spec or its text is null. The click listener from
                    // bindListeners stays attached to the hidden view.
                    viewBinding.tvPositive.setVisibility(View.GONE);
                }
            }
        }
        if (params.getNegativeButton() == null ? false : params.getNegativeButton().getText() != null) {
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvNegative == null) { } else {
                    viewBinding.tvNegative.setVisibility(View.VISIBLE);
                }
            }
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvNegative == null) { } else {
                    viewBinding.tvNegative.setText(
                            params.getNegativeButton() == null
                                    ? null
                                    : params.getNegativeButton().getText()
                    );
                }
            }
        } else {
            {
                ViewCommonCenterPopUpBinding viewBinding = binding;
                if (viewBinding == null || viewBinding.tvNegative == null) { } else {
                    viewBinding.tvNegative.setVisibility(View.GONE);
                }
            }
        }
        // Reads the visibility set just above, so it must run after both button blocks. For
        // example, positive text with no negative spec hides the negative button and so hides the
        // divider.
        if (binding != null && binding.tvPositive != null && binding.tvPositive.getVisibility() == View.VISIBLE && binding != null && binding.tvNegative != null && binding.tvNegative.getVisibility() == View.VISIBLE) {
            if (binding != null && binding.divider != null) {
                binding.divider.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding != null && binding.divider != null) {
               binding.divider.setVisibility(View.GONE);
            }
        }
    }

}
