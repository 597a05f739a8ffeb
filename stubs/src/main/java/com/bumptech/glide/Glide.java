/* Stand-in for Glide 4's Glide: entry point that gives a RequestManager for a context or view, and the shared
   BitmapPool. Loads run on the main thread's queue; see RequestBuilder for what it can load. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public class Glide {
    private static volatile Glide glide;
    private final Context context;
    private final BitmapPool bitmapPool = new BitmapPoolAdapter();

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context app = context.getApplicationContext();
                    glide = new Glide(app != null ? app : context);
                }
            }
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(androidx.fragment.app.FragmentActivity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public void clearMemory() {
        bitmapPool.clearMemory();
    }

    public void trimMemory(int level) {
        bitmapPool.trimMemory(level);
    }

    public void onTrimMemory(int level) {
        trimMemory(level);
    }

    public void onLowMemory() {
        clearMemory();
    }
}
