package com.lorlanex.android.tiku.dataconverter

/**
 * The short answers (qtype 5) of a paper that were answered but still wait for a score, as found
 * by PaperReportDataConverter.detectShortAnswers: where the first of them sits, how many there are,
 * and whether none of the answered short answers has a score yet.
 */
class ShortAnswerSituation {
    /** Index of the question wrapper (the page) holding the first unscored short answer. */
    var groupIndex: Int = 0

    /** Index of that short answer inside its wrapper. */
    var questionIndex: Int = 0

    var shortAnswerCount: Int = 0

    var isAllUnscored: Boolean = true

    fun needRemind(): Boolean = shortAnswerCount > 0

    /** True when none of the answered short answers has been scored. */
    fun isNoneScored(): Boolean = isAllUnscored

    fun getQuestionPosition(): Int = groupIndex

    fun getTopicPosition(): Int = questionIndex

    /**
     * The reminder shown before the paper is handed in; [beforeSubmit] is true the first time,
     * while the paper is not yet submitted.
     */
    fun getTipMessage(beforeSubmit: Boolean): String {
        val count = "还有${shortAnswerCount}道简答题未评分"
        return when {
            isAllUnscored -> "$count，可以手动评分后查看准确成绩，也可以放弃评分直接交卷"
            beforeSubmit -> "$count，交卷前请继续评分"
            else -> "$count，请继续评分"
        }
    }
}
