package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The password row of the sign-up form: the field and its show/hide switch, side by side.
 */
public class PasswordLayout extends android.widget.LinearLayout {

    public PasswordLayout(Context context) {
        super(context);
    }

    public PasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
