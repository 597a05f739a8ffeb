/*
 * Keeps one open/closed flag for a title, its arrow image and an optional DropDownFilterView.
 * toggle flips the flag and brings all three in line with it, while the icon setters mostly just
 * store resource ids until then.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

/**
 * A page title that opens a drop-down panel: each toggle opens or closes the bound panel and shows
 * the checked or normal arrow beside the title.
 */
class CheckTitleMenu(
    private val context: Context,
    private val titleView: TextView,
    private val arrowView: ImageView
) {
    var isChecked = false
        private set
    private var checkedIcon = 0
    private var normalIcon = 0
    private var filterView: DropDownFilterView? = null

    fun setCheckedArrowRes(resId: Int) {
        setCheckedIcon(resId)
    }

    fun setNormalArrowRes(resId: Int) {
        setNormalIcon(resId)
    }

    fun setCheckedIcon(resId: Int) {
        checkedIcon = resId
    }

    fun setNormalIcon(resId: Int) {
        normalIcon = resId
        // The normal icon is shown at once only while the menu is closed. The checked icon waits
        // for the next toggle.
        if (!isChecked) {
            arrowView.setImageResource(resId)
        }
    }

    fun bindFilterView(filterView: DropDownFilterView) {
        this.filterView = filterView
    }

    fun toggle() {
        isChecked = !isChecked
        val icon = if (isChecked) checkedIcon else normalIcon
        // An id of 0 means unset, so the arrow keeps its current image.
        if (icon != 0) {
            arrowView.setImageResource(icon)
        }
        titleView.isSelected = isChecked
        // Without a bound panel, only the arrow and the title change.
        if (isChecked) {
            filterView?.show()
        } else {
            filterView?.hide()
        }
    }
}
