package com.zaltenex.newclass.cspro.viewmodel

/** A section header of the CSPro plan list, inset by 16dp on both sides unless told otherwise. */
class SectionTitleViewModel(val title: String?, private val horizontalMargin: Boolean = true) {
    fun hasHorizontalMargin(): Boolean = horizontalMargin
}
