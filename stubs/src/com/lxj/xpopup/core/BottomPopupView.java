// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits at the bottom of the screen, full
// width, at most getMaxHeight() high when that is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dragging is not supported: popupInfo.enableDrag is ignored and the sheet cannot be dragged down
 * to close. In XPopup, the bottom popup can be dragged down to dismiss when enableDrag is on.
 */
public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new MaxSizeFrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        addInnerContent(bottomPopupContainer);
    }

    @Override
    protected View getPopupContentView() {
        return bottomPopupContainer;
    }
}
