/*
 * A horizontal, centred tab built in code from two TextViews: the title, and a red tip text that
 * stays gone until setShowMakeUpTips(true). setSelect switches the title between bold dark grey
 * and normal light grey. Builder sets the title and selects only the tab at position 0, so
 * setSelect has to be called on each tab as the selection moves.
 */
package com.zaltenex.newclass.download.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A category tab of the CSPro home: its title, bold when selected, and the make-up tip. */
class CSProHomeTabItemView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)
    private val makeUpTipsView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(titleView)
        makeUpTipsView.text = "补"
        makeUpTipsView.setTextColor(Color.RED)
        // GONE, not INVISIBLE, so the hidden tip takes no room and the title stays centred.
        makeUpTipsView.visibility = GONE
        addView(makeUpTipsView)
    }

    fun setShowMakeUpTips(show: Boolean) {
        makeUpTipsView.visibility = if (show) VISIBLE else GONE
    }

    fun setSelect(selected: Boolean) {
        titleView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        titleView.setTextColor(if (selected) Color.parseColor("#333333") else Color.parseColor("#999999"))
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        /** Builds the tab at the given position; the first one starts selected. */
        fun build(position: Int): CSProHomeTabItemView {
            val view = CSProHomeTabItemView(context)
            // Builder can set the private titleView because a nested class sees its outer class's
            // private members.
            view.titleView.text = title
            view.setSelect(position == 0)
            return view
        }
    }
}
