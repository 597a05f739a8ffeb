/* Stand-in for Glide 4's RequestManager: starts RequestBuilders for one context and clears a view's load. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.request.target.Target;
import java.io.File;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public <T> RequestBuilder<T> as(Class<T> resourceClass) {
        return new RequestBuilder<>(this, resourceClass);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    /** Animated GIFs are shown by their first frame here. */
    public RequestBuilder<Drawable> asGif() {
        // Glide's asGif gives a RequestBuilder<GifDrawable>; this one gives a plain Drawable
        // builder, the same as asDrawable().
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public void clear(View view) {
        RequestBuilder.cancel(view);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
    }
}
