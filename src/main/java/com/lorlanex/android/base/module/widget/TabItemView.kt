package com.lorlanex.android.base.module.widget

import android.content.res.ColorStateList

/** A custom tab view: it takes the tab layout's text colours and follows its selected state. */
interface TabItemView {
    fun setTabTextColor(currentTabTextColors: ColorStateList)

    fun setSelected(selected: Boolean)
}
