/* Stand-in for HappyBubble's BubbleLayout: a FrameLayout drawn as a rounded bubble with a pointer ("look") on
   one side. */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookPosition = -1;
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only FrameLayout. Unlike HappyBubble's BubbleLayout, this stub reads
     * none of its XML attributes and has no setters for pointer size or radius, so these stay at
     * the fixed dp values below.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        lookWidth = (int) (13 * density);
        lookLength = (int) (12 * density);
        bubbleRadius = (int) (8 * density);
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
        applyPadding();
    }

    private void applyPadding() {
        int base = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(base + (look == Look.LEFT ? lookLength : 0), base + (look == Look.TOP ? lookLength : 0),
                base + (look == Look.RIGHT ? lookLength : 0), base + (look == Look.BOTTOM ? lookLength : 0));
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
        invalidate();
    }

    /** Where along its side the pointer sits (its center, in px); -1 centers it. */
    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        RectF body = new RectF(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean vertical = look == Look.TOP || look == Look.BOTTOM;
        float center = lookPosition >= 0 ? lookPosition : (vertical ? w : h) / 2f;
        float half = lookWidth / 2f;
        switch (look) {
            case TOP:
                path.moveTo(center - half, body.top);
                path.lineTo(center, 0);
                path.lineTo(center + half, body.top);
                break;
            case BOTTOM:
                path.moveTo(center - half, body.bottom);
                path.lineTo(center, h);
                path.lineTo(center + half, body.bottom);
                break;
            case LEFT:
                path.moveTo(body.left, center - half);
                path.lineTo(0, center);
                path.lineTo(body.left, center + half);
                break;
            default:
                path.moveTo(body.right, center - half);
                path.lineTo(w, center);
                path.lineTo(body.right, center + half);
                break;
        }
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
