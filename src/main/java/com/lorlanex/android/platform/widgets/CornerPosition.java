/*
 * Glide bitmap transformation that draws the source image into a new bitmap of the same size
 * through a rounded-rectangle path inset by margin. It rounds all four corners, or only the top
 * pair or the bottom pair. equals, hashCode and updateDiskCacheKey all use radius, margin and
 * side, so Glide caches different settings separately and reuses results for equal ones.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * An image transformation that rounds the image's corners (all, or only the top or bottom ones),
 * inset by a margin.
 */
public class CornerPosition extends BitmapTransformation {

    public enum CornerSide {
        ALL, TOP, BOTTOM
    }

    private final int radius;
    private final int margin;
    private final CornerSide side;

    public CornerPosition(Context context, int radius, int margin) {
        this(context, radius, margin, CornerSide.ALL);
    }

    public CornerPosition(Context context, int radius, int margin, CornerSide side) {
        this.radius = radius;
        this.margin = margin;
        // A null side means all corners.
        this.side = side == null ? CornerSide.ALL : side;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Uses the source's own size; the area outside the path stays transparent in this new ARGB
        // bitmap.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the image at its original position, so the margin crops the image's
        // edges rather than scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float top = side == CornerSide.BOTTOM ? 0 : radius;
        float bottom = side == CornerSide.TOP ? 0 : radius;
        // Holds x and y radius pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. TOP with radius 10 gives 10 for the first four values and 0 for the rest.
        float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerPosition)) {
            return false;
        }
        CornerPosition other = (CornerPosition) o;
        return other.radius == radius && other.margin == margin && other.side == side;
    }

    @Override
    public int hashCode() {
        return (CornerPosition.class.getName().hashCode() * 31 + radius) * 31 + margin * 7 + side.ordinal();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CornerPosition.class.getName().getBytes(CHARSET));
        // Three 4-byte ints fill the 12 bytes exactly.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(side.ordinal()).array());
    }
}
