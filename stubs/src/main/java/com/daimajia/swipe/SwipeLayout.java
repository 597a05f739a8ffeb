/* Stand-in for AndroidSwipeLayout's SwipeLayout: a FrameLayout whose last child (the surface) is dragged
   towards the start to show the bottom view (the other child) laid behind it at the end; released past half the
   bottom view's width it opens, else it closes. Swipe listeners hear open and close. */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status {
        Middle, Open, Close
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(right - left - width, 0, right - left, bottomView.getMeasuredHeight());
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        View bottomView = getCurrentBottomView();
        if (surface == null || bottomView == null || surface.getTranslationX() == 0) return Status.Close;
        return -surface.getTranslationX() >= bottomView.getWidth() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true);
    }

    /**
     * smooth is ignored and the surface jumps to place; the library slides it there when smooth is
     * true.
     */
    public void open(boolean smooth) {
        View bottomView = getCurrentBottomView();
        if (bottomView != null) settle(-bottomView.getWidth());
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(0);
    }

    private void move(float x) {
        View surface = getSurfaceView();
        View bottomView = getCurrentBottomView();
        if (surface == null || bottomView == null) return;
        surface.setTranslationX(Math.max(-bottomView.getWidth(), Math.min(0, x)));
    }

    private void settle(float target) {
        Status before = getOpenStatus();
        move(target);
        Status after = getOpenStatus();
        if (after == before) return;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (after == Status.Open) listener.onOpen(this);
            else if (after == Status.Close) listener.onClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getCurrentBottomView() == null) return super.onInterceptTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Only onStartOpen, onOpen and onClose are ever called in this stub, and
                    // onStartOpen fires on any sideways drag, even one that closes; the library
                    // also reports onStartClose, onUpdate and onHandRelease.
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onStartOpen(this);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getCurrentBottomView() == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = getSurfaceView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                move(startOffset + event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                View bottomView = getCurrentBottomView();
                // The choice rests only on half the bottom view's width; the library also weighs
                // the release speed and whether the layout was open when the drag began.
                if (-getSurfaceView().getTranslationX() > bottomView.getWidth() / 2f) open();
                else close();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told when the layout starts opening, opens or closes. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /** A SwipeListener that does nothing. */
    public static class SimpleSwipeListener implements SwipeListener {
        @Override public void onStartOpen(SwipeLayout layout) { }
        @Override public void onOpen(SwipeLayout layout) { }
        @Override public void onStartClose(SwipeLayout layout) { }
        @Override public void onClose(SwipeLayout layout) { }
        @Override public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) { }
        @Override public void onHandRelease(SwipeLayout layout, float xvel, float yvel) { }
    }
}
