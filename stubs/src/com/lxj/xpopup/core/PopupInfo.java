// Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isViewMode = false;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean isCoverSoftInput = false;
    public boolean hasStatusBar = true;
    public boolean isTouchThrough = false;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public PointF touchPoint;
    public int maxWidth;
    public int maxHeight;
}
