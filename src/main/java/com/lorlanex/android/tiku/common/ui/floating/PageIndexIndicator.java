package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page number of a photo preview pager, such as 2/5.
 */
public class PageIndexIndicator extends android.widget.TextView {

    public PageIndexIndicator(Context context) {
        super(context);
    }

    public PageIndexIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
