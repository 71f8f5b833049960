/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): a pop-up
 * whose content sits in the middle of the screen, in centerPopupContainer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = createContainer();
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected FrameLayout getPopupContentView() {
        return centerPopupContainer;
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }
}
