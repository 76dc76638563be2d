// Stand-in for RWidgetHelper (com.ruffian.library.widget): an ImageView whose image is clipped to the
// rounded corners, with the normal border drawn over it; the background follows its attributes as for
// every R* widget (see helper.RBaseHelper).
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private RBaseHelper helper;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();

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
        borderPaint.setStyle(Paint.Style.STROKE);
        helper = new RBaseHelper(this, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }

    public int getBorderColor() {
        return helper.getBorderColorNormal();
    }

    public void setBorderColor(int color) {
        helper.setBorderColorNormal(color);
        invalidate();
    }

    /** The border goes over the image. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = helper.getBorderWidthNormal();
        int color = helper.getBorderColorNormal();
        if (width <= 0 || Color.alpha(color) == 0) return;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        borderPath.reset();
        float half = width / 2f;
        borderPath.addRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), helper.radii(), Path.Direction.CW);
        canvas.drawPath(borderPath, borderPaint);
    }
}
