/*
 * Wraps one router request for a page path and lets callers chain extras and activity flags onto
 * it before handing it to the router in a single start call. Each chaining method writes straight
 * into the shared request and returns this same instance, so calls can be stacked in any order but
 * all must come before a start method. Many members are aliases: the three factories, the four
 * flag methods, the typed put and with methods and the three start methods reduce to a few
 * underlying request calls.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;

import java.io.Serializable;

/**
 * Builds a route to a page path with its extras and flags and starts it through the router, so
 * the path's interceptors (e.g. sign-in) run first. build, route and path are the same entry.
 */
public final class RouteNavigator {

    /**
     * Created once per navigator by the router's build call and changed in place by every chained
     * call; it is never replaced.
     */
    private final Request request;

    private RouteNavigator(String path) {
        request = DRouter.build(path);
    }

    public static RouteNavigator build(String path) {
        return new RouteNavigator(path);
    }

    public static RouteNavigator route(String path) {
        return new RouteNavigator(path);
    }

    public static RouteNavigator path(String path) {
        return new RouteNavigator(path);
    }

    /**
     * setFlags, withFlags and flags all end here, so the four flag methods behave identically,
     * each passing its value to the request's activity-flag setter.
     */
    public RouteNavigator addFlags(int flags) {
        request.setActivityFlags(flags);
        return this;
    }

    public RouteNavigator setFlags(int flags) {
        return addFlags(flags);
    }

    public RouteNavigator withFlags(int flags) {
        return addFlags(flags);
    }

    public RouteNavigator flags(int flags) {
        return addFlags(flags);
    }

    public RouteNavigator putExtra(String key, int value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, long value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, boolean value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, double value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, String value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, Parcelable value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtra(String key, Serializable value) {
        request.putExtra(key, value);
        return this;
    }

    public RouteNavigator putExtras(Bundle extras) {
        request.putExtras(extras);
        return this;
    }

    /**
     * The typed aliases pick the matching putExtra overload through Java's compile-time overload
     * resolution on the declared parameter type, so putInt reaches the int overload.
     */
    public RouteNavigator putInt(String key, int value) {
        return putExtra(key, value);
    }

    public RouteNavigator putLong(String key, long value) {
        return putExtra(key, value);
    }

    public RouteNavigator putBoolean(String key, boolean value) {
        return putExtra(key, value);
    }

    public RouteNavigator putString(String key, String value) {
        return putExtra(key, value);
    }

    public RouteNavigator putParcelable(String key, Parcelable value) {
        return putExtra(key, value);
    }

    public RouteNavigator withInt(String key, int value) {
        return putExtra(key, value);
    }

    public RouteNavigator withBoolean(String key, boolean value) {
        return putExtra(key, value);
    }

    public RouteNavigator withString(String key, String value) {
        return putExtra(key, value);
    }

    /** A Parcelable or Serializable value; anything else cannot travel in an Intent. */
    public RouteNavigator withObject(String key, Object value) {
        // Parcelable is tested first, so a value whose class implements both Parcelable and
        // Serializable is stored through the Parcelable overload.
        if (value instanceof Parcelable) {
            return putExtra(key, (Parcelable) value);
        }
        if (value instanceof Serializable) {
            return putExtra(key, (Serializable) value);
        }
        // A null value fails both instanceof tests and lands here, so it is skipped and no extra
        // is stored under the key; a non-null plain Object instead throws, naming the key and its
        // class.
        if (value != null) {
            throw new IllegalArgumentException(key + ": " + value.getClass().getName() + " is neither Parcelable nor Serializable");
        }
        return this;
    }

    /**
     * start, navigate and navigation do the same thing: each gives the accumulated extras and
     * flags to the router with the given context.
     */
    public void start(Context context) {
        request.start(context);
    }

    public void navigate(Context context) {
        request.start(context);
    }

    public void navigation(Context context) {
        request.start(context);
    }
}
