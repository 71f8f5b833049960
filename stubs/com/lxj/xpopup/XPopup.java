/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): the entry
 * point, whose Builder collects a pop-up's options and attaches them to a custom pop-up view.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    private XPopup() {
    }

    /** Collects options; asCustom hands them to the pop-up, which the caller then shows. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** The context is the one the pop-up itself is created with; the builder keeps none. */
        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isRequestFocus(Boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder popupHeight(int popupHeight) {
            popupInfo.popupHeight = popupHeight;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /** Gives the pop-up these options and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
