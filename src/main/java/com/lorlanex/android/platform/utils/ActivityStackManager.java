package com.lorlanex.android.platform.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the app, in the order they were created, held weakly. The application
 * pushes each activity when it is created and removes it when it is destroyed.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** The class name of the screen the app counts as its home, as the application pushes it. */
    private String homeClassName;

    /** Adds the activity; the name is the screen the app counts as its home. */
    public synchronized void push(Activity activity, String homeClassName) {
        this.homeClassName = homeClassName;
        if (activity != null) {
            stack.add(new WeakReference<>(activity));
        }
    }

    public synchronized void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }

    /**
     * The home screen while it is alive (the pages opened over it hand it their chapter-practice
     * checks), else the most recently created activity still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        for (WeakReference<Activity> ref : stack) {
            Activity item = ref.get();
            if (item != null && !item.isFinishing() && item.getClass().getName().equals(homeClassName)) {
                return item;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item != null && !item.isFinishing()) {
                return item;
            }
        }
        return null;
    }
}
