/*
 * Filter states for questions, each with a numeric type and display text.
 */
package com.lorlanex.android.socialcircle.my.question

import label.QuestionLabel

enum class QuestionStatus(
    override val type: Int = 0,
    override val text: String = ""
) : QuestionLabel {
    All(type = 0, text = "全部"),
    /**
     * Type values do not follow declaration order, so ordinal differs from type.
     */
    Answered(type = 2, text = "已回答"),
    UnAnswered(type = 1, text = "待回答")
}
