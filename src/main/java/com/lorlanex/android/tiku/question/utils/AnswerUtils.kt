/*
 * Reads a BaseTopic's answer from up to three sources and decides whether a question was answered,
 * answered right, answered wrong or cannot be done. Whole-question checks take a
 * BaseQuestionWrapper. Case/discuss types, and qType 6 or 7 in the answered and cannot-do checks,
 * walk every topic; other types look only at firstTopic. Correctness either uses the server
 * isRight flag (1 right, 2 wrong) when answerDetail exists, or compares option letters with
 * getAnswerText. parseLastAnswer fills a QuestionAnswerDetail's answers list and comma-joined
 * answerStr from its JSON last_answer, which getAnswerText later reads as its last source.
 */
package com.lorlanex.android.tiku.question.utils

import android.text.Html
import android.text.TextUtils
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.entity.QuestionAnswerDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.TopicAnswer

object AnswerUtils {
    const val EMPTY_ANSWER_TEXT = "未作答"
    const val SECONDARY_TEXT = "不确定"

    /**
     * Returns the user's answer at index, or null when there is no userAnswer, its list is null,
     * or index is past the end; index must be non-negative.
     */
    fun getUserAnswerAt(topic: BaseTopic, index: Int): String? {
        topic.userAnswer?.let { userAnswer ->
            val answer = userAnswer.answer
            if (answer != null && answer.size > index) {
                return answer[index]
            }
        }
        return null
    }

    /**
     * Returns the first entry of userAnswer.answer, or null when the user answer is missing or its
     * list is null or empty.
     */
    fun getFirstUserAnswer(topic: BaseTopic): String? {
        topic.userAnswer?.let { userAnswer ->
            val answer = userAnswer.answer
            if (!answer.isNullOrEmpty()) {
                return userAnswer.answer[0]
            }
        }
        return null
    }

    /**
     * Concatenates with no separator, e.g. ["A","C"] gives "AC"; an empty list, or one whose
     * entries are all empty, gives EMPTY_ANSWER_TEXT.
     */
    fun joinAnswers(answers: List<String>): String {
        val sb = StringBuilder()
        val size = answers.size
        for (i in 0 until size) {
            sb.append(answers[i])
        }
        return if (TextUtils.isEmpty(sb.toString())) {
            EMPTY_ANSWER_TEXT
        } else {
            sb.toString()
        }
    }

    /**
     * 获取用户答案的显示文本，没有答案时返回"未作答"
     */
    fun getAnswerText(topic: BaseTopic): String {
        // Sources are tried in the order userAnswer, answerDetail, questionAnswerDetail.answerStr;
        // the first non-empty one wins, so a local user answer hides the server's.
        val answerDetail: AnswerDetail? = topic.answerDetail
        val questionAnswerDetail: QuestionAnswerDetail? = topic.questionAnswerDetail
        val userAnswer: TopicAnswer? = topic.userAnswer

        // 1. 先从 UserAnswer 中找答案
        if (userAnswer != null) {
            val answer: List<String>? = userAnswer.answer
            if (!answer.isNullOrEmpty()) {
                return joinAnswers(answer)
            }
        }

        // 2. 再从 AnswerDetail 中找用户答案，拼接显示
        if (answerDetail != null) {
            val answer: List<String>? = answerDetail.answer
            if (answer != null && !answer.isNullOrEmpty()) {
                return joinAnswers(answer)
            }
        }

        // 3. 取 QuestionAnswerDetail 的答案文本
        if (questionAnswerDetail != null) {
            if (!TextUtils.isEmpty(questionAnswerDetail.answerStr)) {
                // answerStr as set by parseLastAnswer keeps its commas, e.g. "A,C", unlike the
                // joined lists above, which give "AC".
                return questionAnswerDetail.answerStr
            }
        }

        // 4. 默认答案为"未作答"
        return if (questionAnswerDetail != null && !TextUtils.isEmpty(questionAnswerDetail.answerStr)) {
            questionAnswerDetail.answerStr
        } else {
            EMPTY_ANSWER_TEXT
        }
    }

