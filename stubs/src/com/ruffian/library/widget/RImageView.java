// Stand-in for RWidgetHelper (com.ruffian.library.widget): an ImageView whose image is clipped to the rounded corners that draws the rounded,
// bordered, per-state background of its attributes (see helper.RBaseHelper).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private RBaseHelper helper;

    public RImageView(Context context) {
        super(context);
        init(null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
