/*
 * Builds a popup with a single text entry and shows it as a drop-down below the anchor. Tapping
 * the entry dismisses the popup before calling the listener, so the listener can open other
 * screens without the popup still on top.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** The assistant's "more" menu under its title: opens the collected answers. */
class AssistantMorePopup(context: Context) : PopupWindow(context) {

    interface OnItemClickListener {
        fun onCollectClick()
    }

    /**
     * Null until setOnItemClickListener is called; a tap before then only closes the popup.
     */
    private var listener: OnItemClickListener? = null

    init {
        val collect = TextView(context)
        collect.text = "我的收藏"
        collect.textSize = 15f
        collect.setTextColor(Color.parseColor("#333333"))
        collect.setPadding(40, 30, 40, 30)
        collect.setOnClickListener {
            dismiss()
            listener?.onCollectClick()
        }
        contentView = collect
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside or the back key close the
        // popup.
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable is set so that outside touches dismiss the popup on older platform
        // versions too.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
