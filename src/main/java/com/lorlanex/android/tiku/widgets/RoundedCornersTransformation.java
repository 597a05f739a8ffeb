package com.lorlanex.android.tiku.widgets;

import android.content.Context;

import com.lorlanex.android.platform.widgets.CornerPosition;

/**
 * The question bank's image transformation with rounded corners (all of them, or the top or
 * bottom ones), inset by a margin: the platform's {@link CornerPosition}.
 */
public class RoundedCornersTransformation extends CornerPosition {

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context, radius, margin);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerSide side) {
        super(context, radius, margin, side);
    }
}
