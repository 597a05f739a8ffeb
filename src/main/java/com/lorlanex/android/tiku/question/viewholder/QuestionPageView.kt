/*
 * Declares what a question presenter may ask of its page. The page holds one topic's sections:
 * getQuestionHelper builds them and getAdapter draws them. Callers rebuild through bindQuestion
 * and redraw single rows or the whole list through the refresh methods. Upload progress and
 * completion reach the photo rows through the two notify methods. handleDestroy ends the page's
 * use of its list.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.app.Activity
import com.velrono.data.server.response.UploadFileRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.KnowledgePoint
import upload.UploadProgress

/**
 * The page a QuestionPagePresenter works on: one topic of a question shown as a list of sections
 * (its adapter and the builder that lays them out), and what the question pages ask of it.
 */
interface QuestionPageView {
    fun getAdapter(): QuestionListAdapter?

    fun getQuestionHelper(): QuestionItemBuilder

    /**
     * QuestionPageListView reads this from the callback's current wrapper on each call, so it can
     * be null.
     */
    fun findCurrentQuestion(): BaseQuestion?

    fun getActivity(): Activity?

    fun onKnowledgePointsChanged(knowledgePoints: List<KnowledgePoint>, labels: List<String>)

    /**
     * In QuestionPageListView this clears the page's sections and kept answers before building
     * them again.
     */
    fun bindQuestion()

    fun refreshCurrentTopic()

    fun showAnalyzeNow()

    fun requestAnalyzeDataIfNeeded()

    fun handleAiAnalysis()

    fun triggerAiAnalysisResult()

    fun refreshAiAnalysisItem()

    fun refreshAnswerAnalyze()

    fun updateTkOneToOther(show: Boolean, knowledgeId: Int, knowledgeIdList: String)

    fun addWechatLayout(bean: CrmSaleCodeBean?)

    /**
     * QuestionPageListView returns a copy of the answers the rows reported last.
     */
    fun getUserAnswers(): List<String>

    fun getSelectedAnswers(): List<String>

    fun notifyCaseAnswerChanged()

    fun refreshAnswerState()

    fun handleConfirmAnswerViewVisible()

    fun notifyAdapterChanged()

    fun setFontSize(size: Float)

    fun setFontSize(size: Int)

    fun updateFontSize(size: Int)

    fun handleFontSize(size: Int)

    fun scrollToPosition(position: Int)

    fun scrollToNoteList()

    fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, data: UploadFileRes.DataBean?)

    fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, progress: UploadProgress)

    /**
     * LifecyclePresenter clears its requests before passing this on to the page.
     */
    fun handleDestroy()
}
