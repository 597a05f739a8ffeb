/* Stand-in for Glide 4's BitmapTransformation: base of the transformations that redraw a Bitmap. */
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        int width = outWidth == Target.SIZE_ORIGINAL ? resource.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL ? resource.getHeight() : outHeight;
        // Non-positive sizes fall back to the bitmap's size here, where Glide throws
        // IllegalArgumentException.
        if (width <= 0 || height <= 0) {
            width = resource.getWidth();
            height = resource.getHeight();
        }
        return transform(Glide.get(context).getBitmapPool(), resource, width, height);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
