/* Stand-in for Glide 4's Glide: entry point that gives a RequestManager for a context or view, the shared
   BitmapPool and the Registry. Set up once, it lets the GlideModules the manifest names (meta-data whose value is
   "GlideModule", as Glide's manifest parsing reads them) register their components. Loads run on the main thread's
   queue; see RequestBuilder for what it can load. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.module.GlideModule;

public class Glide {
    private static volatile Glide glide;
    private final Context context;
    private final BitmapPool bitmapPool = new BitmapPoolAdapter();
    private final Registry registry = new Registry();

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context app = context.getApplicationContext();
                    Glide created = new Glide(app != null ? app : context);
                    // Only registerComponents is called here; Glide also calls each module's
                    // applyOptions with a GlideBuilder before building, so settings a module makes
                    // there have no effect in this stub.
                    for (GlideModule module : manifestModules(created.context)) {
                        module.registerComponents(created.context, created, created.registry);
                    }
                    glide = created;
                }
            }
        }
        return glide;
    }

    private static java.util.List<GlideModule> manifestModules(Context context) {
        java.util.List<GlideModule> modules = new java.util.ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse GlideModules", e);
        }
        if (metaData == null) return modules;
        for (String key : metaData.keySet()) {
            if (!"GlideModule".equals(String.valueOf(metaData.get(key)))) continue;
            try {
                modules.add((GlideModule) Class.forName(key).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("Unable to instantiate GlideModule implementation " + key, e);
            }
        }
        return modules;
    }

    /**
     * Each of these calls builds a new RequestManager, whereas Glide hands out one per Activity,
     * fragment or application through its RequestManagerRetriever, tied to that lifecycle.
     */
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

    Registry getRegistry() {
        return registry;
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
