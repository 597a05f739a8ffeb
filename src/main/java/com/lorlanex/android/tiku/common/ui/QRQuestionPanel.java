package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The question opened from a scanned QR code: its statement and its answer area, stacked.
 */
public class QRQuestionPanel extends LinearLayout {

    public QRQuestionPanel(Context context) {
        this(context, null);
    }

    public QRQuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
