/* Stand-in for Glide 4's GranularRoundedCorners: rounds each corner by its own radius. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class GranularRoundedCorners extends BitmapTransformation {
    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GranularRoundedCorners)) return false;
        GranularRoundedCorners other = (GranularRoundedCorners) o;
        return topLeft == other.topLeft && topRight == other.topRight && bottomRight == other.bottomRight
                && bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(GranularRoundedCorners.class.getName(), topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(GranularRoundedCorners.class.getName().getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight).putFloat(bottomRight)
                .putFloat(bottomLeft).array());
    }
}
