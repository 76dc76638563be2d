// Stand-in for XPopup (com.lxj.xpopup): the popup animations the app names. Popups of the stand-in
// appear at once, so the value is only kept in PopupInfo.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    NoAnimation
}
