package com.lorlanex.android.base.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout

/** A tab layout whose tabs may be custom [TabItemView]s. */
open class CustomSettingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Text colours for a tab: [selectedColor] when selected, [defaultColor] otherwise. */
        @JvmStatic
        fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            return ColorStateList(states, intArrayOf(selectedColor, defaultColor))
        }
    }
}
