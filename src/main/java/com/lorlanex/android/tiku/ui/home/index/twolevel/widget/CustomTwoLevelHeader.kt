/*
 * Two-level header subclass whose only addition is exposing the inherited open flag, mIsOpen, to
 * outside callers.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.header.TwoLevelHeader

class CustomTwoLevelHeader @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TwoLevelHeader(mContext, attrs) {

    fun isTwoLevelOpen(): Boolean = mIsOpen
}
