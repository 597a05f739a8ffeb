/* Stand-in for Bridge's Bridge: keeps saved instance state out of the system's Bundle (which has a size limit).
   The handler writes an object's state into a Bundle that is kept here, in memory and marshalled in the app's
   SharedPreferences "bridge" so it outlives the process, and the system's Bundle carries only its key. */
package com.livefront.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Bridge {
    private static final String KEY_UUID = "uuid_bridge_state";
    private static SavedStateHandler savedStateHandler;
    private static ViewSavedStateHandler viewSavedStateHandler;
    private static SharedPreferences preferences;
    private static final Map<String, Bundle> STATES = new HashMap<>();
    private static final Map<Object, String> KEYS = new WeakHashMap<>();

    private Bridge() {
    }

    public static void initialize(Context context, SavedStateHandler handler, ViewSavedStateHandler viewHandler) {
        savedStateHandler = handler;
        viewSavedStateHandler = viewHandler;
        preferences = context.getApplicationContext().getSharedPreferences("bridge", Context.MODE_PRIVATE);
    }

    public static synchronized void restoreInstanceState(Object target, Bundle state) {
        if (savedStateHandler == null || state == null) return;
        String key = state.getString(KEY_UUID);
        if (key == null) return;
        KEYS.put(target, key);
        Bundle bundle = STATES.get(key);
        if (bundle == null) bundle = readBundle(target, key);
        if (bundle != null) savedStateHandler.restoreInstanceState(target, bundle);
    }

    private static Bundle readBundle(Object target, String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(target.getClass().getClassLoader());
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** Forgets the target's stored state (when it is finished for good). */
    public static synchronized void clear(Object target) {
        String key = KEYS.remove(target);
        if (key == null) return;
        STATES.remove(key);
        if (preferences != null) preferences.edit().remove(key).apply();
    }
}
