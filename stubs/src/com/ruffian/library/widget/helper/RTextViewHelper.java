// Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper of RTextView and REditText. Besides
// the background (RBaseHelper) it sets the text colour per state (text_color_*) and the compound icons
// per state and side (icon_<state>_<side>), sized icon_width x icon_height when given.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.R;

import java.util.ArrayList;
import java.util.List;

public class RTextViewHelper extends RBaseHelper {
    private static final int[][] ICON_ATTRS = {
            {R.attr.icon_normal_left, R.attr.icon_normal_top, R.attr.icon_normal_right, R.attr.icon_normal_bottom},
            {R.attr.icon_pressed_left, R.attr.icon_pressed_top, R.attr.icon_pressed_right, R.attr.icon_pressed_bottom},
            {R.attr.icon_unable_left, R.attr.icon_unable_top, R.attr.icon_unable_right, R.attr.icon_unable_bottom},
            {R.attr.icon_selected_left, R.attr.icon_selected_top, R.attr.icon_selected_right, R.attr.icon_selected_bottom}};
    private static final int[] TEXT_COLOR_ATTRS = {
            R.attr.text_color_normal, R.attr.text_color_pressed, R.attr.text_color_unable, R.attr.text_color_selected};

    private final TextView textView;
    private final Integer[] textColor = new Integer[4];
    /** [state][side]: side 0 left, 1 top, 2 right, 3 bottom */
    private final Drawable[][] icons = new Drawable[4][4];
    private int iconWidth;
    private int iconHeight;
    private final int defaultTextColor;

    public RTextViewHelper(TextView view, AttributeSet attrs) {
        super(view, attrs);
        textView = view;
        defaultTextColor = view.getCurrentTextColor();
        boolean colored = false;
        boolean iconed = false;
        TypedArray a = obtain(view.getContext(), attrs);
        if (a != null) {
            for (int s = 0; s < 4; s++) {
                int i = index(TEXT_COLOR_ATTRS[s]);
                if (a.hasValue(i)) {
                    textColor[s] = a.getColor(i, defaultTextColor);
                    colored = true;
                }
                for (int side = 0; side < 4; side++) {
                    int j = index(ICON_ATTRS[s][side]);
                    if (a.hasValue(j)) {
                        icons[s][side] = a.getDrawable(j);
                        iconed |= icons[s][side] != null;
                    }
                }
            }
            iconWidth = a.getDimensionPixelSize(index(R.attr.icon_width), 0);
            iconHeight = a.getDimensionPixelSize(index(R.attr.icon_height), 0);
            a.recycle();
        }
        if (colored) applyTextColor();
        if (iconed) applyIcons();
    }

    public void setTextColorNormal(int color) {
        textColor[NORMAL] = color;
        applyTextColor();
    }

    public void setIconNormalLeft(Drawable icon) {
        icons[NORMAL][0] = icon;
        applyIcons();
    }

    private void applyTextColor() {
        List<int[]> specs = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int s : STATE_ORDER) {
            if (s != NORMAL && textColor[s] == null) continue;
            specs.add(STATE_SPECS[s]);
            colors.add(textColor[s] != null ? textColor[s] : defaultTextColor);
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
        textView.setTextColor(new ColorStateList(specs.toArray(new int[0][]), colorArray));
    }

    private void applyIcons() {
        Drawable[] current = textView.getCompoundDrawables();
        Drawable[] sides = new Drawable[4];
        for (int side = 0; side < 4; side++) {
            boolean any = false;
            for (int s = 0; s < 4; s++) any |= icons[s][side] != null;
            if (!any) {
                sides[side] = current[side];
                continue;
            }
            StateListDrawable states = new StateListDrawable();
            for (int s : STATE_ORDER) {
                Drawable d = icons[s][side];
                if (d == null) continue;
                states.addState(STATE_SPECS[s], d);
            }
            Drawable normal = icons[NORMAL][side];
            int w = iconWidth > 0 ? iconWidth : Math.max(0, normal != null ? normal.getIntrinsicWidth() : states.getIntrinsicWidth());
            int h = iconHeight > 0 ? iconHeight : Math.max(0, normal != null ? normal.getIntrinsicHeight() : states.getIntrinsicHeight());
            states.setBounds(0, 0, w, h);
            sides[side] = states;
        }
        textView.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
