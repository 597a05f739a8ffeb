/*
 * Sizes image views and view backgrounds to a bitmap's proportions, and scales, crops, encodes and
 * saves bitmaps. Every display method runs through fitHeight, which sets the layout height from
 * the view's width, and then hands the bitmap to the view; the five public names beside
 * fitImageViewToBitmap do exactly what it does. Saving goes either through MediaStore as a JPEG,
 * or to a PNG file in the app's external pictures folder, and saveToFile reports the result
 * through SaveListener. No state is kept between calls.
 */
package com.lorlanex.android.platform.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: showing a bitmap at the full width of its view with the height that keeps its
 * proportions, scaling and cropping, and saving to a file or the photo album.
 */
public final class BitmapUtils2 {

    /**
     * saveToFile calls one of these on its own thread before it returns, unless it throws
     * something other than an IOException.
     */
    public interface SaveListener {
        void onSaveSuccess(String filePath);

        void onSaveFailed();
    }

    private BitmapUtils2() {
    }

    /** Sizes the view's height to the bitmap's proportions at the view's (or the screen's) width. */
    private static void fitHeight(Context context, View view, Bitmap bitmap) {
        // A zero bitmap width would divide by zero in the height formula; a null view or bitmap
        // leaves the view as it is.
        if (view == null || bitmap == null || bitmap.getWidth() == 0) {
            return;
        }
        // Before layout the view's width is 0, so the screen width is used instead. Example: a
        // 1080 px width and a 600x400 bitmap give 1080 * 400 / 600 = 720 px of height.
        int width = view.getWidth() > 0 ? view.getWidth() : DensityUtils.getScreenWidth(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view without layout params keeps its height.
        if (lp != null) {
            lp.height = width * bitmap.getHeight() / bitmap.getWidth();
            view.setLayoutParams(lp);
        }
    }

    /**
     * FIT_XY stretches the bitmap to the view's bounds. These match the bitmap's ratio when the
     * view's final width equals the width fitHeight used.
     */
    public static void fitImageViewToBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        fitHeight(context, imageView, bitmap);
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Same as fitImageViewToBitmap.
     */
    public static void adjustImageSize(Context context, ImageView imageView, Bitmap bitmap) {
        fitImageViewToBitmap(context, imageView, bitmap);
    }

    public static void adjustImageViewSize(Context context, ImageView imageView, Bitmap bitmap) {
        fitImageViewToBitmap(context, imageView, bitmap);
    }

    public static void setFitWidthBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        fitImageViewToBitmap(context, imageView, bitmap);
    }

    public static void setImageBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        fitImageViewToBitmap(context, imageView, bitmap);
    }

    public static void displayBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        fitImageViewToBitmap(context, imageView, bitmap);
    }

    /** The bitmap as the view's background, the view sized to its proportions. */
    public static void setBackgroundBitmap(Context context, View view, Bitmap bitmap) {
        // The height is set before the background, so the drawable is stretched into bounds that
        // already have the bitmap's ratio.
        fitHeight(context, view, bitmap);
        if (view != null && bitmap != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /**
     * Resources.getSystem() gives the drawable the device display's density, not the app's
     * resources.
     */
    public static BitmapDrawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Sizes are clamped to at least 1 px because createScaledBitmap rejects zero or negative
        // sizes; true turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    /**
     * The largest part of the bitmap with the width:height ratio, centred horizontally, and from
     * the top (fromTop) or centred vertically; the source is recycled when recycleSource is set.
     */
    public static Bitmap cropToRatio(Bitmap bitmap, int widthRatio, int heightRatio, boolean recycleSource,
            boolean fromTop) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int targetWidth = width;
        // Full width is tried first. Example: 16:9 on a 1000x800 bitmap gives 1000 * 9 / 16 = 562
        // in integer maths, which fits, so x = 0 and the centred y = (800 - 562) / 2 = 119.
        int targetHeight = width * heightRatio / widthRatio;
        // The full-width crop is too tall. Example: 1:1 on 1000x800 gives 1000 > 800, so the crop
        // becomes 800x800 with x = 100.
        if (targetHeight > height) {
            targetHeight = height;
            targetWidth = height * widthRatio / heightRatio;
        }
        int x = (width - targetWidth) / 2;
        int y = fromTop ? 0 : (height - targetHeight) / 2;
        // Math.max(1, ...) keeps createBitmap from getting a zero size when integer division
        // rounds a very thin result down to 0.
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, Math.max(1, targetWidth), Math.max(1, targetHeight));
        // createBitmap can return the source itself when the region covers all of it; recycling it
        // then would also recycle the result.
        if (recycleSource && cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Saves the bitmap as a JPEG in the photo album; true on success. */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The display name carries the current time in milliseconds, so each save gets a new name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // insert returns null when the provider cannot create the row.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // openOutputStream can return null; the stream is closed by try-with-resources
                // even when compress fails.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException also covers errors the provider throws, such as a
            // SecurityException, so every failure ends as false.
            return false;
        }
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }

    /**
     * Saves the bitmap as a PNG file in the app's pictures folder, or in the album when toAlbum is
     * set, and reports the file path.
     */
    public static void saveToFile(Context context, Bitmap bitmap, boolean toAlbum, SaveListener listener) {
        // The album branch gives its listener no file path on success.
        if (toAlbum) {
            boolean saved = saveToAlbum(context, bitmap);
            if (listener != null) {
                if (saved) {
                    listener.onSaveSuccess("");
                } else {
                    listener.onSaveFailed();
                }
            }
            return;
        }
        // getExternalFilesDir returns null when shared storage is not available; internal files
        // storage is used then.
        File dir = context.getExternalFilesDir("pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The mkdirs result is not checked. If the folder is still missing, FileOutputStream
        // throws an IOException, which ends in onSaveFailed.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false from compress becomes an IOException so that it goes to the same
            // onSaveFailed path as a failed write.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compression failed");
            }
            if (listener != null) {
                listener.onSaveSuccess(file.getAbsolutePath());
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onSaveFailed();
            }
        }
    }
}
