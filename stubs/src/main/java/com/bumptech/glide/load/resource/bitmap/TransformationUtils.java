/* Stand-in for Glide 4's TransformationUtils: the crops, fits and rounded corners that transformations draw. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {
    private static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG;

    private TransformationUtils() {
    }

    private static Bitmap.Config configOf(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    private static Bitmap draw(BitmapPool pool, Bitmap in, int width, int height, Matrix matrix) {
        Bitmap result = pool.get(width, height, configOf(in));
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(in, matrix, new Paint(PAINT_FLAGS));
        canvas.setBitmap(null);
        return result;
    }

    public static Bitmap centerCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) return inBitmap;
        float scale;
        float dx = 0, dy = 0;
        if (inBitmap.getWidth() * height > width * inBitmap.getHeight()) {
            scale = (float) height / (float) inBitmap.getHeight();
            dx = (width - inBitmap.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / (float) inBitmap.getWidth();
            dy = (height - inBitmap.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        return draw(pool, inBitmap, width, height, matrix);
    }

    public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) return inBitmap;
        float scale = Math.min((float) width / inBitmap.getWidth(), (float) height / inBitmap.getHeight());
        int targetWidth = Math.max(1, Math.round(scale * inBitmap.getWidth()));
        int targetHeight = Math.max(1, Math.round(scale * inBitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Glide's fitCenter also returns inBitmap unchanged when the rounded target size equals
        // its own size (100x50 into 100x80 gives scale 1 and target 100x50); here that case still
        // draws a copy from the pool.
        return draw(pool, inBitmap, targetWidth, targetHeight, matrix);
    }

    public static Bitmap centerInside(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() <= width && inBitmap.getHeight() <= height) return inBitmap;
        return fitCenter(pool, inBitmap, width, height);
    }

    public static Bitmap circleCrop(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        int size = Math.min(width, height);
        Bitmap square = centerCrop(pool, inBitmap, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(PAINT_FLAGS);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.setBitmap(null);
        return result;
    }

    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        return roundedCorners(pool, inBitmap, roundingRadius, roundingRadius, roundingRadius, roundingRadius);
    }

    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, float topLeft, float topRight,
            float bottomRight, float bottomLeft) {
        Bitmap result = pool.get(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(PAINT_FLAGS);
        paint.setShader(new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()),
                new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        return result;
    }
}
