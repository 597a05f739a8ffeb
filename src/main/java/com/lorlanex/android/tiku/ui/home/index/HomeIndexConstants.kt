/*
 * Holds two file-private integer constants whose values are one and two.
 */
package com.lorlanex.android.tiku.ui.home.index

private const val VALUE_ONE: Int = 1
private const val VALUE_TWO: Int = 2
