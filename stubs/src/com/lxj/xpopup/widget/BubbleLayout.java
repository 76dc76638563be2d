// Stand-in for XPopup (com.lxj.xpopup): the bubble behind a bubble popup's content, a rounded
// rectangle with an arrow on one side that points at the anchor, and an optional shadow.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.TOP;
    private int arrowOffset = -1;
    private int bubbleColor = 0xFFFFFFFF;
    private int shadowColor = 0x33000000;
    private int shadowSize;
    private int bubbleRadius;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;

    public BubbleLayout(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        shadowSize = (int) (3 * dp);
        bubbleRadius = (int) (6 * dp);
        arrowWidth = (int) (12 * dp);
        arrowHeight = (int) (8 * dp);
        setWillNotDraw(false);
        updateShape();
    }

    public void setLook(Look look) {
        if (this.look == look) return;
        this.look = look;
        updateShape();
    }

    public Look getLook() {
        return look;
    }

    /** Where the arrow's middle sits along its side, in px from the left (or top) edge; -1 centres it. */
    public void setArrowOffset(int offset) {
        if (arrowOffset == offset) return;
        arrowOffset = offset;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadowSize(int size) {
        shadowSize = Math.max(0, size);
        updateShape();
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = Math.max(0, radius);
        invalidate();
    }

    public void setArrowWidth(int width) {
        arrowWidth = Math.max(0, width);
        invalidate();
    }

    public void setArrowHeight(int height) {
        arrowHeight = Math.max(0, height);
        updateShape();
    }

    public void setArrowRadius(int radius) {
        arrowRadius = Math.max(0, radius);
        invalidate();
    }

    private void updateShape() {
        setLayerType(shadowSize > 0 ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
        int s = shadowSize;
        setPadding(s + (look == Look.LEFT ? arrowHeight : 0), s + (look == Look.TOP ? arrowHeight : 0),
                s + (look == Look.RIGHT ? arrowHeight : 0), s + (look == Look.BOTTOM ? arrowHeight : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int s = shadowSize;
        RectF body = new RectF(s + (look == Look.LEFT ? arrowHeight : 0), s + (look == Look.TOP ? arrowHeight : 0),
                getWidth() - s - (look == Look.RIGHT ? arrowHeight : 0),
                getHeight() - s - (look == Look.BOTTOM ? arrowHeight : 0));
        if (body.width() <= 0 || body.height() <= 0) return;
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        if (arrowWidth > 0 && arrowHeight > 0) {
            boolean horizontalSide = look == Look.TOP || look == Look.BOTTOM;
            float half = arrowWidth / 2f;
            float min = (horizontalSide ? body.left : body.top) + bubbleRadius + half;
            float max = (horizontalSide ? body.right : body.bottom) - bubbleRadius - half;
            float mid = arrowOffset < 0 ? (horizontalSide ? body.centerX() : body.centerY()) : arrowOffset;
            mid = max < min ? (min + max) / 2f : Math.max(min, Math.min(max, mid));
            Path arrow = new Path();
            switch (look) {
                case TOP:
                    arrow.moveTo(mid - half, body.top);
                    arrow.lineTo(mid, body.top - arrowHeight);
                    arrow.lineTo(mid + half, body.top);
                    break;
                case BOTTOM:
                    arrow.moveTo(mid - half, body.bottom);
                    arrow.lineTo(mid, body.bottom + arrowHeight);
                    arrow.lineTo(mid + half, body.bottom);
                    break;
                case LEFT:
                    arrow.moveTo(body.left, mid - half);
                    arrow.lineTo(body.left - arrowHeight, mid);
                    arrow.lineTo(body.left, mid + half);
                    break;
                default:
                    arrow.moveTo(body.right, mid - half);
                    arrow.lineTo(body.right + arrowHeight, mid);
                    arrow.lineTo(body.right, mid + half);
                    break;
            }
            arrow.close();
            path.op(arrow, Path.Op.UNION);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
        if (shadowSize > 0) {
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
    }
}
