package com.zaltenex.newclass.cspro.v2.memorycard.adapter

import android.content.Context
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog

/**
 * The outcome of a round of memory cards: [message] tells it; the user studies again or goes on.
 */
class MemoryCardDialog(
    private val context: Context,
    private val memoryCardResult: MemoryCardResult,
    private val onClickListener: OnDialogClickListener?,
) {

    class MemoryCardResult(
        val message: CharSequence,
        val totalCount: Int,
        val forgetCount: Int,
        val vogueCount: Int,
    )

    interface OnDialogClickListener {
        /** Study the cards (the ones not yet mastered) again. */
        fun onRestudy()

        /** Leave the cards as they are and go on. */
        fun onContinue()
    }

    fun show() {
        CSProV7Dialog.Builder(context)
            .setTitle("记忆卡学习结果")
            .setMessage(memoryCardResult.message)
            .setLeftButton("继续", CommonDialogV1.OnButtonClickListener { dialog, _ ->
                dialog.dismiss()
                onClickListener?.onContinue()
            })
            .setRightButton("重新学习", CommonDialogV1.OnButtonClickListener { dialog, _ ->
                dialog.dismiss()
                onClickListener?.onRestudy()
            })
            .show()
    }
}
