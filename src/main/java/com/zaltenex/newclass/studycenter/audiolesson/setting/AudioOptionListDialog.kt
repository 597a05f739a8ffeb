/*
 * Builds a bottom dialog of option rows from four hooks that subclasses implement. onCreate calls
 * getTitle, getOptions and getSelectedIndex once, so the rows show the state at that moment. Later
 * changes need setTitleText or a new dialog. Tapping a row only calls onOptionClick, so each
 * subclass decides whether to dismiss. The close row always dismisses.
 */
package com.zaltenex.newclass.studycenter.audiolesson.setting

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlanex.android.platform.widgets.BaseBottomDialog

/**
 * The audio player's bottom option lists (speed, timer, teacher, play list): a title, one row per
 * option with the chosen one marked, and a close row. Subclasses give the rows and what a tap does.
 */
abstract class AudioOptionListDialog(context: Context) : BaseBottomDialog(context) {
    /**
     * Null until onCreate runs, so setTitleText does nothing before then.
     */
    private var titleView: TextView? = null

    protected abstract fun getTitle(): String

    protected abstract fun getOptions(): List<String>

    protected abstract fun getSelectedIndex(): Int

    protected abstract fun onOptionClick(index: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        titleView = createRow(getTitle(), false).also { content.addView(it) }
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        // getSelectedIndex is called for each row; -1 or an index out of range marks no row.
        getOptions().forEachIndexed { index, text ->
            val row = createRow(text, index == getSelectedIndex())
            // The dialog is not dismissed here.
            row.setOnClickListener { onOptionClick(index) }
            list.addView(row)
        }
        val scroll = ScrollView(context)
        scroll.addView(list)
        // Height 0 with weight 1 lets a long list scroll while the title and close row stay
        // visible.
        content.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val close = createRow("关闭", false)
        close.setOnClickListener { dismiss() }
        content.addView(close)
        setContentView(content)
        // Full width; the height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows a new title, e.g. the time left of a running timer. */
    protected fun setTitleText(text: String) {
        titleView?.text = text
    }

    private fun createRow(text: String, selected: Boolean): TextView {
        val row = TextView(context)
        row.text = text
        row.gravity = Gravity.CENTER
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // The selected row is shown blue, the others dark grey.
        row.setTextColor(if (selected) Color.parseColor("#2F7BFF") else Color.parseColor("#333333"))
        row.isSelected = selected
        // 14dp turned into pixels, e.g. a density of 3 gives 42 px on each side.
        val padding = (14 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        return row
    }
}
