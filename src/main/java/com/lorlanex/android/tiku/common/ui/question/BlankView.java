package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field in which a fill-in-the-blank answer is written.
 */
public class BlankView extends EditText {

    public BlankView(Context context) {
        this(context, null);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
