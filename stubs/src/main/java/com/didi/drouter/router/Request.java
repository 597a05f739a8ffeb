/* Stand-in for DRouter's Request: a route with its extras and flags. start() runs the path's interceptors
   (those registered for the path, then those named by the target's @Router) one after another; each continues
   or interrupts. When all continue, an Activity target is started with an Intent that carries the extras; a
   DialogFragment target is made with the extras as its arguments and shown over the screen that routes. */
package com.didi.drouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.didi.drouter.annotation.Router;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.store.RouterStore;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    private static final String TAG = "DRouter";
    private static final Map<Class<?>, IRouterInterceptor> INTERCEPTOR_CACHE = new HashMap<>();

    private final String uri;
    private final Bundle extras = new Bundle();
    private int flags;
    private Context context;
    private IRouterInterceptor.IInterceptor interceptor;

    public Request(String uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }

    public Context getContext() {
        return context;
    }

    public Bundle getExtra() {
        return extras;
    }

    public IRouterInterceptor.IInterceptor getInterceptor() {
        return interceptor;
    }

    public Request setActivityFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public Request putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Request putExtra(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Request putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Request putExtra(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Request putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Request putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Request putExtra(String key, android.os.Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Request putExtras(Bundle bundle) {
        if (bundle != null) extras.putAll(bundle);
        return this;
    }

    public void start(Context context) {
        this.context = context != null ? context : DRouter.getContext();
        Class<?> target = RouterStore.getTarget(uri);
        List<IRouterInterceptor> chain = RouterStore.getInterceptors(uri);
        if (target != null) {
            Router router = target.getAnnotation(Router.class);
            if (router != null) {
                for (Class<? extends IRouterInterceptor> type : router.interceptor()) {
                    chain.add(interceptorOf(type));
                }
            }
        }
        proceed(chain, 0, target, new Result(this));
    }

    private void proceed(final List<IRouterInterceptor> chain, final int index, final Class<?> target,
            final Result result) {
        if (index < chain.size()) {
            final boolean[] answered = new boolean[1];
            interceptor = new IRouterInterceptor.IInterceptor() {
                @Override
                public void onContinue() {
                    if (answered[0]) return;
                    answered[0] = true;
                    proceed(chain, index + 1, target, result);
                }

                @Override
                public void onInterrupt() {
                    if (answered[0]) return;
                    answered[0] = true;
                    result.statusCode = Result.INTERRUPT;
                }
            };
            chain.get(index).handle(this, result);
            return;
        }
        if (target == null) {
            result.statusCode = Result.NOT_FOUND;
            Log.w(TAG, "no route for " + uri);
            return;
        }
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(context, target);
            intent.putExtras(extras);
            intent.setData(getUri().getQuery() != null ? getUri() : null);
            int launchFlags = flags;
            if (!(context instanceof Activity)) launchFlags |= Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.addFlags(launchFlags);
            context.startActivity(intent);
            result.statusCode = Result.SUCCESS;
        } else if (DialogFragment.class.isAssignableFrom(target) && context instanceof FragmentActivity) {
            DialogFragment dialog;
            try {
                dialog = (DialogFragment) target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + target.getName(), e);
            }
            dialog.setArguments(new Bundle(extras));
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), getUri().getPath());
            result.statusCode = Result.SUCCESS;
        } else {
            // Any other target type, such as a plain Fragment or a View, ends as NOT_FOUND in this
            // stub, where the library builds it and returns it in the Result.
            result.statusCode = Result.NOT_FOUND;
            Log.w(TAG, "route target is no Activity: " + target.getName());
        }
    }

    private static synchronized IRouterInterceptor interceptorOf(Class<? extends IRouterInterceptor> type) {
        IRouterInterceptor instance = INTERCEPTOR_CACHE.get(type);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<? extends IRouterInterceptor> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create interceptor " + type.getName(), e);
            }
            INTERCEPTOR_CACHE.put(type, instance);
        }
        return instance;
    }
}
