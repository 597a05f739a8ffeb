package com.lorlanex.android.tiku.print.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The options of a question on a printed paper, one row an option.
 */
public class PrintQuestionOptionPanel extends LinearLayout {

    public PrintQuestionOptionPanel(Context context) {
        this(context, null);
    }

    public PrintQuestionOptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
