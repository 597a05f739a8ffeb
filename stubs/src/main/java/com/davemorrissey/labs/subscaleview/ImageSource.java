/* Stand-in for Subsampling Scale Image View's ImageSource: the image to show, a Bitmap, a resource or a file. */
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageSource {
    final Bitmap bitmap;
    final Integer resource;
    final Uri uri;

    private ImageSource(Bitmap bitmap, Integer resource, Uri uri) {
        this.bitmap = bitmap;
        this.resource = resource;
        this.uri = uri;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) throw new NullPointerException("Bitmap must not be null");
        return new ImageSource(bitmap, null, null);
    }
}
