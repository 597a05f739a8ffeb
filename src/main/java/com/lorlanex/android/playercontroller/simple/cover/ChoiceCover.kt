package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import playerbase.receiver.BaseCover

/**
 * A column of choices at the right of the picture; a tap writes the chosen value into the group
 * value under [valueKey], which the page listens to.
 */
abstract class ChoiceCover(context: Context?) : BaseCover(context) {

    protected abstract val valueKey: String

    /** The labels shown, each with the value it writes. */
    protected abstract fun choices(): List<Pair<String, Any>>

    override fun onCreateCoverView(context: Context?): View {
        val layout = FrameLayout(context!!)
        layout.setBackgroundColor(0x99000000.toInt())
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        for ((label, value) in choices()) {
            val item = TextView(context)
            item.text = label
            item.setTextColor(Color.WHITE)
            item.setPadding(40, 20, 40, 20)
            item.setOnClickListener { groupValue.putObject(valueKey, value) }
            column.addView(item)
        }
        layout.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))
        return layout
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int = levelHigh(2)
}
