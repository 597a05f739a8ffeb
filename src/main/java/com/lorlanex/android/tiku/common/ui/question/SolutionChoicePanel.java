package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The options of a choice question with the right one marked, shown in a solution.
 */
public class SolutionChoicePanel extends LinearLayout {

    public SolutionChoicePanel(Context context) {
        this(context, null);
    }

    public SolutionChoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
