/*
 * Declares an empty final class with no constants or members.
 */
package com.lorlanex.android.tiku.adapter;

public final class AdapterConstants {
}
