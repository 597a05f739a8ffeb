package com.lorlanex.android.tiku.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question bank's tab strip: the platform's {@link com.lorlanex.android.platform.widgets.tabLayout.TabLayout}
 * under the name the question bank's layouts use.
 */
public class TabLayout extends com.lorlanex.android.platform.widgets.tabLayout.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
