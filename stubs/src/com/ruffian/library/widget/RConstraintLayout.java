// Stand-in for RWidgetHelper (com.ruffian.library.widget): a ConstraintLayout that draws the rounded,
// bordered, per-state background of its attributes (see helper.RBaseHelper).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    private RBaseHelper helper;

    public RConstraintLayout(Context context) {
        super(context);
        init(null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
