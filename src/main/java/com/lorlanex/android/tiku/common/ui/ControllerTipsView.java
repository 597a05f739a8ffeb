package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The one-line tip a video controller shows over the picture (seek position, speed).
 */
public class ControllerTipsView extends android.widget.TextView {

    public ControllerTipsView(Context context) {
        super(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
