/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorlanex.android.tiku.adapter;

public final class ReservedAdapterA {
}
