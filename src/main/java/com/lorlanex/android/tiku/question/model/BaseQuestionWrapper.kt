/*
 * Client-side wrapper base for a question: most methods return neutral defaults (null, 0, false)
 * for subclasses to override. Topic helpers go through getBaseQuestion, and the type checks all
 * compare getSafeQType against fixed codes, so a subclass mostly needs those two methods to get
 * working topic access and type checks.
 */
package com.lorlanex.android.tiku.question.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 题模型包装类，为客户端提供封装模型
 */

@Parcelize
@SuppressLint("ParcelCreator")
open class BaseQuestionWrapper() : com.lorlanex.android.tiku.model.wrapper.BaseWrapper(), Parcelable {

    open var sourceId: Long = 0
    open var rectifySourceType: Int = 0

    /**
     * Private and read only through the matching open getters below.
     */
    private var isAutoNext = false
    private var isCaseQuestion = false
    private var isCollection = false
    open var questionModel: String = ""

    open fun getBaseQuestion(): BaseQuestion? {
        return null
    }

    open fun getSafeQType(): Int {
        return 0
    }

    open fun setShowAnalyze(show: Boolean) {}

    open fun getIsShowAnalyze(): Boolean {
        return false;
    }

    open fun isAnswerRight(): Boolean {
        return false
    }

    open fun getScore(defaultScore: Int): Float {
        return 0f
    }

    open fun handleUserAnswer() {
    }

    open fun isReciteMode(): Boolean {
        return false
    }

    open fun getQLevel(): Int {
        return 0
    }

    open fun getQuestionManualScore(defaultScore: Int): Float {
        return 0f
    }

    open fun showManualScore(sourceType: Int): Boolean {
        return false
    }

    open fun getQuestionId(): Long {
        return 0
    }

    open fun reset() {}

    open fun getFirstTopic(): BaseTopic? {
        // Null when there is no base question, no topic list, or an empty list.
        return getBaseQuestion()?.topics?.firstOrNull()
    }

    fun getTopicByIndex(index: Int): BaseTopic? {
        // Out-of-range or negative index returns null instead of throwing; for example index 3 on
        // a two-topic list gives null.
        return getBaseQuestion()?.topics?.getOrNull(index)
    }

    fun getTopicListSize(): Int {
        // Zero when no base question or topic list exists.
        return getBaseQuestion()?.topics?.size ?: 0
    }

    /**
     * 是否为主观题
     */
    open fun isSubjectiveType(): Boolean {
        return getSafeQType() == 5
    }

    /**
     * 主观题：是否为简答题
     */
    open fun isShortAnswerType():Boolean {
        // Uses the same code as isSubjectiveType, so both are true for type 5.
        return getSafeQType() == 5
    }

    /**
     * 主观题：是否为案例分析题
     */
    open fun isCaseAnswerType():Boolean {
        return getSafeQType() == 6
    }

    /**
     * 主观题：是否为案例分析题,审题
     */
    open fun isCaseOrDiscussAnswerType():Boolean {
        // Example: type 7 makes this true while isCaseAnswerType stays false; type 6 makes both
        // true.
        return getSafeQType() == 6 || getSafeQType() == 7
    }

    /**
     * 客观题：是否为多选或复合选择题
     */
    open fun isMultiOrComplexChoiceType():Boolean {
        // True for code 1 or 2; the default type 0 gives false.
        return getSafeQType() == 1
            || getSafeQType() == 2
    }

    open fun isAutoNext():Boolean {
        return isAutoNext;
    }

    open fun isCaseQuestion():Boolean {
        return isCaseQuestion
    }

    open fun isCollection():Boolean {
        return isCollection
    }

    override fun describeContents(): Int {
        return 0
    }
}
