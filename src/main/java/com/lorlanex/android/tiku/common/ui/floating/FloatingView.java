package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view floating over the page on a dimmed backdrop: appear() shows it, a tap on the backdrop
 * (outside the content) or disappear() hides it, and the listener hears each change.
 */
public class FloatingView extends FrameLayout {

    public interface OnFloatingChangedLister {
        void onChange(boolean isShow);
    }

    private OnFloatingChangedLister onFloatingChangedLister;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disappear();
            }
        });
    }

    public void setOnFloatingChangedLister(OnFloatingChangedLister lister) {
        onFloatingChangedLister = lister;
    }

    public FloatingView appear() {
        setVisibility(VISIBLE);
        if (onFloatingChangedLister != null) {
            onFloatingChangedLister.onChange(true);
        }
        return this;
    }

    public void disappear() {
        setVisibility(GONE);
        if (onFloatingChangedLister != null) {
            onFloatingChangedLister.onChange(false);
        }
    }
}
