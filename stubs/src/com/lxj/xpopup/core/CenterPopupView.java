// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits in the middle of the screen, at most
// 80% of the screen wide unless a max width is given; content that is match_parent wide takes that width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new MaxSizeFrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        addInnerContent(centerPopupContainer);
        // content that asks for the whole width (match_parent) gets the popup's max width
        View content = centerPopupContainer.getChildAt(0);
        if (content != null && content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            centerPopupContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    protected View getPopupContentView() {
        return centerPopupContainer;
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }
}
