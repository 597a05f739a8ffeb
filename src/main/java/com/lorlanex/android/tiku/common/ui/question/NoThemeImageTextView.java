package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An {@link ImageTextView} outside the question screens (a comment in the user's own list), in
 * the colours its layout gives it.
 */
public class NoThemeImageTextView extends ImageTextView {

    public NoThemeImageTextView(Context context) {
        super(context);
    }

    public NoThemeImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
