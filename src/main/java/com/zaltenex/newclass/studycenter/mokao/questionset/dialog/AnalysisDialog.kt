/*
 * Tells the user that a homework's deadline has passed and offers its analysis instead of
 * answering. The view is built on each show. 取消 only dismisses, while 查看解析 dismisses and then
 * opens the answer screen with the params' product, lesson, goods and product type and the
 * non-null question ids. The second constructor maps question-set params onto these analysis
 * params.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.utils.ToastUtils2
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.AnalysisParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams

/**
 * Shown for a homework whose deadline has passed: it can no longer be answered, only its analysis
 * viewed. 查看解析 opens the homework's questions with their analysis (open type 2).
 */
class AnalysisDialog(private val activity: Activity, private val params: AnalysisParams) : Dialog(activity) {

    /** A homework of a study plan: its paper stands for the lesson, its category for the product type. */
    constructor(activity: Activity, params: QuestionSetParams) : this(activity, AnalysisParams().apply {
        // A missing or non-numeric deadline becomes 0.
        deadline = params.deadline?.toLongOrNull() ?: 0L
        // productId is a long in the params; toInt keeps only its low 32 bits.
        productId = params.productId.toInt()
        lessonId = params.paperId
        goodsId = params.goodsId
        // Each element becomes a long id if it is a number, such as 12.0 giving 12, or a numeric
        // string; anything else maps to null and is skipped when the analysis opens.
        questionIds = params.questionList?.map { (it as? Number)?.toLong() ?: it?.toString()?.toLongOrNull() }
        productType = params.categoryId
    })

    override fun show() {
        setContentView(createContent())
        super.show()
    }

    private fun createContent(): LinearLayout {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // Padding here is in raw pixels, not dp.
        root.setPadding(48, 36, 48, 36)
        root.setBackgroundColor(Color.WHITE)
        root.addView(createText("作业已截止", 17f))
        root.addView(createText("已超过作业截止时间，不能再作答，可以查看解析", 14f))
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = createText("取消", 16f)
        cancel.setOnClickListener { dismiss() }
        val analysis = createText("查看解析", 16f)
        analysis.setTextColor(Color.parseColor("#2F7BFF"))
        analysis.setOnClickListener {
            dismiss()
            openAnalysis()
        }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(analysis, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        return root
    }

    private fun openAnalysis() {
        val questionIds = ArrayList<Long>()
        params.questionIds?.forEach { if (it != null) questionIds.add(it) }
        // With no usable id, for example a list holding only nulls, a toast asks the user to retry
        // and nothing opens.
        if (questionIds.isEmpty()) {
            ToastUtils2.show(activity, "进入解析失败，请重试")
            return
        }
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity, params.productId, params.lessonId, questionIds, 0L, 0, 2, 1,
            params.goodsId, params.productType
        )
    }

    private fun createText(text: String, sizeSp: Float): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setPadding(0, 24, 0, 12)
        return textView
    }
}
