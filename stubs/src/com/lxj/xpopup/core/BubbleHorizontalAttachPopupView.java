// Stand-in for XPopup (com.lxj.xpopup): a bubble placed left or right of its anchor, with the arrow
// pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected BubbleLayout.Look lookFor(Rect anchor) {
        if (popupInfo.popupPosition == PopupPosition.Left) return BubbleLayout.Look.RIGHT;
        if (popupInfo.popupPosition == PopupPosition.Right) return BubbleLayout.Look.LEFT;
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels;
        return anchor.centerX() > width / 2 ? BubbleLayout.Look.RIGHT : BubbleLayout.Look.LEFT;
    }
}
