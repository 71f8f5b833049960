/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): a pop-up
 * whose content spans the width at the bottom of the screen, in bottomPopupContainer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    /**
     * Here this is a plain FrameLayout, so the content cannot be dragged down to dismiss it,
     * unlike XPopup's bottom pop-up, whose container is a drag layout.
     */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = createContainer();
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected FrameLayout getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }
}
