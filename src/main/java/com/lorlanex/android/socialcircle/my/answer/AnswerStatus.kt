/*
 * Fixed QuestionLabel entries, each pairing a numeric type code with display text.
 */
package com.lorlanex.android.socialcircle.my.answer

import label.QuestionLabel

enum class AnswerStatus(override val type: Int = 0, override var text: String = ""): QuestionLabel {
    All(0, "全部"),
    Answered(2, "已回答"),
    UnAnswered(1, "待回答")
}
