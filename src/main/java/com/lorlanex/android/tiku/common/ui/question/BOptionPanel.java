package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The shared options of a B-type (matching) question group.
 */
public class BOptionPanel extends LinearLayout {

    public BOptionPanel(Context context) {
        this(context, null);
    }

    public BOptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
