// Stand-in for PanelSwitchHelper (com.effective.android.panel): a full-screen, untitled dialog whose
// content (rootView) is inflated from getDialogLayout() in the constructor; it hides the keyboard when
// dismissed.
package com.effective.android.panel.window;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.effective.android.panel.utils.PanelUtil;

public abstract class PanelDialog extends Dialog {

    protected View rootView;

    public PanelDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(getContext()).inflate(getDialogLayout(), null, false);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public abstract int getDialogLayout();

    @Override
    public void dismiss() {
        View focused = getCurrentFocus();
        if (focused != null) PanelUtil.hideKeyboard(focused);
        super.dismiss();
    }
}
