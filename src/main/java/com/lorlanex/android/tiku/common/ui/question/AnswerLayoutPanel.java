/*
 * A vertical LinearLayout: the shared constructor fixes the orientation, so any children added to
 * it stack from top to bottom.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The answer area under a question, its parts stacked.
 */
public class AnswerLayoutPanel extends LinearLayout {

    public AnswerLayoutPanel(Context context) {
        this(context, null);
    }

    public AnswerLayoutPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
