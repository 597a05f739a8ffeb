/*
 * Final class with no members, holding no state or behaviour.
 */
package com.lorlanex.android.tiku.common.base;

public final class PlaceholderE {
}
