/*
 * Holds two private integer type constants, 1 and 2, visible only inside this class.
 */
package com.lorlanex.android.tiku.ui.material;

public final class MaterialConstants {

    private static final int TYPE_ONE = 1;

    private static final int TYPE_TWO = 2;
}
