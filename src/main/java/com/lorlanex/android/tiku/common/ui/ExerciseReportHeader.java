package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header band of an exercise report's list; it lays out the summary rows it holds.
 */
public class ExerciseReportHeader extends LinearLayout {

    public ExerciseReportHeader(Context context) {
        super(context);
    }

    public ExerciseReportHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
