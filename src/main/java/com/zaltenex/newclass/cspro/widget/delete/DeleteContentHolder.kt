package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The content of a CSProDeleteBaseDialog: builds its view, and the dialog it sits in closes on a choice. */
abstract class DeleteContentHolder {
    abstract fun createView(dialog: CSProDeleteBaseDialog): View

    protected fun dp(context: Context, value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    /** A vertical column with the message and, when there is one, the smaller tip under it. */
    protected fun createColumn(context: Context, message: String?, tip: String?): LinearLayout {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(dp(context, 24), dp(context, 24), dp(context, 24), dp(context, 16))
        val messageView = TextView(context)
        messageView.gravity = Gravity.CENTER
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        messageView.text = message
        column.addView(messageView)
        if (!tip.isNullOrEmpty()) {
            val tipView = TextView(context)
            tipView.gravity = Gravity.CENTER
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tipView.text = tip
            column.addView(tipView)
        }
        return column
    }

    /** A button that closes the dialog, then runs its action. */
    protected fun addButton(dialog: CSProDeleteBaseDialog, parent: LinearLayout, text: String?, action: (() -> Unit)?) {
        val button = Button(parent.context)
        button.text = text
        button.setOnClickListener {
            dialog.dismiss()
            action?.invoke()
        }
        parent.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
}
