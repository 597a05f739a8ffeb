/* Stand-in for DRouter's RouterStore, the route table that its build plugin generates: here the app registers
   each path's class (a @Router class) and interceptor instances at start-up. */
package com.didi.drouter.store;

import android.net.Uri;
import com.didi.drouter.router.IRouterInterceptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RouterStore {
    private static final Map<String, Class<?>> TARGETS = new HashMap<>();
    private static final Map<String, List<IRouterInterceptor>> INTERCEPTORS = new HashMap<>();

    private RouterStore() {
    }

    /** The path of a route uri: "/home", "scheme://host/home" and "/home?x=1" all give "/home". */
    static String pathOf(String uri) {
        if (uri == null) return "";
        Uri parsed = Uri.parse(uri);
        String path = parsed.getPath();
        return path == null ? "" : path;
    }

    public static synchronized void register(String path, Class<?> target) {
        TARGETS.put(pathOf(path), target);
    }

    public static synchronized void addInterceptor(RouterKey key, IRouterInterceptor interceptor) {
        List<IRouterInterceptor> list = INTERCEPTORS.get(key.getPath());
        if (list == null) {
            list = new ArrayList<>();
            INTERCEPTORS.put(key.getPath(), list);
        }
        list.add(interceptor);
    }

    public static synchronized Class<?> getTarget(String uri) {
        return TARGETS.get(pathOf(uri));
    }

    public static synchronized List<IRouterInterceptor> getInterceptors(String uri) {
        List<IRouterInterceptor> list = INTERCEPTORS.get(pathOf(uri));
        return list == null ? new ArrayList<IRouterInterceptor>() : new ArrayList<>(list);
    }
}