    /**
     * Returns the characters in ascending code order, e.g. "CBA" gives "ABC"; empty and
     * one-character strings come back unchanged.
     */
    fun sortChars(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        if (str.length == 1) {
            return str
        }
        val chars = str.toCharArray()
        chars.sort()
        return String(chars)
    }

    /**
     * 判断选择题（题型 1、2）的小题是否答对
     */
    private fun isJudgeAnswerRight(topic: BaseTopic?): Boolean {
        if (topic == null) {
            return false
        }
        // Only qType 1 and 2 are judged; every other type counts as not right, so in
        // isQuestionAnswerCorrect one such topic makes a case/discuss question not correct.
        if (topic.qType != 1 && topic.qType != 2) {
            return false // 其他题型不考虑此逻辑
        }
        // A server answerDetail decides alone, and isRight == 1 means right; the text comparison
        // runs only when answerDetail is absent.
        return if (topic.answerDetail != null) {
            topic.answerDetail!!.isRight == 1
        } else {
            // Commas are removed and the option is sorted, e.g. "C,A" -> "AC". The user text is
            // sorted too and must match exactly, so "CA" matches "AC" but "A" does not.
            val sortedCorrectAns = sortChars(topic.answerOption?.replace(",", "") ?: "")
            val sortedMyAns = sortChars(getAnswerText(topic))
            sortedCorrectAns == sortedMyAns
        }
    }

    /**
     * 按正确答案与用户答案比对小题是否答对，题型 5 有答案即算对
     */
    private fun isFillAnswerRight(topic: BaseTopic): Boolean {
        var isRight = false

        val isFill = topic.qType == 5
        val isMultiFill = topic.qType == 4 || isFill

        // 1. 进行解析
        var sortedCorrect: String
        // For qType 4 and 5 the expected text is the plain text of every option's HTML content,
        // concatenated; other types use the comma-free option letters, sorted.
        if (isMultiFill) {
            sortedCorrect = ""
            if (topic.options != null) {
                val size = topic.options!!.size
                if (size > 0) {
                    for (i in 0 until size) {
                        sortedCorrect += SpanTextUtils.stripHtmlTags(
                            Html.fromHtml(topic.options!![i].content).toString()
                        )
                    }
                }
            }
        } else {
            val correctAns = topic.answerOption?.replace(",", "") ?: ""
            sortedCorrect = sortChars(correctAns)
        }
        // The user text is not sorted here, so it must match sortedCorrect character for
        // character.
        val answerDetail = getAnswerText(topic)

        // 2. 匹配结果
        if (isFill
            && !TextUtils.isEmpty(answerDetail) && answerDetail != EMPTY_ANSWER_TEXT
        ) {
            // Type 5 needs only some text other than EMPTY_ANSWER_TEXT; other types need the exact
            // comparison below.
            isRight = true // 填空不做具体比较，有答案即对
        } else if (sortedCorrect == answerDetail) {
            isRight = true
        }
        return isRight
    }

    /**
     * 判断整题是否答对（根据答案比对）
     */
    fun isQuestionAnswerCorrect(questionInfo: BaseQuestionWrapper?): Boolean {
        // A null wrapper, base question or topic list means not correct.
        if (questionInfo?.getBaseQuestion() == null || questionInfo.getBaseQuestion()?.topics == null) {
            return false
        }

        if (questionInfo.isCaseOrDiscussAnswerType()) {
            // 案例分析和讨论分析题对的逻辑特殊处理，有一个小题错(答案和用户选择的不同)则不对
            var isRight = false
            // Every topic must pass isJudgeAnswerRight; with an empty topic list isRight stays
            // false, so the result is false.
            for (topic in questionInfo.getBaseQuestion()!!.topics!!) {
                isRight = isJudgeAnswerRight(topic)
                if (!isRight) {
                    return false // 任何一个小题错都是错
                }
            }
            return isRight
        }

        // Other types judge only firstTopic, and with no first topic the result is false.
        val topic = questionInfo.getBaseQuestion()!!.firstTopic ?: return false
        return isJudgeAnswerRight(topic)
    }

