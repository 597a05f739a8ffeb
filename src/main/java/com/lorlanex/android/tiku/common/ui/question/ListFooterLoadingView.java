package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The loading row at the foot of a list while its next page loads; it lays out the progress
 * and text it holds.
 */
public class ListFooterLoadingView extends LinearLayout {

    public ListFooterLoadingView(Context context) {
        super(context);
    }

    public ListFooterLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
