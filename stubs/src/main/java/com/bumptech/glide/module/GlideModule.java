/* Stand-in for Glide 4's GlideModule: an app's module named in the manifest (a meta-data whose value is
   "GlideModule"), which registers its components when Glide is first set up. */
package com.bumptech.glide.module;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface GlideModule {

    void registerComponents(Context context, Glide glide, Registry registry);
}
