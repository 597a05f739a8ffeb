/* Stand-in for AndroidX core-ktx's String.toColorInt: Color.parseColor. */
@file:JvmName("ColorKt")

package androidx.core.graphics

import android.graphics.Color

public inline fun String.toColorInt(): Int = Color.parseColor(this)
