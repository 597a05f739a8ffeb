package com.lorlanex.android.platform.model;

/**
 * How a dialog option is drawn.
 */
public final class DialogStyle {

    /** A plain option. */
    public static final int TYPE_NEUTRAL = 0;
    /** The highlighted, recommended option. */
    public static final int TYPE_TIKU_POSITIVE = 1;

    private DialogStyle() {
    }
}
