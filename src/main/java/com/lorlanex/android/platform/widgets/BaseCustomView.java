package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the platform's self-drawn views: a plain View that subclasses draw in onDraw.
 */
public class BaseCustomView extends View {

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
