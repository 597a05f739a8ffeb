package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.widgets.BaseImageTextView;

/**
 * Question text that may hold pictures among its words (an analysis, a comment).
 */
public class ImageTextView extends BaseImageTextView {

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
