/*
 * The constructor builds a vertical list of white text rows, one per menu item, inside a focusable
 * popup 200dp wide. showAtCenter shows it over the activity's window, and each row closes the
 * popup before running its action.
 */
package com.lorlanex.android.socialcircle.post.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils

/** A comment's action menu (copy, pin, share, delete) in the middle of the screen; a tap runs the item and closes it. */
class CommentActionPopup(private val activity: Activity, private val items: List<PopupMenuItem>) {

    private val popupWindow: PopupWindow

    init {
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        // This is 14dp in pixels; rows get twice that on the left and right.
        val padding = DensityUtils.dp2px(activity, 14f)
        for (item in items) {
            val text = TextView(activity)
            text.text = item.title
            text.textSize = 15f
            text.setTextColor(Color.parseColor("#333333"))
            text.setPadding(padding * 2, padding, padding * 2, padding)
            text.setOnClickListener {
                // popupWindow is only assigned after this loop, but the listener runs only on a
                // tap, after init has finished. The popup is already closed when the action runs.
                popupWindow.dismiss()
                item.action()
            }
            list.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The last argument makes the popup focusable, so it takes key input such as the back
        // press.
        popupWindow = PopupWindow(list, DensityUtils.dp2px(activity, 200f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Together with isOutsideTouchable, this transparent background lets a touch outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
    }

    fun showAtCenter() {
        popupWindow.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }
}
