/* Stand-in for Glide 4's RequestOptions: request options built on their own and applied with apply(). */
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }

    public static RequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new RequestOptions().skipMemoryCache(skipMemoryCache);
    }

    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    public static RequestOptions noTransformation() {
        // Each call builds a new options object here, while Glide returns one shared, auto-cloned
        // instance.
        RequestOptions options = new RequestOptions().dontTransform();
        options.noTransformation = true;
        return options;
    }

}
