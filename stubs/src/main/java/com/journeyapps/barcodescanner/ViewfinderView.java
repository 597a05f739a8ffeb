/* Stand-in for zxing-android-embedded's ViewfinderView: darkens the preview outside the framing rectangle. */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int maskColor = 0x60000000;
    protected Rect framingRect;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square in the middle (5/8 of the shorter side) where codes are read. */
    protected void refreshSizes() {
        // The library takes the frame from the camera preview; this stub derives it, e.g.
        // 1080x1920 gives side 675 at (202, 622).
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        framingRect = new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        refreshSizes();
        Rect frame = framingRect;
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, getWidth(), frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, getWidth(), getHeight(), paint);
    }
}