    /**
     * 用户答案是否正确
     */
    fun isUserAnswerRight(questionInfo: BaseQuestionWrapper?): Boolean {
        // 直接使用返回的用户答案对错
        if (questionInfo?.getBaseQuestion() != null) {
            questionInfo.getBaseQuestion()!!.userAnswerIsRight
        } else return isQuestionAnswerCorrect(questionInfo)

        // This line runs only when a base question exists, so the server flag decides and 1 means
        // right; a null wrapper or base question goes to isQuestionAnswerCorrect, which returns
        // false for it.
        return questionInfo.getBaseQuestion()!!.userAnswerIsRight == 1
    }

    /**
     * 判断整题是否答错
     */
    fun isQuestionAllWrong(questionInfo: BaseQuestionWrapper): Boolean {
        // A null base question or topic list means not all wrong.
        if (questionInfo.getBaseQuestion() == null || questionInfo.getBaseQuestion()!!.topics == null) {
            return false
        }

        // 案例分析和讨论分析题目要特殊处理，所有小题都答错才算
        if (questionInfo.isCaseOrDiscussAnswerType()) {
            var allWrong = false
            for (topic in questionInfo.getBaseQuestion()!!.topics!!) {
                // A topic counts as wrong only when it has an answerDetail whose isRight is 2; a
                // null topic, a missing detail or any other value ends the check with false, as
                // does an empty list.
                allWrong =
                    topic?.answerDetail != null && topic.answerDetail!!.isRight == 2
                if (!allWrong) {
                    return false // 任何一个小题不是错的就不算全错
                }
            }
            return allWrong
        }

        val topic = questionInfo.getBaseQuestion()!!.firstTopic ?: return false
        // Other types compare answers on firstTopic instead of reading the server flag.
        return !isFillAnswerRight(topic)
    }

    /**
     * 整题用户答案是否为错误
     */
    fun isUserAnswerWrong(questionInfo: BaseQuestionWrapper): Boolean {
        // 直接使用返回的用户答案对错
        if (questionInfo.getBaseQuestion() != null) {
            questionInfo.getBaseQuestion()!!.userAnswerIsRight
        } else return isQuestionAllWrong(questionInfo)

        // This line runs only when a base question exists, so the server flag decides and 2 means
        // wrong; otherwise isQuestionAllWrong runs and returns false for the missing base
        // question.
        return questionInfo.getBaseQuestion()!!.userAnswerIsRight == 2
    }

    /**
     * 用户是否已答题
     */
    fun isTopicAnswered(topic: BaseTopic?): Boolean {
        // Needs both a userAnswer and a non-null answer list; the TopicAnswer's own
        // isTopicAnswered flag then decides, not whether the list has entries.
        if (topic?.userAnswer != null && topic.userAnswer!!.answer != null) {
            return topic.userAnswer!!.isTopicAnswered
        }
        return false
    }

    /**
     * 整题是否已作答
     */
    fun isBlankAnswerRightOrAnswered(questionInfo: BaseQuestionWrapper?): Boolean {
        // 任意一个小题未作答，整题视为未作答
        var isAllRight = false
        var topicList: List<BaseTopic?>? = null
        if (questionInfo?.getBaseQuestion() != null) {
            topicList = questionInfo.getBaseQuestion()!!.topics
        }

        // A null wrapper, base question or topic list, or an empty list, means not answered.
        if (topicList != null && topicList.isNotEmpty()) {
            val qtype = questionInfo!!.getSafeQType()
            // For qType 6 and 7 every topic must be answered, and a null topic counts as
            // unanswered; other types use firstTopic only, and a null firstTopic gives false.
            if (qtype == 6 || qtype == 7) {
                // 题型 6、7 逐个小题判断
                topicList =
                    questionInfo.getBaseQuestion()!!.topics
                for (topic in topicList!!) {
                    isAllRight = isTopicAnswered(topic)
                    if (!isAllRight) {
                        break // 有一个小题未作答即为未作答
                    }
                }
                return isAllRight
            } else {
                // 其他题型只看第一个小题
                return questionInfo.getBaseQuestion()!!.firstTopic.let { isTopicAnswered(it) }
            }
        }

        return false
    }

