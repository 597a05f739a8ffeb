package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The blanks of a fill-in question with their answers, shown in a solution.
 */
public class SolutionBlankPanel extends LinearLayout {

    public SolutionBlankPanel(Context context) {
        this(context, null);
    }

    public SolutionBlankPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
