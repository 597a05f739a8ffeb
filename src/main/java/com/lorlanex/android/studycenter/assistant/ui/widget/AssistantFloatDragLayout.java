/*
 * Moves the view up and down with the finger by setting translationY from the raw-Y distance since
 * the down event, and treats a gesture that never passes the touch slop as a click.
 * onInterceptTouchEvent and onTouchEvent share the down position, the starting translation and the
 * dragging flag. A drag that starts over a child is taken from it once it passes the slop and then
 * continues in onTouchEvent. The tip bubble is a child TextView made in the constructor, and
 * showFloat bobs from the current translation only if the float flag was set beforehand.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The AI assistant's floating button over a question screen: it can be dragged up and down the
 * screen edge (the move listener hears each drag), shows a tip bubble, and can bob gently to draw
 * attention. A tap without a drag is an ordinary click.
 */
public class AssistantFloatDragLayout extends FrameLayout {

    public interface OnMoveListener {
        void onMove();

        /** The entry was tapped, not dragged. */
        default void onClick(View v) {
        }
    }

    /**
     * Length of the whole bob in ms: half of it rises and half of it comes back.
     */
    private static final long BOB_DURATION = 600;

    private final TextView tipsView;
    /**
     * Scaled slop in pixels; vertical movement must exceed it before a gesture counts as a drag.
     */
    private final int touchSlop;
    private OnMoveListener moveListener;
    /**
     * Raw screen Y is used because the view itself moves during a drag, so its local coordinates
     * would shift with each translation.
     */
    private float downRawY;
    private float downTranslationY;
    /**
     * Set once movement passes the slop and kept until the next down, so the up event of a drag
     * never clicks.
     */
    private boolean dragging;
    /**
     * Read only inside showFloat, so setting it after the button is shown starts no bob.
     */
    private boolean roleAvatarFloat;

    public AssistantFloatDragLayout(Context context) {
        this(context, null);
    }

    public AssistantFloatDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tipsView = new TextView(context);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setBackgroundColor(Color.parseColor("#CC226BF0"));
        tipsView.setVisibility(GONE);
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /** Shows or hides the tip bubble with the given text. */
    public void showTips(boolean show, String tips) {
        tipsView.setText(tips);
        tipsView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether the button bobs up and down while shown. */
    public void setRoleAvatarFloat(boolean roleAvatarFloat) {
        this.roleAvatarFloat = roleAvatarFloat;
    }

    /** Shows the button, bobbing once if asked to. */
    public void showFloat() {
        setVisibility(VISIBLE);
        if (roleAvatarFloat) {
            // 6 dp in pixels; for example, density 3 gives an 18 px lift.
            float lift = 6 * getResources().getDisplayMetrics().density;
            // Captured so the end action returns to where the button was, including a position it
            // was dragged to.
            float base = getTranslationY();
            animate().translationY(base - lift).setDuration(BOB_DURATION / 2)
                    .withEndAction(() -> animate().translationY(base).setDuration(BOB_DURATION / 2).start())
                    .start();
        }
    }

    /**
     * Returns true once a move passes the slop, which takes the rest of the gesture away from the
     * child. Taps on children stay with them. The down state is recorded here as well because
     * onTouchEvent never sees a down that a child consumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downRawY = event.getRawY();
            downTranslationY = getTranslationY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getRawY() - downRawY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on down is what makes this view receive the later move and up events.
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                downTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                // Once dragging, small moves still follow the finger. For example, with a slop of
                // 24, a down at 500 and a move to 530 give dy 30 and the drag starts; moving back
                // to 510 still applies dy 10.
                if (dragging || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // The offset is relative to the translation at down and is not bounded to the
                    // screen.
                    setTranslationY(downTranslationY + dy);
                    if (moveListener != null) {
                        // Fires on every move event after the slop is passed.
                        moveListener.onMove();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never passed the slop counts as a tap. performClick runs the
                // view's click handling, and then the listener's onClick is called.
                if (!dragging) {
                    performClick();
                    if (moveListener != null) {
                        moveListener.onClick(this);
                    }
                }
                return true;
            // Other actions, such as cancel, go to the framework and leave the dragging flag as it
            // is until the next down.
            default:
                return super.onTouchEvent(event);
        }
    }
}
