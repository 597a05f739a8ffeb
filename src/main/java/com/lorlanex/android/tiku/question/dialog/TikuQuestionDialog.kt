/*
 * Question-bank variant of CommonDialogV1 that uses its own layout and adjusts the views after the
 * shared setup. handleEmptyText sizes the message text by whether a title exists, hides the button
 * row when no button text is set, applies the message gravity and wires an optional close button.
 * The nested Builder creates this subclass and copies the builder parameters onto it.
 */
package com.lorlanex.android.tiku.question.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.android.tiku.fireman.R as AppR

class TikuQuestionDialog(context: Context?) : CommonDialogV1(context) {

    /**
     * Called before the dialog dismisses itself when the close view is tapped.
     */
    var onCloseListener: View.OnClickListener? = null

    override fun getLayoutResId(): Int {
        return AppR.layout.dialog_tiku_question
    }

    override fun handleEmptyText() {
        if (mMessageTv != null) {
            // Without a title the message is the main text and gets 16sp; with a title it drops to
            // 15sp.
            if (TextUtils.isEmpty(mTitle)) {
                mMessageTv.textSize = 16f
            } else {
                mMessageTv.textSize = 15f
            }
        }

        // 没有任何按钮文字时隐藏 Button_view
        if (TextUtils.isEmpty(mLeftText)
            && TextUtils.isEmpty(mRightText)
            && TextUtils.isEmpty(mMiddleText)
        ) {
            // Only when left, right and middle texts are all empty; any single text keeps the row
            // visible.
            findViewById<View>(AppR.id.button_view).visibility = View.GONE
        }

        val messageGravity = messageGravity
        if (messageGravity != null) {
            // The stored gravity value is converted to an int and used directly as the TextView
            // gravity.
            val gravityColor = messageGravity.toInt()
            val msgTxt = findViewById<TextView>(AppR.id.message_text)
            if (msgTxt != null) {
                msgTxt.gravity = gravityColor
            }
        }

        // 处理关闭按钮
        val dialogCloseView = findViewById<View>(AppR.id.dialog_close_view)
        if (dialogCloseView != null) {
            if (showCloseView) {
                // 显示关闭按钮
                dialogCloseView.visibility = View.VISIBLE
            } else {
                dialogCloseView.visibility = View.GONE
            }
            // The listener runs first, then the dialog always dismisses, even with no listener
            // set.
            dialogCloseView.setOnClickListener { v ->
                onCloseListener?.onClick(v)
                dismiss()
            }
        }
    }

    override fun setupView() {
        super.setupView()
    }

    class Builder : CommonDialogV1.Builder {

        constructor(context: Context?) : super(context)

        override fun create(): TikuQuestionDialog {
            val dialog = createDialog(P.mContext)
            P.apply(dialog)
            // Touch-outside cancelling is switched on only for cancelable dialogs and never
            // switched on when not cancelable.
            dialog.setCancelable(P.mCancelable)
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true)
            }
            return dialog
        }

        override fun createDialog(context: Context): TikuQuestionDialog {
            return TikuQuestionDialog(context)
        }
    }
}
