package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating picture button at the screen's edge: while the page scrolls it slides half out of
 * sight and fades, and it comes back when the scrolling stops.
 */
public class ActivityImageViewV2 extends AppCompatImageView {

    private static final long ANIMATION_DURATION = 300;
    private static final float HIDDEN_ALPHA = 0.5f;

    private boolean floating;

    public ActivityImageViewV2(Context context) {
        this(context, null);
    }

    public ActivityImageViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityImageViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Slides the button half of its width towards the right edge; alpha fades it too. */
    public void startFloatAnimate(boolean alpha) {
        if (floating) {
            return;
        }
        floating = true;
        animate().cancel();
        animate().translationX(getWidth() / 2f).alpha(alpha ? HIDDEN_ALPHA : 1f)
                .setDuration(ANIMATION_DURATION).start();
    }

    /** Brings the button back to its place, fully shown. */
    public void startResetFloatButton() {
        if (!floating) {
            return;
        }
        floating = false;
        animate().cancel();
        animate().translationX(0).alpha(1f).setDuration(ANIMATION_DURATION).start();
    }
}
