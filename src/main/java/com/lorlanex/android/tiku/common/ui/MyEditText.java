/*
 * Adds nothing to the platform EditText: both constructors pass straight through, so it behaves
 * exactly like one.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text input field.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
