/*
 * Turns a paper's question groups and the user's per-question answer details into report items
 * grouped by group name. Along the way it fills the inherited counters, the total score and a
 * comma-joined string of question ids. All of this runs once from the init block, so the results
 * are ready as soon as the object exists. buildReportItems walks each group's question list and
 * asks isQuestionAnsweredCorrectly about every question; that method looks up the answer detail by
 * question id and uses countAnswersIn to decide whether anything was entered. The companion holds
 * two independent helpers: one joins question ids and one finds short-answer questions that still
 * have no score.
 */
package com.lorlanex.android.tiku.dataconverter.report

import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pair
import com.lorlanex.android.tiku.dataconverter.ShortAnswerSituation
import com.lorlanex.android.tiku.model.PaperAnswerDetail
import com.lorlanex.android.tiku.model.PaperUserAnswer
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.PaperContent
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.utils.LogUtils
import com.lorlanex.android.tiku.utils.local_log.LocalLog

/**
 * @description 报告数据转换工具类
 */
class PaperReportDataConverter(
        val paperContent: PaperContent,
        val paperUserAnswer: PaperUserAnswer
): BaseReportConverter() {

    /**
     * Maps a question id, as a string, to that question's answer detail; every lookup here
     * converts the Long id with toString() before get. Being declared above init, it is already
     * set when buildReportItems runs.
     */
    private var answerDetails = paperUserAnswer.userAnswerDetailList

    companion object {
        /**
         * Returns null when the content, its question_list or its group_list is null, and an empty
         * string when the groups hold no ids. Otherwise it joins the ids with commas, so ids 12
         * and 34 give "12,34".
         */
        fun joinQuestionIds(paperContent: PaperContent?): String? {
            var questionIds: String?
            questionIds = null
            val idBuilder = StringBuilder()
            if(paperContent?.question_list != null && paperContent.question_list.group_list != null) {
                for(i in 0 until paperContent.question_list.group_list.size) {
                    val group = paperContent.question_list.group_list[i]
                    for(j in 0 until group.questionIdList.size) {
                        idBuilder.append(group.questionIdList[j].toInt())
                        idBuilder.append(",")
                    }
                }

                questionIds = if(idBuilder.isEmpty()) {
                    ""
                } else {
                    // Cuts the comma appended after the last id.
                    idBuilder.substring(0, idBuilder.length - 1)
                }
            }

            return questionIds
        }

        /**
         * 检查简答题情况
         */
        @JvmStatic
        fun detectShortAnswers(questionWrappers: List<QuestionWrapper>?): ShortAnswerSituation? {
            // Only wrappers of type 0 are scanned, and within them only qtype 5 answers. An answer
            // is counted when its first blank answer is non-empty and its score is exactly -1.0f;
            // the wrapper and answer indices of the first counted answer are kept. Null or empty
            // input, or no counted answer, returns null. For example, one type-0 wrapper holding a
            // qtype 5 answer scored -1 and another scored 3 gives group 0, question 0, a count of
            // 1 and isAllUnscored false.
            var situation: ShortAnswerSituation? = null
            if(questionWrappers != null && questionWrappers.size > 0) {
                var shortCount = 0
                var unReleasedAll = true
                val wrappersSize = questionWrappers.size
                for(wrapperIndex in 0 until wrappersSize) {
                    val wrapper = questionWrappers.get(wrapperIndex)
                    if(wrapper.type == 0) {
                        val answers = wrapper.answers
                        val answerSize = answers.size
                        for(answerIndex in 0 until answerSize) {
                            val answer = answers.get(answerIndex)
                            // 5: 简答题
                            if(answer.qtype == 5) {
                                var haveShortCount = false
                                val content: Array<String>? = answer.blankAnswers
                                if(content != null && content.size > 0) {
                                    val shortAnswer = content[0]
                                    // Set for every qtype 5 answer that has at least one blank
                                    // entry, even when that first entry is empty.
                                    answer.setShowManualScore(true)
                                    if(!TextUtils.isEmpty(shortAnswer)) {
                                        Log.e("TAG", "PaperReportDataConverter handleShortAnswerSituation [questionWrappers] $shortAnswer:")
                                        // A score of -1.0f is treated as not yet scored; any other
                                        // score on a non-empty answer clears unReleasedAll.
                                        if(answer.getScore() == -1.0f) {
                                            // 简答题及未打回分状态
                                            haveShortCount = true
                                        } else {
                                            unReleasedAll = false
                                        }
                                    }
                                }

                                if(haveShortCount) {
                                    if(situation == null) {
                                        situation = ShortAnswerSituation().apply {
                                            groupIndex = wrapperIndex
                                            questionIndex = answerIndex
                                        }
                                    }
                                    shortCount++
                                }
                            }
                        }
                    }
                }

                // Written after the loop so shortAnswerCount covers every wrapper, not only those
                // up to the first hit.
                if(situation != null) {
                    situation.shortAnswerCount = shortCount
                    situation.isAllUnscored = unReleasedAll
                }
            }

            return situation
        }
    }

    /**
     * Resets the counters so buildReportItems increments from zero. It must stay after the
     * answerDetails initializer, because Kotlin runs initializers in declaration order and that
     * property would otherwise still be null.
     */
    init {
        answeredCount = 0
        correctCount = 0
        totalQuestionCount = 0
        questionIds = ""
        buildReportItems()
    }

    /**
     * Returns true if any detail in the list has at least one non-empty answer string. Null or
     * empty lists, and lists holding only empty or null strings, give false. The break leaves only
     * the inner loop, so later details are still scanned but cannot change the result.
     */
    private fun countAnswersIn(questionAnswers: List<PaperAnswerDetail.AnswerDetail>?): Boolean {
        var userAnsweredQuestion = false
        if(questionAnswers != null) {
            val answerDetailSize = questionAnswers.size
            for (answerDetailIndex in 0 until answerDetailSize){
                val answerDetail: PaperAnswerDetail.AnswerDetail = questionAnswers.get(answerDetailIndex)
                val userAnswers = answerDetail.answer
                if(userAnswers != null && userAnswers.isNotEmpty()) {
                    for (answerStrIndex in userAnswers.indices) {
                        val answerStr = userAnswers.get(answerStrIndex)
                        if(!TextUtils.isEmpty(answerStr)) {
                            userAnsweredQuestion = true
                            break
                        }
                    }
                }
            }
        }

        return userAnsweredQuestion
    }

    /**
     * Returns -1 when there is no detail or nothing was answered, 2 for right and 0 for wrong. A
     * single-blank question that is not qType 5 returns its is_right value unchanged. Every
     * answered question is added to answeredIds. On multi-blank questions the counters move once
     * per answered blank: three blanks with two right and the third answered wrong add 2 to
     * correctCount and 1 to wrongCount, while the method returns 0.
     */
    private fun isQuestionAnsweredCorrectly(questionId: Long, questionAndTopicScore: PaperContent.QuestionAndTopicScore): Int {
        var isCorrect = -1
        val paperAnswerDetail = answerDetails.get(questionId.toString())
        if(paperAnswerDetail != null) {
            if (countAnswersIn(paperAnswerDetail.answer_detail)) {
                answeredIds.add(questionId)

                if (paperAnswerDetail.answer_detail.size == 1) {
                    // 单空题
                    if (questionAndTopicScore.getqType() == 5) {
                        // For a single-blank qType 5 question, the overall score decides: any
                        // positive score counts as right (2), and zero or below counts as wrong.
                        if (paperAnswerDetail.score > 0.0f) {
                            // ===> 简答题
                            isCorrect = 2
                            correctCount++
                        } else {
                            isCorrect = 0
                            wrongCount++
                        }
                    } else {
                        // Every value except 2 is counted as wrong.
                        isCorrect = paperAnswerDetail.answer_detail[0].is_right
                        if (isCorrect == 2) {
                            correctCount++
                        } else {
                            wrongCount++
                        }
                    }
                } else {
                    // 多空题
                    var answeredNum = 0
                    for (answerDetailIndex in paperAnswerDetail.answer_detail.indices) {
                        val answerDetail = paperAnswerDetail.answer_detail.get(answerDetailIndex)
                        val countable = countAnswersIn(listOf(answerDetail))
                        if (countable) {
                            if (questionAndTopicScore.getqType() == 5) {
                                // The same overall score is used for each answered blank, so for
                                // qType 5 either all answered blanks count right or all count
                                // wrong.
                                if (paperAnswerDetail.score > 0) {
                                    // ===> 简答题
                                    answeredNum++
                                    correctCount++
                                } else {
                                    wrongCount++
                                }
                            } else {
                                if (answerDetail.is_right == 2) {
                                    // 正确答案
                                    answeredNum++
                                    correctCount++
                                } else {
                                    wrongCount++
                                }
                            }
                        }
                    }
                    // Unanswered blanks are skipped above and never raise answeredNum, so a
                    // question with any empty blank always ends here as 0.
                    if (answeredNum == paperAnswerDetail.answer_detail.size) {
                        // 全部答对才算
                        isCorrect = 2
                    } else {
                        // 错误答案
                        isCorrect = 0
                    }
                }
            } else {
                // 未答
                isCorrect = -1
                // Sets is_right to -1 on the detail and on each blank, changing the objects held
                // by paperUserAnswer so later readers see the question as unanswered.
                paperAnswerDetail.is_right = -1
                for (answerDetailIndex in paperAnswerDetail.answer_detail.indices) {
                    val answerDetail = paperAnswerDetail.answer_detail.get(answerDetailIndex)
                    answerDetail.is_right = -1
                }
            }
        }

        return isCorrect
    }

    /**
     * Builds one ReportQuestionItem per entry of getQuestionAndTopicScoreList, taking the id from
     * questionIdList at the same index, so that list must be at least as long. childIndex runs
     * from zero across all groups, while answerCardItemText is one-based. For example, the first
     * question of group two after five earlier questions gets childIndex 5 and text "6".
     */
    private fun buildReportItems() {
        groups = mutableListOf()
        val idBuilder = StringBuilder()
        val groupNum = paperContent.question_list.group_list.size
        var itemNum = 0
        for (groupIndex in 0 until groupNum) {
            val group = mutableListOf<ReportQuestionItem>()
            val questionGroup: PaperContent.Group = paperContent.question_list.group_list.get(groupIndex)
            // The pair holds the same mutable list that is filled below, so groups sees the items
            // added later.
            groups.add(Pair<String, List<ReportQuestionItem>>(questionGroup.group_name, group))

            for(questionIndex in questionGroup.getQuestionAndTopicScoreList()!!.indices) {
                val reportQuestionItem = ReportQuestionItem().apply {
                    this.groupName = questionGroup.group_name
                    this.groupIndex = groupIndex

                    // 获取题组 topicList 的题目数量
                    val questionAndTopicScore: PaperContent.QuestionAndTopicScore = questionGroup.getQuestionAndTopicScoreList()!!.get(questionIndex)
                    qType = questionAndTopicScore.getqType()
                    if (questionAndTopicScore.topicList != null) {
                        // A question with a topicList counts as that many questions; otherwise it
                        // counts as one.
                        totalQuestionCount += questionAndTopicScore.topicList.size
                    } else {
                        totalQuestionCount++
                    }

                    // 处理对钩标记
                    this.questionId = questionGroup.questionIdList.get(questionIndex)
                    isCorrect = isQuestionAnsweredCorrectly(this.questionId, questionAndTopicScore)

                    // Relies on isCorrect having been set on this item just above.
                    if(this.isAnswerWrong()) {
                        // 记录错题 id
                        wrongIds.add(this.questionId)
                    }

                    // 处理分数
                    val paperAnswerDetail = answerDetails.get(this.questionId.toString())
                    if(paperAnswerDetail == null) {
                        val noDataErrorInfo = "Report find paperAnswerDetail null when qId=${this.questionId}, " +
                                "mPaperContent.title=${paperContent.paper_info.title}"
                        LocalLog.e(this@PaperReportDataConverter, noDataErrorInfo)
                    } else {
                        // Reads the same map as the answerDetails property; this local name holds
                        // one detail, not the map.
                        val answerDetails = paperUserAnswer.userAnswerDetailList.get(this.questionId.toString())
                        val score = answerDetails!!.score
                        // Score is added for results 2 or 1, and also for any multi-blank question
                        // whatever its result. A partly right multi-blank answer therefore still
                        // adds its score.
                        if(isCorrect == 2 || isCorrect == 1) {
                            totalScore += score
                        } else if((paperAnswerDetail.answer_detail != null) && (paperAnswerDetail.answer_detail.size > 1)){
                            LogUtils.d(this@PaperReportDataConverter, "answerDetails size>1, score=$score")
                            totalScore += score
                        }
                    }

                    this.childIndex = itemNum
                    itemNum ++
                    this.answerCardItemText = "$itemNum"
                }

                // 记录 item ，包括所有题目、题目映射和所属分组
                items.add(reportQuestionItem)
                // A repeated id replaces the earlier entry in itemMap, while items and the group
                // list keep both.
                itemMap[reportQuestionItem.questionId] = reportQuestionItem
                group.add(reportQuestionItem)
                idBuilder.append(reportQuestionItem.questionId.toInt())
                idBuilder.append(",")
            }
        }

        // 习题 ID 集合，去掉最后一个逗号 ","
        val idBuilderStr = idBuilder.toString()
        // With no questions, questionIds keeps the value set in init.
        if(idBuilderStr.isNotEmpty()) {
            questionIds = idBuilderStr.substring(0, idBuilderStr.length-1)
            LogUtils.d(this, "String builder get questionIds=$questionIds")
        }
    }
}
