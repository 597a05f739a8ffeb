/*
 * A Spinner subclass that adds no behaviour. Each constructor passes straight to the matching
 * Spinner constructor, so it inflates and acts as a stock Spinner.
 */
package com.lorlanex.android.tiku.widgets.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The drop-down chooser of the registration form.
 */
public class SpinnerView extends Spinner {

    public SpinnerView(Context context) {
        super(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
