// Stand-in for XPopup (com.lxj.xpopup): a bubble placed above or below its anchor (builder atView or
// atPoint), centred on it, with the bubble's arrow pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {

    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        addInnerContent(bubbleContainer);
    }

    @Override
    protected View getPopupContentView() {
        return bubbleContainer;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleContainer.setShadowSize(size);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleContainer.setShadowColor(color);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setArrowWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setArrowHeight(height);
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        bubbleContainer.setArrowRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    /** The side of the anchor the bubble goes to, as the side of the bubble its arrow is on. */
    protected BubbleLayout.Look lookFor(Rect anchor) {
        if (popupInfo.popupPosition == PopupPosition.Top) return BubbleLayout.Look.BOTTOM;
        if (popupInfo.popupPosition == PopupPosition.Bottom) return BubbleLayout.Look.TOP;
        int height = getMeasuredHeight() > 0 ? getMeasuredHeight() : getResources().getDisplayMetrics().heightPixels;
        return anchor.centerY() > height / 2 ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect anchor = popupInfo == null ? null : getAnchorRect();
        if (anchor != null) bubbleContainer.setLook(lookFor(anchor));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = bubbleContainer.getMeasuredWidth();
        int h = bubbleContainer.getMeasuredHeight();
        Rect anchor = getAnchorRect();
        if (anchor == null) {
            bubbleContainer.setTranslationX((getWidth() - w) / 2f);
            bubbleContainer.setTranslationY((getHeight() - h) / 2f);
            return;
        }
        int x;
        int y;
        BubbleLayout.Look look = bubbleContainer.getLook();
        if (look == BubbleLayout.Look.TOP || look == BubbleLayout.Look.BOTTOM) {
            x = Math.max(0, Math.min(anchor.centerX() - w / 2, getWidth() - w));
            y = look == BubbleLayout.Look.TOP ? anchor.bottom : anchor.top - h;
            bubbleContainer.setArrowOffset(anchor.centerX() - x);
        } else {
            y = Math.max(0, Math.min(anchor.centerY() - h / 2, getHeight() - h));
            x = look == BubbleLayout.Look.LEFT ? anchor.right : anchor.left - w;
            bubbleContainer.setArrowOffset(anchor.centerY() - y);
        }
        bubbleContainer.setTranslationX(x);
        bubbleContainer.setTranslationY(y);
    }
}
