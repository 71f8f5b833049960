/*
 * Loading popup that only inflates its layout into XPopup's center container and exposes the
 * binding. It sets no text or listeners of its own.
 */
package com.veltevio.chat_lib.common.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.veltevio.chat_lib.databinding.ViewCommonLoadingPopUpBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Its layout binding is created in addInnerContent() and stays null until then, so getBinding may return null.
 */
public final class CommonLoadingPopUp extends CenterPopupView {
    public ViewCommonLoadingPopUpBinding binding;

    @Override
    public void addInnerContent() {
        // Passing true attaches the inflated views straight into the popup's center container.
        binding = ViewCommonLoadingPopUpBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, true);
    }

    public final ViewCommonLoadingPopUpBinding getBinding() {
        ViewCommonLoadingPopUpBinding data = binding;
        return data;
    }

    /**
     * Replaces only the field; the views inflated earlier stay in the container.
     */
    public final void setBinding(ViewCommonLoadingPopUpBinding viewCommonLoadingPopUpBinding) {
        this.binding = viewCommonLoadingPopUpBinding;
    }

    public CommonLoadingPopUp(Context context) {
        super(context);
    }
}
