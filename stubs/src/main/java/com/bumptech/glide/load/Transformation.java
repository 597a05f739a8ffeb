/* Stand-in for Glide 4's Transformation: turns a decoded resource into the one that is shown. */
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> extends Key {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
