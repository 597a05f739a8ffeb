package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The sign-in pages' input row: a vertical box around an input field and its hint. */
public class HqTextInputLayout extends LinearLayout {

    public HqTextInputLayout(Context context) {
        this(context, null);
    }

    public HqTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
