/* Stand-in for Material Components' BottomSheetBehavior: the state (expanded, collapsed to its peek height,
   hidden) of a bottom sheet view, applied to the view's height and visibility. */
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private static final WeakHashMap<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private V view;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private int state = STATE_COLLAPSED;
    private boolean hideable;
    private boolean skipCollapsed;
    private boolean draggable = true;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    /**
     * The library throws IllegalArgumentException when the view is not a CoordinatorLayout child
     * using this behavior; this stub makes and keeps one for any view.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>();
            behavior.view = view;
            BEHAVIORS.put(view, behavior);
        }
        return behavior;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        apply();
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    /**
     * The library rejects STATE_DRAGGING and STATE_SETTLING with an IllegalArgumentException; this
     * stub stores either one and shows the sheet at full height.
     */
    public void setState(int state) {
        if (state == STATE_HIDDEN && !hideable) return;
        if (state == STATE_COLLAPSED && skipCollapsed) state = STATE_EXPANDED;
        if (this.state == state) return;
        this.state = state;
        apply();
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            if (view != null) callback.onStateChanged(view, state);
        }
    }

    public int getState() {
        return state;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    private void apply() {
        if (view == null) return;
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        int height = state == STATE_COLLAPSED && peekHeight > 0 ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** Told when the sheet's state changes or it slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);
    }
}
