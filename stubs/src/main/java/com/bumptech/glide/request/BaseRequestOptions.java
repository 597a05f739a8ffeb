/* Stand-in for Glide 4's BaseRequestOptions: placeholder, error, size and transformations of a request. */
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    protected int placeholderId;
    protected Drawable placeholderDrawable;
    protected int errorId;
    protected Drawable errorDrawable;
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected boolean skipMemoryCache;
    protected boolean animate = true;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    protected Key signature;
    protected List<Transformation<Bitmap>> transformations = new ArrayList<>();

    private T self() {
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T override(int size) {
        return override(size, size);
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }

    public T signature(Key key) {
        signature = key;
        return self();
    }

    public T dontAnimate() {
        animate = false;
        return self();
    }

    public T dontTransform() {
        transformations = new ArrayList<>();
        return self();
    }

    public T transform(Transformation<Bitmap> transformation) {
        transformations = new ArrayList<>(Arrays.asList(transformation));
        return self();
    }

    @SafeVarargs
    public final T transform(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    public T fitCenter() {
        return transform(new FitCenter());
    }

    public T circleCrop() {
        return transform(new CircleCrop());
    }

    public T apply(BaseRequestOptions<?> o) {
        // Only values that differ from the defaults carry over here: an explicit placeholder(0),
        // skipMemoryCache(false), animation left on or diskCacheStrategy(AUTOMATIC) in o never
        // undoes this object's setting, whereas Glide's apply copies every option that o set,
        // whatever its value.
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if (o.errorId != 0 || o.errorDrawable != null) {
            errorId = o.errorId;
            errorDrawable = o.errorDrawable;
        }
        if (o.overrideWidth != -1) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        skipMemoryCache |= o.skipMemoryCache;
        animate &= o.animate;
        if (o.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = o.diskCacheStrategy;
        if (o.signature != null) signature = o.signature;
        if (!o.transformations.isEmpty() || o.noTransformation) {
            transformations = new ArrayList<>(o.transformations);
        }
        return self();
    }

    /** Set by RequestOptions.noTransformation(): applying it drops earlier transformations. */
    protected boolean noTransformation;

    @Override
    public T clone() {
        try {
            BaseRequestOptions<T> copy = (BaseRequestOptions<T>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
