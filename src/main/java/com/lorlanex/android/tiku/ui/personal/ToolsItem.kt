/*
 * Holds one tools entry, made of an id, a drawable and a title, with type and iconRes simply
 * exposing id and drawableResId under other names.
 */
package com.lorlanex.android.tiku.ui.personal

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ToolsItem(
    val id:Int,
    @DrawableRes val drawableResId: Int,
	val title: String
) {
    val type: Int get() = id
    val iconRes: Int get() = drawableResId
}
