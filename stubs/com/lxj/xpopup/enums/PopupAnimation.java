/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): the pop-up
 * animations the app asks for.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from slightly smaller while fading in; a center pop-up's default. */
    ScaleAlphaFromCenter,
    /** Slides up from below the screen; a bottom pop-up's default. */
    TranslateFromBottom,
    /** Slides up a short way while fading in. */
    TranslateAlphaFromBottom
}
