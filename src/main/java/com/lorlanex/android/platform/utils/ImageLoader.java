package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** Shows the bitmap at the view's width with its proportions. */
    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        BitmapUtils2.fitImageViewToBitmap(context, imageView, bitmap);
    }
}
