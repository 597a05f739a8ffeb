/*
 * Builds a rules sheet in code rather than from a layout: a white vertical column with 16dp
 * padding, holding a title, one rule line and a button that dismisses the sheet. The popup is
 * focusable and touchable outside. It has a transparent background drawable, so touches outside
 * the sheet can close it. showAtBottom pins it to the bottom of the activity's window.
 */
package com.lorlanex.android.socialcircle.activerank.rules

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils

/** The sheet explaining how the active ranking of rule type [ruleType] is counted. */
class RankRulePopWindow(private val activity: Activity, private val ruleType: Int) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val padding = DensityUtils.dp2px(activity, 16f)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(activity).apply { text = "活跃排行榜规则" })
        content.addView(TextView(activity).apply {
            // ruleType 1 gives the monthly wording. Any other value, such as 0 or 2, gives the
            // weekly wording.
            text = if (ruleType == 1) "按本月在圈子内获得的活跃分排名" else "按本周在圈子内获得的活跃分排名"
        })
        content.addView(TextView(activity).apply {
            text = "知道了"
            setOnClickListener { dismiss() }
        })
        contentView = content
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showAtBottom() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
