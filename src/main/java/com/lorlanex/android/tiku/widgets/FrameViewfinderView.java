/*
 * Draws the set bitmap stretched over the scanner's framing rectangle, on top of the base
 * viewfinder drawing.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The scanner's viewfinder with a picture (the corner strokes) drawn over the framing square.
 */
public class FrameViewfinderView extends ViewfinderView {

    private Bitmap frameEdge;

    public FrameViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameEdge(Bitmap frameEdge) {
        this.frameEdge = frameEdge;
        // Redraws at once so a new picture appears without waiting for the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The picture is drawn only once a bitmap is set and the framing rectangle exists.
        if (frameEdge != null && framingRect != null) {
            // A null source rectangle stretches the whole bitmap into framingRect, using the base
            // class's paint.
            canvas.drawBitmap(frameEdge, null, framingRect, paint);
        }
    }
}
