package com.lorlanex.android.tiku.question.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.widgets.CommonDialogV1

/**
 * Message text is 16sp when the dialog has no title and 15sp when it has one.
 */
class TikuQuestionDialog(context: Context?) : CommonDialogV1(context) {

    var onCloseListener: View.OnClickListener? = null

    /** Shows a close mark over the dialog; it always dismisses, after onCloseListener. */
    var showCloseView = false

    private var hasTitle = false

    override fun setTitle(title: CharSequence?) {
        hasTitle = !TextUtils.isEmpty(title)
        super.setTitle(title)
    }

    fun setMiddleText(text: CharSequence?) {
        setButton(BUTTON_MIDDLE, text, null)
    }

    override fun setupView(): View {
        val root = super.setupView() as LinearLayout
        handleEmptyText(root)
        return root
    }

    private fun handleEmptyText(root: LinearLayout) {
        // The message is the text view after the title: 16sp without a title, 15sp with one.
        val messageIndex = if (hasTitle) 1 else 0
        val messageView = root.getChildAt(messageIndex) as? TextView
        if (messageView != null && root.childCount > messageIndex + 1) {
            messageView.textSize = if (hasTitle) 15f else 16f
        }

        // 没有任何按钮文字时隐藏 Button_view
        val buttonView = root.getChildAt(root.childCount - 1) as? ViewGroup
        if (buttonView != null && buttonView.childCount == 0) {
            buttonView.visibility = View.GONE
        }

        // 处理关闭按钮
        if (showCloseView) {
            val dialogCloseView = TextView(context)
            dialogCloseView.text = "×"
            dialogCloseView.gravity = Gravity.END
            // The close view always dismisses the dialog, even when onCloseListener is null. The
            // listener runs first, while the dialog is still showing.
            dialogCloseView.setOnClickListener { v ->
                onCloseListener?.onClick(v)
                dismiss()
            }
            root.addView(dialogCloseView, 0)
        }
    }

    class Builder(context: Context?) : CommonDialogV1.Builder(context) {

        /**
         * This override makes the builder return a TikuQuestionDialog, so its own layout and close
         * handling are used.
         */
        override fun createDialog(context: Context): TikuQuestionDialog {
            return TikuQuestionDialog(context)
        }
    }
}
