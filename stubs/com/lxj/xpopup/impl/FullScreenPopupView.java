/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): a pop-up
 * whose content fills the screen, in fullPopupContainer.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = createContainer();
        addView(fullPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected FrameLayout getPopupContentView() {
        return fullPopupContainer;
    }
}
