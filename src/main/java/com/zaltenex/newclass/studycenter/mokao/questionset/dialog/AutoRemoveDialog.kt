/*
 * Lets the user pick a question source, an answering period and, unless the dialog is for the
 * collection, the auto-remove rule, each as a row of radio buttons. The view is built on each show
 * from the constructor's values. Confirm dismisses, then passes the listener the chosen source and
 * period indexes and an auto-remove bean. The indexes follow the option order, so 0 stands for 全部
 * in both rows.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean

/**
 * The wrong-question (or collection) set's settings: which questions the pages list, by source
 * and by the period they were answered in, and, for wrong questions, whether a question leaves the
 * set after it is answered right a number of times. Confirm hands the choice to the listener.
 */
class AutoRemoveDialog(
    context: Context,
    private val isCollection: Boolean,
    private val sourceType: Int,
    private val cycleType: Int,
    private val autoRemoveOpenBean: AutoRemoveOpenBean?
) : Dialog(context) {

    interface OnConfirmListener {
        fun onConfirmClick(newSourceType: Int, newCycleType: Int, autoRemoveOpenBean: AutoRemoveOpenBean?)
    }

    /**
     * Null until set; confirming without a listener only dismisses.
     */
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }

    override fun show() {
        setContentView(createContent())
        super.show()
    }

    private fun createContent(): LinearLayout {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(48, 36, 48, 36)
        root.setBackgroundColor(Color.WHITE)
        root.addView(createText(if (isCollection) "收藏设置" else "错题设置", 17f))
        root.addView(createText("题目来源", 14f))
        val sourceGroup = createGroup(arrayOf("全部", "练习", "作业"), sourceType)
        root.addView(sourceGroup)
        root.addView(createText("做题时间", 14f))
        val cycleGroup = createGroup(arrayOf("全部", "近7天", "近30天"), cycleType)
        root.addView(cycleGroup)
        var timesGroup: RadioGroup? = null
        if (!isCollection) {
            root.addView(createText("答对后自动移除", 14f))
            // Only an open bean preselects a count, with rightTimes clamped to 1 to 3: 5 shows
            // 答对3次 and a missing count shows 答对1次. Otherwise 不移除 is checked.
            val open = autoRemoveOpenBean?.isOpen == true
            // Option 0 is off; options 1 to 3 remove a question after that many right answers.
            timesGroup = createGroup(arrayOf("不移除", "答对1次", "答对2次", "答对3次"),
                if (open) (autoRemoveOpenBean?.rightTimes ?: 1).coerceIn(1, 3) else 0)
            root.addView(timesGroup)
        }
        val confirm = createText("确定", 16f)
        confirm.gravity = Gravity.CENTER
        confirm.setTextColor(Color.parseColor("#2F7BFF"))
        confirm.setOnClickListener {
            // For the collection the incoming bean goes back unchanged, possibly null.
            val bean = if (timesGroup == null) autoRemoveOpenBean else {
                // The checked button's position in its group: 0 for 不移除, 1 to 3 for the counts.
                val times = timesGroup.indexOfChild(timesGroup.findViewById(timesGroup.checkedRadioButtonId))
                // A count above 0 passes 1 with that count; 不移除 passes 2 and keeps the old
                // rightTimes, or 0. The uid carries over, or is 0.
                AutoRemoveOpenBean(autoRemoveOpenBean?.uid ?: 0L, if (times > 0) 1 else 2,
                    if (times > 0) times else autoRemoveOpenBean?.rightTimes ?: 0)
            }
            dismiss()
            onConfirmListener?.onConfirmClick(
                sourceGroup.indexOfChild(sourceGroup.findViewById(sourceGroup.checkedRadioButtonId)),
                cycleGroup.indexOfChild(cycleGroup.findViewById(cycleGroup.checkedRadioButtonId)),
                bean
            )
        }
        root.addView(confirm)
        return root
    }

    private fun createText(text: String, sizeSp: Float): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setPadding(0, 24, 0, 12)
        return textView
    }

    /** One choice per option; the checked option's index is the chosen value. */
    private fun createGroup(options: Array<String>, checkedIndex: Int): RadioGroup {
        val group = RadioGroup(context)
        group.orientation = RadioGroup.HORIZONTAL
        options.forEachIndexed { index, option ->
            val button = RadioButton(context)
            // Each id is its index plus one, so the checked id finds its button and indexOfChild
            // gives the index back; ids repeat across groups, so each lookup goes through its own
            // group.
            button.id = index + 1
            button.text = option
            group.addView(button)
        }
        // An out-of-range index is clamped, so 7 checks the last option and -1 checks the first.
        group.check(checkedIndex.coerceIn(0, options.size - 1) + 1)
        return group
    }
}
