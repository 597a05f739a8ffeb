/* Stand-in for aitsuki SwipeLayout's SwipeLayout: a FrameLayout whose content child (the one without
   layout_gravity) is dragged sideways to show a menu child laid at its start or end (layout_gravity); released
   past half the menu's width it opens, else it closes. The listener hears the drag, the state and open/close. */
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /** Swiping towards the start (left) opens the end menu. */
    public static final int FLAG_SWIPE_LEFT = 1;
    /** Swiping towards the end (right) opens the start menu. */
    public static final int FLAG_SWIPE_RIGHT = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final List<Listener> listeners = new ArrayList<>();
    private final int touchSlop;
    private int swipeFlags = FLAG_SWIPE_LEFT | FLAG_SWIPE_RIGHT;
    private View content;
    private View leftMenu;
    private View rightMenu;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private int state = STATE_IDLE;
    private View openedMenu;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) leftMenu = child;
            else if (gravity == Gravity.RIGHT) rightMenu = child;
            else if (content == null) content = child;
        }
        if (content != null) content.bringToFront();
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setSwipeFlags(int flags) {
        swipeFlags = flags;
        if (flags == 0) closeMenu(false);
    }

    public boolean isRightMenuOpened() {
        return rightMenu != null && openedMenu == rightMenu;
    }

    /**
     * The animate argument is ignored here: the content jumps straight to offset 0, whereas the
     * library slides it closed when animate is true.
     */
    public void closeMenu(boolean animate) {
        settle(0);
    }

    private float offset() {
        return content == null ? 0 : content.getTranslationX();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        View menu = offset() < 0 ? rightMenu : leftMenu;
        for (Listener listener : new ArrayList<>(listeners)) listener.onSwipeStateChanged(menu != null ? menu : this, newState);
    }

    private void move(float x) {
        float min = (swipeFlags & FLAG_SWIPE_LEFT) != 0 && rightMenu != null ? -rightMenu.getWidth() : 0;
        float max = (swipeFlags & FLAG_SWIPE_RIGHT) != 0 && leftMenu != null ? leftMenu.getWidth() : 0;
        float clamped = Math.max(min, Math.min(max, x));
        content.setTranslationX(clamped);
        View menu = clamped < 0 ? rightMenu : leftMenu;
        if (menu != null && menu.getWidth() > 0) {
            for (Listener listener : new ArrayList<>(listeners)) listener.onSwipe(menu, Math.abs(clamped) / menu.getWidth());
        }
    }

    /**
     * No animation runs in this stub: the offset is set at once, and STATE_SETTLING and STATE_IDLE
     * are reported one after the other within this call, whereas the library reports idle only
     * after its slide ends.
     */
    private void settle(float target) {
        if (content == null) return;
        setState(STATE_SETTLING);
        move(target);
        View previous = openedMenu;
        float now = offset();
        openedMenu = now < 0 ? rightMenu : now > 0 ? leftMenu : null;
        if (openedMenu != previous) {
            for (Listener listener : new ArrayList<>(listeners)) {
                if (openedMenu != null) listener.onMenuOpened(openedMenu);
                else listener.onMenuClosed(previous != null ? previous : this);
            }
        }
        setState(STATE_IDLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null || swipeFlags == 0) return super.onInterceptTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setState(STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null || swipeFlags == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = offset();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    setState(STATE_DRAGGING);
                }
                move(startOffset + event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float now = offset();
                if (now < 0 && rightMenu != null && -now > rightMenu.getWidth() / 2f) settle(-rightMenu.getWidth());
                else if (now > 0 && leftMenu != null && now > leftMenu.getWidth() / 2f) settle(leftMenu.getWidth());
                else settle(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told of the swipe of a menu. */
    public interface Listener {
        default void onSwipe(View menuView, float swipeOffset) {
        }

        default void onSwipeStateChanged(View menuView, int newState) {
        }

        default void onMenuOpened(View menuView) {
        }

        default void onMenuClosed(View menuView) {
        }
    }
}
