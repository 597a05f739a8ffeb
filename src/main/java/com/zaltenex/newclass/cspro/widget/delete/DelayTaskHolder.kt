/*
 * Builds the dialog content from values set beforehand. createView reads the message, tip, button
 * status and click actions only when the dialog creates its view, so the setters must run before
 * that. The column comes from the base holder's createColumn and the buttons from its addButton.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.view.View
import android.widget.LinearLayout

/** Delayed-task notice: a message, an optional tip and one (centre) or two (left, right) buttons. */
class DelayTaskHolder : DeleteContentHolder() {

    /** type 1 shows the centre button, type 2 the left and right ones; null texts fall back to 确定. */
    class DelayTaskButtonStatus(
        val type: Int,
        val centerText: String?,
        val leftText: String?,
        val rightText: String?
    )

    private var btStatus: DelayTaskButtonStatus? = null
    private var message: String? = null
    private var tipMsg: String? = null
    private var centerBtClick: (() -> Unit)? = null
    private var leftBtClick: (() -> Unit)? = null
    private var rightBtClick: (() -> Unit)? = null

    fun setBtStatus(status: DelayTaskButtonStatus) {
        btStatus = status
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setTipMsg(tipMsg: String?) {
        this.tipMsg = tipMsg
    }

    fun setCenterBtClick(click: () -> Unit) {
        centerBtClick = click
    }

    fun setLeftBtClick(click: () -> Unit) {
        leftBtClick = click
    }

    fun setRightBtClick(click: () -> Unit) {
        rightBtClick = click
    }

    override fun createView(dialog: CSProDeleteBaseDialog): View {
        val column = createColumn(dialog.context, message, tipMsg)
        val buttons = LinearLayout(dialog.context)
        val status = btStatus
        // Only type 2 gives two buttons; type 1, any other type, or no status at all gives the
        // centre one.
        if (status != null && status.type == 2) {
            // The side labels fall back only when null, so an empty text stays empty.
            addButton(dialog, buttons, status.leftText ?: "确定", leftBtClick)
            addButton(dialog, buttons, status.rightText ?: "确定", rightBtClick)
        } else {
            // The centre label also falls back when empty: a centerText of "" or null both show
            // the default.
            addButton(dialog, buttons, status?.centerText.takeUnless { it.isNullOrEmpty() } ?: "确定", centerBtClick)
        }
        column.addView(buttons)
        return column
    }
}
