package com.zaltenex.newclass.cspro.task.v2

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that can walk the user through some of its rows, one tip after another. */
class GuideRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface OnGuideCompleteListener {
        fun onGuideComplete()
    }

    /** Scrolls to each item's row and shows its tip; the listener hears when the last one is closed. */
    fun showGuide(items: List<GuideItem>, listener: OnGuideCompleteListener?) {
        showStep(items, 0, listener)
    }

    private fun showStep(items: List<GuideItem>, index: Int, listener: OnGuideCompleteListener?) {
        if (index >= items.size) {
            listener?.onGuideComplete()
            return
        }
        val item = items[index]
        scrollToPosition(item.position)
        AlertDialog.Builder(context)
            .setMessage(item.tip)
            .setPositiveButton(if (index == items.size - 1) "我知道了" else "下一步", null)
            .setOnDismissListener { showStep(items, index + 1, listener) }
            .show()
    }
}
