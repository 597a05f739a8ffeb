/* Stand-in for android-state's StateSaver: saves the @State fields of an object (or a View) into a Bundle and
   restores them, by reflection instead of generated code. Field values must fit a Bundle (primitives, String,
   Parcelable, Serializable, Bundle). */
package com.evernote.android.state;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Unlike the library's generated code, a field holding null is removed from the Bundle rather than
 * saved as null, so restoring skips that key and leaves the field's current value instead of
 * setting it to null.
 */
public final class StateSaver {
    private static final String PREFIX = "com.evernote.android.state:";
    private static final String VIEW_SUPER = PREFIX + "super";

    private StateSaver() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        if (target == null || state == null) return;
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(State.class) || Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    put(state, PREFIX + type.getName() + "." + field.getName(), field.get(target));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (target == null || state == null) return;
        state.setClassLoader(target.getClass().getClassLoader());
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                String key = PREFIX + type.getName() + "." + field.getName();
                if (!field.isAnnotationPresent(State.class) || !state.containsKey(key)) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, state.get(key));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable parentState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIEW_SUPER, parentState);
        saveInstanceState((Object) target, bundle);
        return bundle;
    }

    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        if (!(state instanceof Bundle)) return state;
        Bundle bundle = (Bundle) state;
        restoreInstanceState((Object) target, bundle);
        return bundle.getParcelable(VIEW_SUPER);
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) bundle.remove(key);
        else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) bundle.putFloat(key, (Float) value);
        else if (value instanceof Double) bundle.putDouble(key, (Double) value);
        else if (value instanceof String) bundle.putString(key, (String) value);
        else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
        else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
        else throw new IllegalArgumentException("can't save " + key + " of " + value.getClass().getName());
    }
}
