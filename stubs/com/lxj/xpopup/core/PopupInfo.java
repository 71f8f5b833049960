/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): the options
 * an XPopup.Builder collects and hands to the pop-up it is given (asCustom).
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** Null lets each kind of pop-up use its own animation. */
    public PopupAnimation popupAnimation;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean hasShadowBg = true;
    /** Whether the pop-up takes focus (and with it the back key) while shown. */
    public Boolean isRequestFocus = true;
    public Boolean autoOpenSoftInput = false;
    /** Drops the content views on dismiss, so a later show builds them anew. */
    public boolean isDestroyOnDismiss;
    /** Caps and a fixed height of the content, in px; 0 means none. */
    public int maxWidth;
    public int maxHeight;
    public int popupHeight;
    /** Anchor for a pop-up shown next to a view, with its side and offsets in px. */
    public View atView;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
}
