/*
 * Builds the ordered sections of one question page as pairs in mPairs, each keyed by a TYPE_
 * constant and holding its payload. handleQuestionWrapper must run first: it stores the wrapper
 * and topic index that the analysis, visibility and id lookups read later. The sections it adds
 * depend on the question type (5, 6, 7 or other), on case mode and on the topic's qType.
 * handleShowAnalyze then appends the analysis sections, and the update and refresh methods replace
 * single sections and ask Callback2 to redraw. Indexes into mPairs become list positions only
 * through callback.getPositionForSection.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.graphics.Bitmap

import com.velrono.data.server.entity.PaperSubjectiveQuestionReviewResultData
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.platform.model.BasePairModel
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.tiku.question.model.TkAddWechat
import com.lorlanex.android.tiku.question.model.TkOneToOther
import com.yy.android.educommon.log.Logger

class QuestionItemBuilder(val callback: Callback2, private val isCaseType: Boolean) :
    BasePairModel() {
    /**
     * Set only in handleQuestionWrapper; while it is null, shouldShowAnalyze, addTopicItems and
     * handleShowAnalyze all stop early.
     */
    private var questionWrapper: BaseQuestionWrapper? = null

    private var topicPosition: Int? = null

    private val bitmapCache = mutableMapOf<String, Bitmap>()

    /**
     * Falls back to 0 when no wrapper is stored or the wrapper gives no id; it is read only for
     * logging.
     */
    private val questionId: Long
        get() = questionWrapper?.getQuestionId() ?: 0L

    /**
     * Returns the first TYPE_COMMENTS payload that is not empty. When there is none, it returns a
     * new empty list that is not stored anywhere. It gives null only when the cast fails, and both
     * callers return on that null.
     */
    private val questionCommentList: MutableList<QuestionComment>?
        get() {
            mPairs.forEach { pair ->
                val key = pair.first
                if (key?.toInt() == TYPE_COMMENTS && !pair.second.isNullOrEmpty()) {
                    return pair.second as? MutableList<QuestionComment>
                }
            }
            return ArrayList()
        }

    /**
     * 获取指定位置的题目
     */
    fun getTopicAt(question: BaseQuestion?, position: Int): BaseTopic? {
        // An absent question counts as size 0, so every position is out of range. For example,
        // with 3 topics, positions 0 to 2 resolve and position 3 gives null.
        val size = question?.topicListSize ?: 0
        if (position in 0 until size) {
            return when {
                // Index 0 is read through firstTopic; any other index is read through
                // getTopicByIndex.
                position > 0 -> question?.getTopicByIndex(position)
                else -> question?.firstTopic
            }
        }
        return null
    }

    fun isCaseType(): Boolean = isCaseType

    fun getTopicItemPosition(): Int {
        var itemPos = -1
        // The loop keeps overwriting itemPos, so if the type occurs more than once, the last match
        // wins. getNotePosition and getSectionPositionOfType use the same scan.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == TYPE_SECTION_11) {
                itemPos = index
            }
        }
        // -1 means the section is absent. Otherwise its index in mPairs is mapped to a list
        // position by the callback.
        return if (itemPos != -1) callback.getPositionForSection(itemPos) else -1
    }

    fun getNotePosition(): Int {
        var itemPos = -1
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == TYPE_COMMENTS) {
                itemPos = index
            }
        }
        return if (itemPos != -1) callback.getPositionForSection(itemPos) else -1
    }

    /** The index of the topic this list shows, null before a wrapper is handled. */
    fun getWholeTopicType(): Int? = topicPosition

    /** A case question answers topic by topic; the others answer the question as a whole. */
    fun isTopicAnswerType(): Boolean = isCaseType

    /**
     * This is the exact opposite of isTopicAnswerType; one of the two is always true.
     */
    fun isQuestionAnswerType(): Boolean = !isCaseType

    fun getPositionByType(type: Int): Int = getSectionPositionOfType(type)

    /**
     * Hidden unless a wrapper is stored and its flag is exactly true, so a missing wrapper counts
     * as hidden.
     */
    fun isAnalyzeHidden(): Boolean = questionWrapper?.getIsShowAnalyze() != true

    fun getSectionPositionOfType(targetType: Int): Int {
        var itemPos = -1
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == targetType) {
                itemPos = index
            }
        }
        return if (itemPos != -1) callback.getPositionForSection(itemPos) else -1
    }

    /**
     * 获取简答多答案所在的位置
     */
    fun getShortAnswerIndex(): Int {
        var itemPos: Int = -1
        // Both short-answer body types count, but only when their payload is not empty. The last
        // such section wins.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == TYPE_SECTION_7 || pair.first == TYPE_SHORT_SUB) {
                if (!pair.second.isNullOrEmpty()) {
                    itemPos = index
                }
            }
        }
        return if (itemPos != -1) {
            callback.getPositionForSection(itemPos)
        } else {
            // Unlike the other position lookups, the not-found value -1 is returned here without
            // going through the callback.
            itemPos
        }
    }

    fun handleQuestionWrapper(wrapper: BaseQuestionWrapper?, position: Int) {
        // Both values are stored before any checks, so they stay set even when the topic lookup
        // below returns without adding sections.
        this.questionWrapper = wrapper
        this.topicPosition = position
        Logger.info(this, "keepon handleQuestionWrapper questionId=$questionId isCaseType=$isCaseType")
        val question = wrapper?.getBaseQuestion()
        when {
            question == null -> {
                // With no question, only a placeholder section is added, and its payload is a
                // plain object.
                addOrReplacePair(createSinglePair(TYPE_EMPTY, Any()))
            }
            else -> {
                // An out-of-range topic index ends the call here, and nothing is added.
                val topic = getTopicAt(question, position) ?: return
                // The upload flag is copied onto the topic before any section that carries the
                // topic is built.
                topic.supportPhotoUpload = question.supportPhotoUpload

                when (question.questionType) {
                    // Type 5 in case mode gets the body chosen by qType. Outside case mode it gets
                    // the title, plus a spacer only when neither the topic nor the question has
                    // its analysis flag set.
                    5 -> {
                        if (isCaseType) {
                            addItemsByQType(question, topic.qType, topic)
                        } else {
                            // 题库试题
                            addOrReplacePair(createSinglePair(TYPE_TITLE, question))
                            if (!topic.isShowAnalyze && !question.isShowAnalyze) {
                                // 题目与问题都没有点开解析时才添加
                                addOrReplacePair(createSinglePair(TYPE_SPACER, question))
                            }
                        }
                    }
                    6 -> {
                        when {
                            isCaseType -> {
                                addQuestionTitleItem(false)
                                addItemsByQType(question, topic.qType, topic)
                            }
                            else -> {
                                // Outside case mode, sub types 0 to 3 use TYPE_TITLE_2 and all
                                // other sub types use TYPE_TITLE. For example, sub type 2 gives
                                // TITLE_2 then SPACER, and sub type 5 gives TITLE then SPACER.
                                addQuestionTitleItem(isSupportedSubType(question))
                                addOrReplacePair(createSinglePair(TYPE_SPACER, question))
                            }
                        }
                    }
                    7 -> {
                        if (isCaseType) {
                            addOrReplacePair(createSinglePair(TYPE_TITLE, question))
                            addItemsByQType(question, topic.qType, topic)
                        } else {
                            // 论文材料
                            addOrReplacePair(createSinglePair(TYPE_TITLE, question))
                            // In this branch only, the spacer carries the wrapper rather than the
                            // question.
                            addOrReplacePair(createSinglePair(TYPE_SPACER, wrapper))
                        }
                    }
                    else -> {
                        // Every other question type gets a title followed by the body chosen by
                        // qType.
                        addOrReplacePair(createSinglePair(TYPE_TITLE, question))
                        addItemsByQType(question, topic.qType, topic)
                    }
                }
            }
        }
    }

    /**
     * 题目显示item
     */
    private fun addQuestionTitleItem(isSecond: Boolean) {
        // The title payload comes from the stored wrapper, not from a parameter, so
        // handleQuestionWrapper must have set it.
        if (isSecond) {
            //区分题目类型的title
            addOrReplacePair(createSinglePair(TYPE_TITLE_2, questionWrapper?.getBaseQuestion()))
        } else {
            //区分题目类型的title
            addOrReplacePair(createSinglePair(TYPE_TITLE, questionWrapper?.getBaseQuestion()))
        }
    }

    /**
     * Returns true only in case mode with sub type 0, after adding TYPE_CASE_EXTRA. In every other
     * case it adds nothing and returns false.
     */
    private fun addCaseExtraItem(question: BaseQuestion, topic: BaseTopic?): Boolean {
        if (!isCaseType) {
            return false
        }

        when (question.safeSubType) {
            0 -> {
                addOrReplacePair(createSinglePair(TYPE_CASE_EXTRA, topic))
            }
            else -> return false
        }
        return true
    }

    private fun addItemsByQType(question: BaseQuestion, qType: Int, topic: BaseTopic) {
        var subType = question.safeSubType
        when (qType) {
            0 -> {
                // When the case extra section was added, the plain TYPE_SECTION_2 body is skipped.
                if (addCaseExtraItem(question, topic)) return
                addOrReplacePair(createSinglePair(TYPE_SECTION_2, topic))
            }
            // qType 1 to 4 map in order to TYPE_SECTION_3 to TYPE_SECTION_6. For example, qType 3
            // adds TYPE_SECTION_5.
            1 -> addOrReplacePair(createSinglePair(TYPE_SECTION_3, topic))
            2 -> addOrReplacePair(createSinglePair(TYPE_SECTION_4, topic))
            3 -> addOrReplacePair(createSinglePair(TYPE_SECTION_5, topic))
            4 -> addOrReplacePair(createSinglePair(TYPE_SECTION_6, topic))
            5 -> {
                // qType 5 adds TYPE_SHORT_SUB for questions with several sub-answers, and
                // TYPE_SECTION_7 otherwise.
                if (question.isShortSubAnswer) {
                    addOrReplacePair(createSinglePair(TYPE_SHORT_SUB, topic))
                } else {
                    addOrReplacePair(createSinglePair(TYPE_SECTION_7, topic))
                }
            }
            else -> {
                // For an unknown qType, a title with a null payload and an empty placeholder are
                // added instead of a body.
                addOrReplacePair(createSinglePair(TYPE_TITLE, null))
                addOrReplacePair(createSinglePair(TYPE_EMPTY, Any()))
            }
        }
    }

    private fun shouldShowAnalyze(topic: BaseTopic): Boolean {
        // 没有wrapper, 我们什么都不做
        val wrapper = questionWrapper ?: return false
        when {
            // For case or discuss wrappers, analysis is shown only in case mode, and then when
            // either the topic's flag or the wrapper's flag is set. For any other wrapper only the
            // wrapper's flag counts, and the topic is ignored.
            wrapper.isCaseOrDiscussAnswerType() -> {
                return if (isCaseType) {
                    // 题目类型, 当有一个点开分析的时候，就显示分析
                    topic.isShowAnalyze || wrapper.getIsShowAnalyze()
                } else {
                    false
                }
            }
            else -> {
                // 普通类型， 不管如何，只考虑本身显示的问题
                return wrapper.getIsShowAnalyze()
            }
        }
    }

    fun handleShowAnalyze(position: Int) {
        val question = questionWrapper?.getBaseQuestion()
        // The topic is resolved from the stored wrapper with the same bounds check as
        // handleQuestionWrapper.
        val topic = getTopicAt(question, position) ?: return
        // 如果没有分析，就不显示分析
        if (!addTopicItems(topic)) return
        // A redraw is requested only when analysis sections were actually added.
        callback.notifyItemChanged()
    }

    /**
     * Appends the analysis sections in a fixed order and returns true. It returns false, adding
     * nothing, when no wrapper is stored or analysis should not be shown.
     */
    private fun addTopicItems(topic: BaseTopic): Boolean {
        val wrapper = questionWrapper ?: return false
        if (!shouldShowAnalyze(topic)) return false

        /*
         * 开始添加item
         */

        // 题目 wrapper title
        addOrReplacePair(createSinglePair(TYPE_QUESTION_WRAPPER_2, wrapper))

        //添加分隔条
        if (topic.isShortAnswerType && !isCaseType) {
            // The spacer with a null payload is added only for short-answer topics outside case
            // mode.
            addOrReplacePair(createSinglePair(TYPE_SPACER, null))
        }
        val question = wrapper.getBaseQuestion()

        // Topics that are not short-answer, and short-answer questions without sub-answers, both
        // get TYPE_SECTION_10. Only a short-answer question with sub-answers gets
        // TYPE_SHORT_SUB_2.
        when {
            // 选项内容
            !topic.isShortAnswerType -> addOrReplacePair(
                createSinglePair(
                    TYPE_SECTION_10,
                    question
                )
            )
            // 是否一题多问
            question != null && question.isShortSubAnswer -> addOrReplacePair(
                createSinglePair(
                    TYPE_SHORT_SUB_2,
                    question
                )
            )
            // 简答题答案
            else -> addOrReplacePair(createSinglePair(TYPE_SECTION_10, question))
        }

        // 答案内容
        addOrReplacePair(createSinglePair(TYPE_SECTION_11, question))
        // 题目内容
        addOrReplacePair(createSinglePair(TYPE_QUESTION_WRAPPER, wrapper))

        val statistics = if (question != null) {
            // Statistics are read from the question's first topic, not from the topic passed in.
            question.firstTopic?.al_question_statistics
        } else {
            null
        }
        // 没有统计，就请求
        if (statistics == null) {
            // The callback is told the statistics are missing, but the sections below are still
            // added.
            callback.onQuestionMissing()
        }

        addOrReplacePair(createSinglePair(TYPE_AI_ANALYSIS, topic.aiAnalysisItem))
        //用户问题统计项目
        addOrReplacePair(createSinglePair(TYPE_YES_NO, -1))
        //添加一题多问
        addOrReplacePair(createSinglePair(TYPE_ONE_TO_OTHER, topic))
        //问题选项位置项目
        addOrReplacePair(createSinglePair(TYPE_TOPIC, topic))

        val knowledgeNames = topic.knowledge_names
        if (knowledgeNames.isNullOrEmpty()) {
            // As with the statistics, missing knowledge names only trigger the callback. The
            // sections are still added, and the case-info section starts with a null payload until
            // updateOneCaseInfo runs.
            callback.onKnowledgeMissing()
        }
        addOrReplacePair(createSinglePair(TYPE_ONE_CASE_INFO, null))
        //添加一个内容大纲
        addOrReplacePair(createSinglePair(TYPE_TOPIC_2, topic))
        if (topic.banner == null) {
            callback.onBannerMissing()
        }
        //添加一个banner
        addOrReplacePair(createSinglePair(TYPE_WECHAT, topic))
        //简答题满分
        addOrReplacePair(createSinglePair(TYPE_TRUE_FLAG, true))
        //简答题零分
        addOrReplacePair(createSinglePair(TYPE_FALSE_FLAG, false))
        //笔记区域
        addOrReplacePair(createSinglePair(TYPE_COMMENTS, null))
        return true
    }

    fun refreshItem(position: Int) {
        callback.notifyItemChanged(position)
    }

    fun dispatchUpdate(key: String, dest: Int, payload: Any?) {
        callback.onKeyUpdate(key, dest, payload)
    }


    /**
     * Callback
     */
    interface Callback2 {
        fun onQuestionMissing()

        fun onKeyUpdate(key: String, dest: Int, payload: Any?)

        fun onKnowledgeMissing()

        fun onBannerMissing()

        /**
         * Converts an index into mPairs into the position the list displays.
         */
        fun getPositionForSection(sectionIndex: Int): Int

        /**
         * The overload without a position redraws everything; the other one targets a single
         * position.
         */
        fun notifyItemChanged()

        fun notifyItemChanged(position: Int)
    }

    //----------------------------------------------------------分析update------------------------------------------------------

    fun updateAiAnalysis(data: AiAnalysisItem, topic: BaseTopic) {
        // The same rule as addTopicItems applies, so no AI section appears while analysis is
        // hidden.
        if (!shouldShowAnalyze(topic)) return
        addOrReplacePair(createSinglePair(TYPE_AI_ANALYSIS, data))
        callback.notifyItemChanged()
    }

    fun addMoreNoteData(dataList: List<QuestionComment>) {
        // Appends to the list that questionCommentList returned, then stores it again as a list
        // pair under TYPE_COMMENTS.
        var sourceData = questionCommentList ?: return
        sourceData.addAll(dataList)
        addOrReplacePair(createListPair(TYPE_COMMENTS, sourceData))
        callback.notifyItemChanged()
    }

    fun addRefreshNoteData(dataList: MutableList<QuestionComment>) {
        // The given list replaces any earlier notes.
        addOrReplacePair(createListPair(TYPE_COMMENTS, dataList))
        callback.notifyItemChanged()
    }

    /**
     * 更新答题情况
     */
    fun updateOneCaseInfo(statistic: OneCaseToMoreInfo?) {
        addOrReplacePair(createSinglePair(TYPE_ONE_CASE_INFO, statistic))
        callback.notifyItemChanged()
    }

    fun updateSubjectiveReview(data: PaperSubjectiveQuestionReviewResultData) {
        addOrReplacePair(createSinglePair(TYPE_SUBJECTIVE_REVIEW, data))
        callback.notifyItemChanged()
    }

    fun updateOpenAnalyze(questionIndex: Int, isOpen: Boolean) {
        // Sets isOpenAnalyze on the first topic of the wrapper in each non-empty
        // TYPE_QUESTION_WRAPPER section. It notifies questionIndex once for each match.
        mPairs.forEach { pair ->
            if (pair.first == TYPE_QUESTION_WRAPPER && !pair.second.isNullOrEmpty()) {
                (pair.second as? BaseQuestionWrapper)
                    ?.getFirstTopic()?.isOpenAnalyze = isOpen
                callback.notifyItemChanged(questionIndex)
            }
        }
    }

    fun updateWechatItem(position: Int, item: CrmSaleCodeBean) {
        mPairs.forEach { pair ->
            if (pair.first == TYPE_WECHAT && pair.second?.isNotEmpty() == true) {
                (pair.second as? TkAddWechat)?.data = item
                // The update key is sent both as the key and as the payload.
                callback.onKeyUpdate(
                    AdapterUpdateKey.KEY_UPDATE_TK_ADDWECHAT,
                    position,
                    AdapterUpdateKey.KEY_UPDATE_TK_ADDWECHAT
                )
            }
        }
    }

    fun updateOneToOtherItem(position: Int, item: TkOneToOther) {
        mPairs.forEach { pair ->
            if (pair.first == TYPE_ONE_TO_OTHER && !pair.second.isNullOrEmpty()) {
                (pair.second as? TkOneToOther)?.show = item.show
                (pair.second as? TkOneToOther)?.knowledgeId = item.knowledgeId
                (pair.second as? TkOneToOther)?.knowledgeIdList = item.knowledgeIdList
                // After the three fields are copied, two keyed updates go to the same position:
                // one for this item and one for knowledge.
                callback.onKeyUpdate(
                    AdapterUpdateKey.KEY_UPDATE_TK_ONETOOTHER,
                    position,
                    AdapterUpdateKey.KEY_UPDATE_TK_ONETOOTHER
                )
                callback.onKeyUpdate(
                    AdapterUpdateKey.KEY_UPDATE_TK_KNOWLEDGE,
                    position,
                    AdapterUpdateKey.KEY_UPDATE_TK_KNOWLEDGE
                )
            }
        }
    }

    fun removeItemsOfType(type: Int) {
        // An explicit iterator lets entries be removed while looping. A redraw happens only if at
        // least one entry was removed.
        val itemIter = mPairs.iterator()
        var isRemove = false
        while (itemIter.hasNext()) {
            val key = itemIter.next().first
            if (key == type) {
                itemIter.remove()
                isRemove = true
            }
        }
        if (isRemove) {
            callback.notifyItemChanged()
        }
    }

    fun refreshLikeState(isLike: Boolean, id: Long) {
        val questionCommentList: List<QuestionComment> = questionCommentList ?: return
        // Every comment with a matching id is updated, and the callback fires even when no id
        // matched.
        for (comment in questionCommentList) {
            if (comment.id == id) {
                comment.refreshLikeState(isLike)
            }
        }
        callback.notifyItemChanged()
    }

    // 刷新 yesOrno
    fun refreshYesOrNo(isYes : Boolean) {
        var itemPos: Int = -1
        mPairs.forEachIndexed { index, pair ->
            if (pair.first == TYPE_YES_NO && !pair.second.isNullOrEmpty()) {
                itemPos = index
            }
        }
        Logger.info(this, "keepon refreshYesOrNo yes=$isYes")
        // Nothing changes unless a non-empty TYPE_YES_NO section exists. The position comes from
        // the index found before the replacement.
        if (itemPos != -1) {
            addOrReplacePair(createSinglePair(TYPE_YES_NO, if (isYes) 1 else 0))
            callback.notifyItemChanged(callback.getPositionForSection(itemPos))
        }
    }

    /**
     * Sections are found by these values, so each must stay distinct. The derived values are 16
     * for TOPIC, 18 for ONE_CASE_INFO, 21 for FALSE_FLAG, 24 for COMMENTS, 29 for CASE_EXTRA, and
     * 36 and 37 for SHORT_SUB and SHORT_SUB_2.
     */
    companion object {
        const val TYPE_EMPTY = 0

        const val TYPE_TITLE = 1

        const val TYPE_SECTION_2 = 2
        const val TYPE_SECTION_3 = 3
        const val TYPE_SECTION_4 = 4
        const val TYPE_SECTION_5 = 5
        const val TYPE_SECTION_6 = 6
        const val TYPE_SECTION_7 = 7

        const val TYPE_SPACER = 8

        const val TYPE_SECTION_9 = 9
        const val TYPE_SECTION_10 = 10
        const val TYPE_SECTION_11 = 11

        const val TYPE_QUESTION_WRAPPER = TYPE_SECTION_11 + 1
        const val TYPE_SUBJECTIVE_REVIEW = 13       //主观智能批阅
        const val TYPE_AI_ANALYSIS = 14

        const val TYPE_YES_NO = TYPE_AI_ANALYSIS + 1
        const val TYPE_TOPIC = TYPE_AI_ANALYSIS + 2                // 答题位置分析
        const val TYPE_ONE_CASE_INFO = TYPE_TOPIC + 2                 // 题目数据

        const val TYPE_ONE_TO_OTHER = TYPE_ONE_CASE_INFO + 1
        const val TYPE_TRUE_FLAG = TYPE_ONE_CASE_INFO + 2                 //简答题-满分
        const val TYPE_FALSE_FLAG = TYPE_ONE_CASE_INFO + 3                //简答题-0分

        const val TYPE_COMMENTS = TYPE_FALSE_FLAG + 3

        const val TYPE_WECHAT = TYPE_COMMENTS + 1

        const val TYPE_TOPIC_2 = TYPE_WECHAT + 1
        const val TYPE_QUESTION_WRAPPER_2 = TYPE_TOPIC_2 + 1
        const val TYPE_TITLE_2 = TYPE_QUESTION_WRAPPER_2 + 1
        const val TYPE_CASE_EXTRA = TYPE_TITLE_2 + 1

        const val TYPE_SHORT_SUB = TYPE_CASE_EXTRA + 7
        const val TYPE_SHORT_SUB_2 = TYPE_CASE_EXTRA + 8

        /**
         * A case question (type 6) whose topics are answered by filling blanks: sub types 0, 1 and 2.
         */
        fun isCaseFillBlankQuestion(question: BaseQuestion?): Boolean {
            // For example, a type 6 question with sub type 3 gives false, as does any question of
            // another type.
            if (question == null || question.questionType != 6) return false
            return question.safeSubType in 0..2
        }

        /**
         * Whether the safe sub type of [question] is 0, 1, 2 or 3
         */
        fun isSupportedSubType(question: BaseQuestion?): Boolean {
            if (question == null) return false
            val safeSubType = question.safeSubType
            // Logged under the handleQuestionWrapper tag, because handleQuestionWrapper calls this
            // while choosing a title.
            Logger.info(this, "keepon handleQuestionWrapper safeSubType=$safeSubType")
            return when (safeSubType) {
                0, 1, 2, 3 -> true
                else -> false
            }
        }
    }

}
