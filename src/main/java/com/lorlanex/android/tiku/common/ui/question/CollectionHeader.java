package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header of the collected-questions screen; it lays out the title bar views it holds.
 */
public class CollectionHeader extends FrameLayout {

    public CollectionHeader(Context context) {
        super(context);
    }

    public CollectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