    /**
     * 整题是否已作答（同 isBlankAnswerRightOrAnswered）
     */
    fun isQuestionAnswered(questionInfo: BaseQuestionWrapper?): Boolean {
        return isBlankAnswerRightOrAnswered(questionInfo)
    }

    /**
     * 是否不能作答
     */
    fun isCannotDoQuestion(questionInfo: BaseQuestionWrapper?): Boolean {
        // cannotDo records whether any topic is blocked; isAllCannotDo stays true while every
        // non-null topic is answered or blocked.
        var cannotDo = false
        var isAllCannotDo = true

        if (questionInfo?.getBaseQuestion() != null && questionInfo.getBaseQuestion()!!.topics != null) {
            val qtype = questionInfo.getSafeQType()
            if (qtype == 6 || qtype == 7) {
                val topicList = questionInfo.getBaseQuestion()!!.topics
                for (topic in topicList!!) {
                    // 判断整体是否为 不能作答
                    if (topic != null) {
                        val current = topic.iSCannotDoForThisQuestion()

                        if (!isTopicAnswered(topic) && !current) {
                            isAllCannotDo = false // 有一个小题未作答且可作答，整体就不是不能作答
                        }

                        if (current) {
                            // 记录有小题不能作答
                            cannotDo = true
                        }
                    }
                }

                // Example: answered, blocked, answered gives true; answered, open but unanswered,
                // blocked gives false; all answered with none blocked gives false.
                if (isAllCannotDo) {
                    // 所有小题都已作答或不能作答时，有小题不能作答才判断为不能作答
                    return cannotDo
                }
                return false
            } else {
                // Other types ask firstTopic alone; a null firstTopic falls through to return
                // false.
                questionInfo.getBaseQuestion()!!.firstTopic?.let {
                    return it.iSCannotDoForThisQuestion()
                }
            }
        }

        return cannotDo
    }

    /**
     * 解析 last_answer 字段
     */
    fun parseLastAnswer(questionAnswerDetail: QuestionAnswerDetail?) {
        // Does nothing for a null detail or an empty last_answer, so answers and answerStr keep
        // their old values.
        if (questionAnswerDetail == null || TextUtils.isEmpty(questionAnswerDetail.last_answer)) {
            return
        }

        var answers: MutableList<String>? = null
        val builder = StringBuilder()
        // Every backslash is removed before parsing, so an escaped array such as [\"A\",\"C\"]
        // becomes plain JSON.
        val last_answer = questionAnswerDetail.last_answer.replace("\\", "")

        val gson = Gson()
        // A JSON null yields null, which is handled below; malformed text makes Gson throw
        // JsonSyntaxException to the caller.
        answers = gson.fromJson(last_answer, object : TypeToken<MutableList<String>>() {}.type)

        if (answers != null) {
            for (i in answers.indices) {
                val item = answers[i]
                builder.append(item)
                // Items are joined with commas, e.g. ["A","C"] gives "A,C".
                if (i < answers.size - 1) {
                    builder.append(",")
                }
            }
        } else {
            answers = ArrayList()
        }

        // Once parsing succeeds both fields are set; a JSON null gives an empty list and an empty
        // string.
        questionAnswerDetail.answers = answers
        questionAnswerDetail.setAnswerStr(builder.toString())
    }
}
