package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The case material of a case question, above its sub-questions.
 */
public class CaseView extends LinearLayout {

    public CaseView(Context context) {
        this(context, null);
    }

    public CaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
