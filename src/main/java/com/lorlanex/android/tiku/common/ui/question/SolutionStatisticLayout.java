/*
 * A vertical LinearLayout for a question's answer statistics in a solution; its constructors only
 * set the orientation, so its content comes from outside.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The answer statistics of a question in its solution.
 */
public class SolutionStatisticLayout extends LinearLayout {

    public SolutionStatisticLayout(Context context) {
        this(context, null);
    }

    public SolutionStatisticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
