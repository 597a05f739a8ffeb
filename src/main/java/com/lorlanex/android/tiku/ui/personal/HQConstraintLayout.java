/*
 * When attached, the layout looks among its siblings for the first NestedScrollView or ScrollView
 * and listens to its scrolling. Each scroll compares the scroll offset with this layout's own
 * height. The listener hears only changes, and because shown starts null, the first scroll always
 * reports. With no ViewGroup parent or no scroll sibling, nothing is wired.
 */
package com.lorlanex.android.tiku.ui.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * A page's top bar over a scrolling page: it watches the scroll view beside it and tells its
 * listener when the page has scrolled past the bar's height (show the bar) or back (hide it).
 */
public class HQConstraintLayout extends ConstraintLayout {

    public interface OnTopBarShowListener {
        void onTopBarShow(boolean show);
    }

    private OnTopBarShowListener onTopBarShowListener;
    /**
     * Boxed so that null can mean no state has been reported yet.
     */
    private Boolean shown;

    public HQConstraintLayout(Context context) {
        this(context, null);
    }

    public HQConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HQConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTopBarShowListener(OnTopBarShowListener onTopBarShowListener) {
        this.onTopBarShowListener = onTopBarShowListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollView || child instanceof ScrollView) {
                // View.setOnScrollChangeListener needs API 23, and it replaces any scroll listener
                // already set on that view.
                child.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onPageScrolled(scrollY));
                break;
            }
        }
    }

    private void onPageScrolled(int scrollY) {
        // For a bar 56 px high, scrollY 57 reports show, and scrolling back to 56 reports hide.
        boolean show = scrollY > getHeight();
        if (shown == null || shown != show) {
            shown = show;
            if (onTopBarShowListener != null) {
                onTopBarShowListener.onTopBarShow(show);
            }
        }
    }
}
