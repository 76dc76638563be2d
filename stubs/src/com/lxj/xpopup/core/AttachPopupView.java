// Stand-in for XPopup (com.lxj.xpopup): a popup placed next to its anchor (builder atView or atPoint):
// below it, or above it with popupPosition(Top) or when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new MaxSizeFrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        addInnerContent(attachPopupContainer);
    }

    @Override
    protected View getPopupContentView() {
        return attachPopupContainer;
    }

    /** Whether the content goes above the anchor. */
    protected boolean isShowUp(Rect anchor, int contentHeight) {
        if (popupInfo.popupPosition == PopupPosition.Top) return true;
        if (popupInfo.popupPosition == PopupPosition.Bottom) return false;
        return anchor.bottom + contentHeight > getHeight() && anchor.top - contentHeight >= 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = attachPopupContainer;
        Rect anchor = getAnchorRect();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // Without an anchor, the stub centres the content in the popup. XPopup's AttachPopupView
        // throws when neither atView nor a touch point was set before show.
        if (anchor == null) {
            content.setTranslationX((getWidth() - w) / 2f);
            content.setTranslationY((getHeight() - h) / 2f);
            return;
        }
        int x = Math.max(0, Math.min(anchor.left, getWidth() - w));
        int y = isShowUp(anchor, h) ? anchor.top - h : anchor.bottom;
        content.setTranslationX(x);
        content.setTranslationY(y);
    }
}
