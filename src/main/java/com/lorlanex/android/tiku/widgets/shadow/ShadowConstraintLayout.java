/*
 * Paints a white rounded rectangle with a shadow behind its children, then lets super.onDraw draw
 * on top. The rectangle is inset by the shadow blur radius on every side, so the blur stays within
 * the view's bounds.
 */
package com.lorlanex.android.tiku.widgets.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A card-like ConstraintLayout: a white rounded panel with a soft grey shadow drawn around it,
 * inside the view's padding band.
 */
public class ShadowConstraintLayout extends ConstraintLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadowRadius;

    public ShadowConstraintLayout(Context context) {
        this(context, null);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadowRadius = 4 * density;
        paint.setColor(Color.WHITE);
        // The shadow has a 4dp blur and is offset 1dp downward, in a mostly transparent black.
        paint.setShadowLayer(shadowRadius, 0, density, Color.parseColor("#1A000000"));
        // Hardware acceleration on older Android versions does not render paint shadow layers on
        // shapes, so the view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; without this the panel and shadow are never
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
