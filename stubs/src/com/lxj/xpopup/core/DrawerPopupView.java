// Stand-in for XPopup (com.lxj.xpopup): a drawer, full height at the left edge (or the right one with
// popupPosition(Right)), over the dimmed screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Dragging is not supported: popupInfo.enableDrag is ignored and the drawer cannot be dragged
 * shut. In XPopup, the drawer can be dragged toward its edge to close when enableDrag is on.
 */
public class DrawerPopupView extends BasePopupView {

    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = new MaxSizeFrameLayout(context);
        addView(drawerContentContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        addInnerContent(drawerContentContainer);
        LayoutParams lp = (LayoutParams) drawerContentContainer.getLayoutParams();
        lp.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        drawerContentContainer.setLayoutParams(lp);
    }

    @Override
    protected View getPopupContentView() {
        return drawerContentContainer;
    }
}
