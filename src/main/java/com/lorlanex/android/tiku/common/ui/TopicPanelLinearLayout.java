package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The topic (question body) part of a question panel, its parts stacked.
 */
public class TopicPanelLinearLayout extends LinearLayout {

    public TopicPanelLinearLayout(Context context) {
        this(context, null);
    }

    public TopicPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
