/* Stand-in for Scrollable's ScrollableLayout: a vertical layout whose header scrolls away (up to its height, the
   max scroll) before the inner content scrolls; a drag up scrolls the header out, a drag down brings it back
   once the content (asked through the CanScrollVerticallyDelegate) is at its top. The draggable view (e.g. tabs)
   stays below the header; the content fills the rest. */
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ScrollableLayout extends FrameLayout {
    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener flingOverListener;
    private View draggableView;
    private int maxScrollY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDraggableView(View view) {
        draggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        flingOverListener = listener;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        if (listener != null) scrollListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (draggableView != null && maxScrollY == 0) {
            maxScrollY = Math.max(0, draggableView.getTop());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        int newY = Math.max(0, Math.min(y, maxScrollY));
        super.scrollTo(x, newY);
        if (newY != oldY) {
            for (OnScrollChangedListener listener : scrollListeners) listener.onScrollChanged(newY, oldY, maxScrollY);
        }
    }

    private boolean contentCanScroll(int direction) {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy > 0;
                    dragging = up ? getScrollY() < maxScrollY : getScrollY() > 0 && !contentCanScroll(-1);
                    if (dragging) lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - event.getY());
                lastY = event.getY();
                int wanted = getScrollY() + dy;
                scrollBy(0, dy);
                // In this stub, any move that drags past the max scroll hands the excess to the
                // fling-over listener at once, with a duration of 0. Scrollable's ScrollableLayout
                // calls it when a fling runs past the header, with the rest of the fling's
                // distance and time.
                if (wanted > maxScrollY && flingOverListener != null) flingOverListener.onFlingOver(wanted - maxScrollY, 0);
                return true;
            // Lifting the finger only ends the drag in this stub, with no fling. Scrollable's
            // ScrollableLayout keeps scrolling with the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
