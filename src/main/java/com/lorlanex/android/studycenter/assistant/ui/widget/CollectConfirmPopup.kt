/*
 * Lays out a message and a coloured action in one horizontal row and shows it as a drop-down under
 * the anchor. Tapping the action dismisses the popup and then calls the listener's onConfirm.
 * Tapping outside or pressing back only dismisses it, with no callback.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** Asks, under the assistant's top bar, whether to look at the collected answers before leaving. */
class CollectConfirmPopup(context: Context) : PopupWindow(context) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Null until setListener is called; tapping the action then only closes the popup.
     */
    private var listener: OnConfirmListener? = null

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        // Padding values here are raw pixels, not dp.
        content.setPadding(40, 24, 24, 24)
        val message = TextView(context)
        message.text = "回答已收藏，可在我的收藏中查看"
        message.textSize = 14f
        message.setTextColor(Color.parseColor("#333333"))
        content.addView(message)
        val confirm = TextView(context)
        confirm.text = "去查看"
        confirm.textSize = 14f
        confirm.setTextColor(Color.parseColor("#2E7CF6"))
        // Left padding separates the action from the message before it.
        confirm.setPadding(30, 0, 0, 0)
        confirm.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        content.addView(confirm)
        contentView = content
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with the outside-touch flag, this lets a tap outside or the back key dismiss
        // the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
