// Stand-in for PanelSwitchHelper (com.effective.android.panel): keyboard helpers and the last measured
// keyboard height (panels open at that height; 300 dp until a keyboard has been seen).
package com.effective.android.panel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PanelUtil {
    private static final String PREFS = "panel_switch_helper";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";

    private PanelUtil() {
    }

    public static int getKeyBoardHeight(Context context) {
        int fallback = (int) (300 * context.getResources().getDisplayMetrics().density);
        return prefs(context).getInt(KEY_KEYBOARD_HEIGHT, fallback);
    }

    public static void setKeyBoardHeight(Context context, int height) {
        if (height > 0) prefs(context).edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
