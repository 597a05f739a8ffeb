package com.lorlanex.android.tiku.print.question

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper

/**
 * One wrong question in the print selection list: its type, stem and each topic's options, as
 * they will appear in the PDF. With interceptTouchEvent set, touches go to the panel itself so a
 * tap anywhere selects the row.
 */
class PrintQuestionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var interceptTouchEvent = false

    private val typeText = TextView(context)
    private val contentText = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.WHITE)
        typeText.setTextColor(Color.parseColor("#226BF0"))
        contentText.setTextColor(Color.parseColor("#333333"))
        addView(typeText)
        addView(contentText)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptTouchEvent || super.onInterceptTouchEvent(ev)
    }

    /** Shows the question of wrapper; listener is told nothing yet and may be null. */
    fun bindQuestion(wrapper: QuestionWrapper?, listener: Any?) {
        val question = wrapper?.question ?: return
        typeText.text = question.getQuestionTypeString()
        val text = StringBuilder(plainText(question.getSafeContent()))
        question.getTopics()?.forEach { topic ->
            val topicText = plainText(topic.safeContent)
            if (topicText.isNotEmpty()) {
                text.append('\n').append(topicText)
            }
            topic.optionList?.forEach { option ->
                text.append('\n').append(option.seq).append(". ").append(plainText(option.content))
            }
        }
        contentText.text = text
    }

    private fun plainText(html: String?): String =
        if (html.isNullOrEmpty()) "" else Html.fromHtml(html).toString().trim()
}
