package com.lorlanex.android.tiku.ui.report.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a report's answering-behaviour figures; it lays out the figures it holds.
 */
public class ReportStatView extends LinearLayout {

    public ReportStatView(Context context) {
        super(context);
    }

    public ReportStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
