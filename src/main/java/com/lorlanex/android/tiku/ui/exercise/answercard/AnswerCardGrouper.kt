/*
 * Turns an exercise's flat list of question wrappers into titled sections for an answer card,
 * grouped either by source group name or by question type. Both walks number the cards the same
 * way. A wrapper that carries a group adds one to an offset. Each wrapper that has a question
 * becomes an AnswerCardItem whose index is its list position minus that offset and whose label is
 * its one-based list position. Each result is a list of title and items pairs in display order.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import androidx.core.util.Pair
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.model.Question
import answercard.AnswerCardItem

object AnswerCardGrouper {

    /**
     * 题目按来源分组
     * */
    fun groupByGroupName(questionWrapperList: List<QuestionWrapper>): List<Pair<String, List<*>?>> {
        val pairResult: MutableList<Pair<String, List<*>?>> = ArrayList()
        val map: MutableMap<String, ArrayList<AnswerCardItem>> = LinkedHashMap()
        // Counts the wrappers seen so far that carry a group, including the current one, so that i
        // - positionOffset skips over them.
        var positionOffset = 0
        // Questions that come before any grouped wrapper are filed under this starting name.
        var recentGroupName = ""
        for (i in questionWrapperList.indices) {
            val card = questionWrapperList[i]
            val group = card.group
            if (group != null) { //组合题型的计数器
                positionOffset++
                recentGroupName = group.group_name //最近一次来源
            }
            if (card.question != null) { //访问Question
                // Example: for wrappers [grouped with no question, question, question] the offset
                // becomes 1 at i=0, so the two questions get indices 0 and 1 and labels "2" and
                // "3".
                val position: AnswerCardItem = AnswerCardItem(i - positionOffset, (i + 1).toString(), card)
                // The LinkedHashMap keeps first-seen order, so a group name that appears again
                // later adds to its earlier section instead of starting a new one.
                if (map.containsKey(recentGroupName)) {
                    map[recentGroupName]?.add(position)
                } else {
                    val newList = ArrayList<AnswerCardItem>()
                    newList.add(position)
                    map[recentGroupName] = newList
                }
            }
        }

        map.forEach {
            pairResult.add(Pair(it.key, it.value))
        }
        return pairResult
    }

    /**
     * 列表按题型排序
     * 顺序按照QType的顺序
     * */
    fun groupByQuestionType(questionWrapperList: List<QuestionWrapper>): List<Pair<String, List<*>?>> {
        val pairResult: MutableList<Pair<String, List<*>?>> = ArrayList()
        val singleChoice = ArrayList<AnswerCardItem>(0)
        val multipleChoice = ArrayList<AnswerCardItem>(0)
        val indefiniteChoice = ArrayList<AnswerCardItem>(0)
        val judge = ArrayList<AnswerCardItem>(0)
        val blank = ArrayList<AnswerCardItem>(0)
        val shortAnswer = ArrayList<AnswerCardItem>(0)
        val caseAnalysis = ArrayList<AnswerCardItem>(0)
        val discussion = ArrayList<AnswerCardItem>(0)
        // sameGroupCounter is fixed at zero, so the offset starts at zero, the same as in
        // groupByGroupName.
        val sameGroupCounter = 0
        var positionOffset = sameGroupCounter
        for (i in questionWrapperList.indices) {
            val question = questionWrapperList[i]
            if (question.group != null) { //组合题型的计数器
                positionOffset++
            }
            val realQuestion: Question? = question.question
            if (realQuestion != null) { //访问Question
                val position: AnswerCardItem = AnswerCardItem(i - positionOffset, (i + 1).toString(), question)
                // Type codes 0 to 7 each have their own bucket, and questions with any other code
                // are left out of the result.
                when (realQuestion.questionType) {
                    0 -> singleChoice.add(position)
                    1 -> multipleChoice.add(position)
                    2 -> indefiniteChoice.add(position)
                    3 -> judge.add(position)
                    4 -> blank.add(position)
                    5 -> shortAnswer.add(position)
                    6 -> caseAnalysis.add(position)
                    7 -> discussion.add(position)
                    else -> {}
                }
            }
        }
        // Sections come out in type-code order rather than input order, and empty buckets are
        // skipped, so an empty input returns an empty list.
        if (singleChoice.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(0), singleChoice))
        }
        if (multipleChoice.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(1), multipleChoice))
        }
        if (indefiniteChoice.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(2), indefiniteChoice))
        }
        if (judge.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(3), judge))
        }
        if (blank.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(4), blank))
        }
        if (shortAnswer.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(5), shortAnswer))
        }
        if (caseAnalysis.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(6), caseAnalysis))
        }
        if (discussion.size > 0) {
            pairResult.add(Pair(QType.getQuestionTypeString(7), discussion))
        }
        return pairResult
    }
}
