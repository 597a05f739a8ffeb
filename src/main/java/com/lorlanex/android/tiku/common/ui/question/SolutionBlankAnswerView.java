package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The right answers of a fill-in-the-blank question in its solution.
 */
public class SolutionBlankAnswerView extends LinearLayout {

    public SolutionBlankAnswerView(Context context) {
        this(context, null);
    }

    public SolutionBlankAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
