package com.lorlanex.android.tiku.ui.dayexercise.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question bank's wheel picker (daily exercise count, clock-in time).
 */
public class TikuWheelView extends com.contrarywind.view.WheelView {

    public TikuWheelView(Context context) {
        super(context);
    }

    public TikuWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
