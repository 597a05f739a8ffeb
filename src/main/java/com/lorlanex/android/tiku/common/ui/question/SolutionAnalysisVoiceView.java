/*
 * A vertical LinearLayout for the spoken analysis in a solution; its constructors only set the
 * orientation, so its children are added from outside.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The spoken analysis of a question in its solution.
 */
public class SolutionAnalysisVoiceView extends LinearLayout {

    public SolutionAnalysisVoiceView(Context context) {
        this(context, null);
    }

    public SolutionAnalysisVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
