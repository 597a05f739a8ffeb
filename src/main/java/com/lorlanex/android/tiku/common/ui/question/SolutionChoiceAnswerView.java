package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The right answer and the user's answer of a choice question in its solution.
 */
public class SolutionChoiceAnswerView extends LinearLayout {

    public SolutionChoiceAnswerView(Context context) {
        this(context, null);
    }

    public SolutionChoiceAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
