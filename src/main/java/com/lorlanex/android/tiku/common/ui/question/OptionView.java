/*
 * A vertical LinearLayout for one option of a choice question; its constructors only set the
 * orientation, so its rows are added from outside.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One option of a choice question.
 */
public class OptionView extends LinearLayout {

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
