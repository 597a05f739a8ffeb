/* Stand-in for DRouter's RouterKey: the route path that a registration is made for. */
package com.didi.drouter.store;

public class RouterKey {
    private final String path;

    private RouterKey(String path) {
        this.path = path;
    }

    public static RouterKey build(String uri) {
        return new RouterKey(RouterStore.pathOf(uri));
    }

    public String getPath() {
        return path;
    }
}
