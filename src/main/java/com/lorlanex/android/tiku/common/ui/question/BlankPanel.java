package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The fill-in-the-blank answers of a question, one row a blank.
 */
public class BlankPanel extends LinearLayout {

    public BlankPanel(Context context) {
        this(context, null);
    }

    public BlankPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
