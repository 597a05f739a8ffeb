/*
 * A vertical LinearLayout for one printable option; both constructors end in the two-argument one,
 * so inflated and code-built views get the same orientation.
 */
package com.lorlanex.android.tiku.print.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One option of a question laid out for printing.
 */
public class PrintQuestionOptionView extends LinearLayout {

    public PrintQuestionOptionView(Context context) {
        this(context, null);
    }

    public PrintQuestionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
