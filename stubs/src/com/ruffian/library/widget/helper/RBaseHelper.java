// Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper behind every R* widget. It reads the
// corner, border and background attributes (res/values/rwidget_attrs.xml) and android:enabled (which a plain
// ViewGroup ignores, so an R* layout can start disabled) and draws the view's background
// as a state list of GradientDrawables: disabled ("unable"), pressed, selected and normal, each with its
// colour (or drawable), border width and colour (dashed when a dash width is set) and the corners.
// clip_layout clips the view (its children) to the rounded shape; an image view is always clipped.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ruffian.library.widget.R;

import java.util.Arrays;

public class RBaseHelper {
    protected static final int NORMAL = 0;
    protected static final int PRESSED = 1;
    protected static final int UNABLE = 2;
    protected static final int SELECTED = 3;
    /** The view states of NORMAL, PRESSED, UNABLE and SELECTED. */
    protected static final int[][] STATE_SPECS = {
            {}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {android.R.attr.state_selected}};
    /** Order in which the states are tried in a state list (the first match wins). */
    protected static final int[] STATE_ORDER = {UNABLE, PRESSED, SELECTED, NORMAL};

    /**
     * The stub reads only these attributes, so the library's ripple and gradient background
     * attributes have no effect here.
     */
    private static final int[] ATTRS = {
            R.attr.corner_radius, R.attr.corner_radius_top_left, R.attr.corner_radius_top_right,
            R.attr.corner_radius_bottom_left, R.attr.corner_radius_bottom_right,
            R.attr.border_dash_width, R.attr.border_dash_gap,
            R.attr.border_width_normal, R.attr.border_width_pressed, R.attr.border_width_unable, R.attr.border_width_selected,
            R.attr.border_color_normal, R.attr.border_color_pressed, R.attr.border_color_unable, R.attr.border_color_selected,
            R.attr.background_normal, R.attr.background_pressed, R.attr.background_unable, R.attr.background_selected,
            R.attr.text_color_normal, R.attr.text_color_pressed, R.attr.text_color_unable, R.attr.text_color_selected,
            R.attr.icon_normal_left, R.attr.icon_normal_top, R.attr.icon_normal_right, R.attr.icon_normal_bottom,
            R.attr.icon_pressed_left, R.attr.icon_pressed_top, R.attr.icon_pressed_right, R.attr.icon_pressed_bottom,
            R.attr.icon_unable_left, R.attr.icon_unable_top, R.attr.icon_unable_right, R.attr.icon_unable_bottom,
            R.attr.icon_selected_left, R.attr.icon_selected_top, R.attr.icon_selected_right, R.attr.icon_selected_bottom,
            R.attr.icon_width, R.attr.icon_height, R.attr.clip_layout, android.R.attr.enabled};

    static {
        Arrays.sort(ATTRS);
    }

    protected final View view;
    private float cornerRadius;
    /** top-left, top-right, bottom-right, bottom-left; -1 where corner_radius applies */
    private final float[] corners = {-1, -1, -1, -1};
    private float dashWidth;
    private float dashGap;
    private final Integer[] borderWidth = new Integer[4];
    private final Integer[] borderColor = new Integer[4];
    private final Integer[] backgroundColor = new Integer[4];
    private final Drawable[] backgroundDrawable = new Drawable[4];
    private boolean clipLayout;

