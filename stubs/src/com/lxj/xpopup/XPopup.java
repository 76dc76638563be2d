// Stand-in for XPopup (com.lxj.xpopup): XPopup.Builder collects the popup options and hands them to
// a custom popup view (asCustom), which then shows itself over the activity (core.BasePopupView).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /**
         * The context argument is ignored in this stub, whereas XPopup's Builder keeps it for the
         * popups it builds itself.
         */
        public Builder(Context context) {
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            popupInfo.isViewMode = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            popupInfo.isMoveUpToKeyboard = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            popupInfo.autoFocusEditText = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            popupInfo.isRequestFocus = value;
            return this;
        }

        public Builder isCoverSoftInput(boolean value) {
            popupInfo.isCoverSoftInput = value;
            return this;
        }

        public Builder hasStatusBar(boolean value) {
            popupInfo.hasStatusBar = value;
            return this;
        }

        public Builder isTouchThrough(boolean value) {
            popupInfo.isTouchThrough = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /** The popup is placed next to this view (attach, bubble and part-shadow popups). */
        public Builder atView(View view) {
            popupInfo.atView = view;
            popupInfo.touchPoint = null;
            return this;
        }

        /** The popup is placed next to this point, in window coordinates. */
        public Builder atPoint(PointF point) {
            popupInfo.touchPoint = point;
            popupInfo.atView = null;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
