/*
 * Draws a row of segments whose widths share the view's width in proportion to their ranges.
 * setSegments and the two flags store state and invalidate; onDraw lays each segment out left to
 * right, painting its background, then its fill up to the value, then its value sign in a strip
 * across the top. drawValueSign writes the value there and keeps the sign inside the view.
 */
package com.lorlanex.android.platform.utils.segmentedBarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar made of segments side by side, each as wide as its range. Each segment is
 * filled up to its value, and the value is written in a sign at the fill's end; a zero value's
 * sign can be hidden.
 */
public class SegmentedBarView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, used for the sign strip, the gap, the text size, padding and stroke width.
     */
    private final float density;
    /**
     * Held as given, not copied; setSegments with null stores an empty list, so onDraw never meets
     * null.
     */
    private List<Segment> segments = new ArrayList<>();
    private boolean zeroFubiaoHide;
    private boolean useValueSignBackgroundStroke;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments == null ? new ArrayList<Segment>() : segments;
        invalidate();
    }

    /** Hides the value sign of a segment whose value is 0. */
    public void setZeroFubiaoHide(boolean zeroFubiaoHide) {
        this.zeroFubiaoHide = zeroFubiaoHide;
        invalidate();
    }

    /** Draws the value sign as an outlined tag instead of plain text. */
    public void setUseValueSignBackgroundStroke(boolean useValueSignBackgroundStroke) {
        this.useValueSignBackgroundStroke = useValueSignBackgroundStroke;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (Segment segment : segments) {
            total += segment.getMaxValue() - segment.getMinValue();
        }
        // With no segments, or ranges summing to zero or less, nothing is drawn.
        if (total <= 0) {
            return;
        }
        float signHeight = 16 * density;
        // The top 16dp hold the signs; the bar starts 2dp below and runs to the bottom, its ends
        // rounded by half its height.
        float barTop = signHeight + 2 * density;
        float barBottom = getHeight();
        float radius = (barBottom - barTop) / 2f;
        float left = 0;
        for (Segment segment : segments) {
            float range = segment.getMaxValue() - segment.getMinValue();
            // For ranges 0–60 and 60–100 in a 300px view the total is 100, giving widths of 180px
            // and 120px.
            float width = getWidth() * range / total;
            // Reset to FILL for each segment, since drawValueSign may have left this shared paint
            // in STROKE.
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setColor(segment.getBackgroundColor());
            rect.set(left, barTop, left + width, barBottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
            // The fill ratio is clamped to 0..1; value 75 in the 60–100 segment gives 15/40 =
            // 0.375, so the fill ends at 180 + 45 = 225px.
            float ratio = range <= 0 ? 0 : Math.max(0, Math.min(1, (segment.getValue() - segment.getMinValue()) / range));
            float fillEnd = left + width * ratio;
            barPaint.setColor(segment.getColor());
            rect.set(left, barTop, fillEnd, barBottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
            // The sign sits at the fill's end, so a segment at its minimum shows its sign at its
            // own left edge.
            if (!(zeroFubiaoHide && segment.getValue() == 0)) {
                drawValueSign(canvas, fillEnd, signHeight, segment);
            }
            left += width;
        }
    }

    private void drawValueSign(Canvas canvas, float x, float signHeight, Segment segment) {
        float value = segment.getValue();
        // Whole values drop the decimal: 3.0 shows as 3, while 2.5 stays 2.5.
        String text = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        float halfWidth = textPaint.measureText(text) / 2f + 4 * density;
        // Clamps the centre between halfWidth and the width minus halfWidth, so a sign at x = 0 is
        // moved right until it fits.
        float center = Math.max(halfWidth, Math.min(getWidth() - halfWidth, x));
        if (useValueSignBackgroundStroke) {
            barPaint.setStyle(Paint.Style.STROKE);
            barPaint.setStrokeWidth(density);
            barPaint.setColor(segment.getColor());
            rect.set(center - halfWidth, density, center + halfWidth, signHeight - density);
            canvas.drawRoundRect(rect, signHeight / 2f, signHeight / 2f, barPaint);
        }
        // A colour of 0 is fully transparent, so the text falls back to black.
        textPaint.setColor(segment.getColor() == 0 ? Color.BLACK : segment.getColor());
        // Shifts the baseline by half of ascent plus descent so the text is centred vertically in
        // the sign strip.
        canvas.drawText(text, center, signHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
