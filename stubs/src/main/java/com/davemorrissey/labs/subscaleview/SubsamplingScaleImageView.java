/* Stand-in for Subsampling Scale Image View's SubsamplingScaleImageView: shows an image whole, centered inside
   the view, and maps view coordinates to the image's own (source) pixels. The image is decoded whole (no tiles)
   and is not zoomed by gestures here. */
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.io.InputStream;

public class SubsamplingScaleImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageSource source) {
        // Decodes whole on the calling thread, whereas the library decodes in the background and
        // shows the image once it is ready.
        bitmap = decode(source);
        fit();
        invalidate();
    }

    private Bitmap decode(ImageSource source) {
        if (source.bitmap != null) return source.bitmap;
        if (source.resource != null) return BitmapFactory.decodeResource(getResources(), source.resource);
        try (InputStream in = "file".equals(source.uri.getScheme())
                ? new java.io.FileInputStream(source.uri.getPath())
                : getContext().getContentResolver().openInputStream(source.uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // A failed decode leaves the view blank with no error report, while the library tells
            // its image event listener.
            return null;
        }
    }

    public int getSWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getSHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** The image pixel under a view point. */
    public PointF viewToSourceCoord(float vx, float vy) {
        if (bitmap == null) return null;
        return new PointF((vx - offsetX) / scale, (vy - offsetY) / scale);
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null,
                new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale), paint);
    }
}
