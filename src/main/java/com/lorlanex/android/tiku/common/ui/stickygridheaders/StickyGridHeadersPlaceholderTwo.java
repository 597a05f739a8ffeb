/*
 * Empty final class with no fields, methods or behavior.
 */
package com.lorlanex.android.tiku.common.ui.stickygridheaders;

public final class StickyGridHeadersPlaceholderTwo {
}
