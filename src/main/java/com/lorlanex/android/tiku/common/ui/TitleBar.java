/*
 * Extends the platform title bar only to change the type seen by the right-click callback.
 * setOnRightClickListener wraps a listener of this class's own interface in the platform one, so
 * callers receive this subclass and need no cast.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The question-bank screens' header: the platform title bar, whose right-click callback gets
 * this title bar.
 */
public class TitleBar extends com.lorlanex.android.platform.widgets.TitleBar {

    public interface OnRightClickListener {
        void onRightClick(View view, TitleBar titleBar);
    }

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null listener is passed on as null rather than wrapped, so no wrapper ever calls through a
     * null reference.
     */
    public void setOnRightClickListener(final OnRightClickListener listener) {
        super.setOnRightClickListener(listener == null ? null
                : new com.lorlanex.android.platform.widgets.TitleBar.OnRightClickListener() {
                    @Override
                    public void onRightClick(View view, com.lorlanex.android.platform.widgets.TitleBar titleBar) {
                        // The platform title bar passed in is ignored; TitleBar.this is handed on
                        // instead.
                        listener.onRightClick(view, TitleBar.this);
                    }
                });
    }
}
