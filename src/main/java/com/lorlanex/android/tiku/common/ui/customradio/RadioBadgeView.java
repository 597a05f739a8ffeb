package com.lorlanex.android.tiku.common.ui.customradio;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bottom-tab button (a radio button in the tab group) with room for an unread badge.
 */
public class RadioBadgeView extends android.widget.RadioButton {

    public RadioBadgeView(Context context) {
        super(context);
    }

    public RadioBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
