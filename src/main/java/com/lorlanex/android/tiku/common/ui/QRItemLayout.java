/*
 * A LinearLayout that stacks its children vertically; both constructors end in the two-argument
 * one, which sets the orientation.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One titled section of the QR-code solution page.
 */
public class QRItemLayout extends LinearLayout {

    public QRItemLayout(Context context) {
        this(context, null);
    }

    public QRItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