    public RBaseHelper(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = obtain(view.getContext(), attrs);
        boolean styled = false;
        if (a != null) {
            cornerRadius = a.getDimension(index(R.attr.corner_radius), 0f);
            corners[0] = a.getDimension(index(R.attr.corner_radius_top_left), -1f);
            corners[1] = a.getDimension(index(R.attr.corner_radius_top_right), -1f);
            corners[2] = a.getDimension(index(R.attr.corner_radius_bottom_right), -1f);
            corners[3] = a.getDimension(index(R.attr.corner_radius_bottom_left), -1f);
            dashWidth = a.getDimension(index(R.attr.border_dash_width), 0f);
            dashGap = a.getDimension(index(R.attr.border_dash_gap), 0f);
            int[] widths = {R.attr.border_width_normal, R.attr.border_width_pressed, R.attr.border_width_unable, R.attr.border_width_selected};
            int[] colors = {R.attr.border_color_normal, R.attr.border_color_pressed, R.attr.border_color_unable, R.attr.border_color_selected};
            int[] backgrounds = {R.attr.background_normal, R.attr.background_pressed, R.attr.background_unable, R.attr.background_selected};
            for (int s = 0; s < 4; s++) {
                if (a.hasValue(index(widths[s]))) borderWidth[s] = a.getDimensionPixelSize(index(widths[s]), 0);
                if (a.hasValue(index(colors[s]))) borderColor[s] = a.getColor(index(colors[s]), Color.TRANSPARENT);
                int bg = index(backgrounds[s]);
                if (a.hasValue(bg)) {
                    TypedValue value = a.peekValue(bg);
                    if (value != null && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                        backgroundColor[s] = value.data;
                    } else {
                        Drawable d = a.getDrawable(bg);
                        if (d instanceof ColorDrawable) {
                            backgroundColor[s] = ((ColorDrawable) d).getColor();
                        } else {
                            backgroundDrawable[s] = d;
                        }
                    }
                }
                styled |= borderWidth[s] != null || borderColor[s] != null || backgroundColor[s] != null || backgroundDrawable[s] != null;
            }
            clipLayout = a.getBoolean(index(R.attr.clip_layout), false);
            if (!a.getBoolean(index(android.R.attr.enabled), true)) view.setEnabled(false);
            a.recycle();
        }
        // without any of these attributes the view keeps its own background
        if (styled) applyBackground();
        // an image view always shows its image within the rounded corners
        if (clipLayout || view instanceof ImageView) {
            clipLayout = true;
            applyClip();
        }
    }

    protected static TypedArray obtain(Context context, AttributeSet attrs) {
        return attrs == null ? null : context.obtainStyledAttributes(attrs, ATTRS);
    }

    protected static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColor[NORMAL] = color;
        backgroundDrawable[NORMAL] = null;
        applyBackground();
    }

    public void setBorderColorNormal(int color) {
        borderColor[NORMAL] = color;
        applyBackground();
    }

    public int getBorderColorNormal() {
        return borderColor[NORMAL] == null ? Color.TRANSPARENT : borderColor[NORMAL];
    }

    public int getBorderWidthNormal() {
        return borderWidth[NORMAL] == null ? 0 : borderWidth[NORMAL];
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        Arrays.fill(corners, -1f);
        applyBackground();
        if (clipLayout) view.invalidateOutline();
    }

    /** Corner radii in GradientDrawable order (x and y per corner, from the top left clockwise). */
    public float[] radii() {
        float[] r = new float[8];
        for (int i = 0; i < 4; i++) {
            float c = corners[i] >= 0 ? corners[i] : cornerRadius;
            r[2 * i] = c;
            r[2 * i + 1] = c;
        }
        return r;
    }

    private boolean hasState(int s) {
        return borderWidth[s] != null || borderColor[s] != null || backgroundColor[s] != null || backgroundDrawable[s] != null;
    }

    protected void applyBackground() {
        StateListDrawable states = new StateListDrawable();
        for (int s : STATE_ORDER) {
            if (s != NORMAL && !hasState(s)) continue;
            states.addState(STATE_SPECS[s], drawableFor(s));
        }
        view.setBackground(states);
    }

    private Drawable drawableFor(int s) {
        Drawable custom = backgroundDrawable[s];
        if (custom == null && backgroundColor[s] == null) custom = backgroundDrawable[NORMAL];
        if (custom != null && custom.getConstantState() != null) return custom.getConstantState().newDrawable().mutate();
        if (custom != null) return custom;
        GradientDrawable shape = new GradientDrawable();
        Integer color = backgroundColor[s] != null ? backgroundColor[s] : backgroundColor[NORMAL];
        shape.setColor(color == null ? Color.TRANSPARENT : color);
        shape.setCornerRadii(radii());
        Integer width = borderWidth[s] != null ? borderWidth[s] : borderWidth[NORMAL];
        Integer stroke = borderColor[s] != null ? borderColor[s] : borderColor[NORMAL];
        if (width != null && width > 0 && stroke != null) shape.setStroke(width, stroke, dashWidth, dashGap);
        return shape;
    }

    /** Clips the view to its rounded outline (the largest corner radius). */
    protected void applyClip() {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                float max = 0;
                for (float c : radii()) max = Math.max(max, c);
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), max);
            }
        });
        view.setClipToOutline(true);
    }
}
