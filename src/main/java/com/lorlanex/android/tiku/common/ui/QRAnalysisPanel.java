package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The analysis of a question opened from a scanned QR code: its parts stacked top to bottom.
 */
public class QRAnalysisPanel extends LinearLayout {

    public QRAnalysisPanel(Context context) {
        this(context, null);
    }

    public QRAnalysisPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
