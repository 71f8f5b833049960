/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): where a
 * pop-up tied to an anchor view (XPopup.Builder.atView) sits.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /** Above the anchor view. */
    Top,
    /** Below the anchor view. */
    Bottom
}
