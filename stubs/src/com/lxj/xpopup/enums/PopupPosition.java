// Stand-in for XPopup (com.lxj.xpopup): where an attached popup or a drawer is placed.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
