/*
 * A ConstraintLayout subclass whose three constructors only pass their arguments to the base
 * class. It therefore lays out and draws exactly as ConstraintLayout does.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout used as a header card background.
 */
public class MissAngleConstraintLayout extends ConstraintLayout {

    public MissAngleConstraintLayout(Context context) {
        super(context);
    }

    public MissAngleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MissAngleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
