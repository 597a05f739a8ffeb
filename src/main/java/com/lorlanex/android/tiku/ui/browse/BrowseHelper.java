/*
 * Final class with an empty body and no members.
 */
package com.lorlanex.android.tiku.ui.browse;

public final class BrowseHelper {
}
