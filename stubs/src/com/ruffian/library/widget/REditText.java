// Stand-in for RWidgetHelper (com.ruffian.library.widget): an EditText with per-state text colours and icons that draws the rounded,
// bordered, per-state background of its attributes (see helper.RTextViewHelper).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends AppCompatEditText {
    private RTextViewHelper helper;

    public REditText(Context context) {
        super(context);
        init(null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        helper = new RTextViewHelper(this, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
