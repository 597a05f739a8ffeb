package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The header or footer band of a question-brushing rank list; it lays out the rows it holds.
 */
public class BrushListViewHeaderFooterView extends android.widget.LinearLayout {

    public BrushListViewHeaderFooterView(Context context) {
        super(context);
    }

    public BrushListViewHeaderFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
