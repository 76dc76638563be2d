// Stand-in for XPopup (com.lxj.xpopup): a full-width popup that drops down below its anchor (or rises
// above it with popupPosition(Top), or when the anchor sits in the lower half of the screen, where there is
// less room below); only the part of the screen beyond the anchor is dimmed, and a tap on the other part
// dismisses the popup and goes on to the view under it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends AttachPopupView {

    private int shadowColor;

    public PartShadowPopupView(Context context) {
        super(context);
        setWillNotDraw(false);
        ViewGroup.LayoutParams lp = attachPopupContainer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attachPopupContainer.setLayoutParams(lp);
    }

    @Override
    protected void applyShadow() {
        setBackgroundColor(0);
        shadowColor = popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0;
        invalidate();
    }

    private boolean isUp() {
        if (popupInfo == null || popupInfo.popupPosition == PopupPosition.Bottom) return false;
        Rect anchor = getAnchorRect();
        return popupInfo.popupPosition == PopupPosition.Top || (anchor != null && anchor.centerY() > getRootView().getHeight() / 2);
    }

    @Override
    protected boolean isShowUp(Rect anchor, int contentHeight) {
        return isUp();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        attachPopupContainer.setTranslationX(0f);
    }

    @Override
    protected int getMaxHeight() {
        int max = super.getMaxHeight();
        if (max > 0) return max;
        int edge = shadowEdge();
        return Math.max(0, isUp() ? edge : getHeight() - edge);
    }

    /** The edge of the dimmed part (the anchor's bottom, or its top when the popup goes up). */
    private int shadowEdge() {
        Rect anchor = getAnchorRect();
        if (anchor == null) return 0;
        return isUp() ? anchor.top : anchor.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowColor == 0) return;
        int edge = shadowEdge();
        if (isUp()) {
            canvas.clipRect(0, 0, getWidth(), edge);
        } else {
            canvas.clipRect(0, edge, getWidth(), getHeight());
        }
        canvas.drawColor(shadowColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isInContent(event.getX(), event.getY())) {
            int edge = shadowEdge();
            boolean outsideShadow = isUp() ? event.getY() > edge : event.getY() < edge;
            if (outsideShadow) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
