/*
 * Drives the pre-class exercise header through its binding. The init block forwards back,
 * settings, answer-card, collect and description taps to the callback. refreshHeaderLayout chooses
 * the description line and collect visibility from the open type, sets the title and then
 * refreshes the page, so one call brings the whole header up to date. onPageChange refreshes only
 * the index and the collect state. Every shown value is read from the callback when a refresh
 * runs, and the delete and top-up methods are empty.
 */
package com.zaltenex.newclass.studycenter.homework.headerview

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.zaltenex.newclass.studycenter.homework.headerview.callback.PreClassHeaderViewCallBack
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.studycenter.databinding.LayoutPreClassQuestionHeaderBinding

import span.SpanHelper

/**
 * The header of the pre-class exercise screen: back, title, the line under it (what to do while
 * answering, how to read the analysis after), question index, collect, answer card and settings.
 */
class CSProPreClassQuestionHeaderViewHandler(
    val activity: Activity,
    val binding: LayoutPreClassQuestionHeaderBinding,
    val callback: PreClassHeaderViewCallBack
) : QuestionHeaderViewHandler {

    init {
        binding.backView.setOnClickListener { callback.onBackClick() }
        binding.settingView.setOnClickListener { callback.onSettingClick() }
        binding.answerCardView.setOnClickListener { callback.onAnswerCardClick() }
        binding.textCollect.setOnClickListener { callback.onCollectClick() }
        // The description line is tappable; what a tap does is left to onDescClick.
        binding.tvDesc.setOnClickListener { callback.onDescClick() }
    }

    override fun getCountDownTimeView(): TextView? {
        return binding.viewCountTime
    }

    override fun onPageChange(position: Int, fragment: BaseQuestionViewFragment?) {
        refreshPageView()
    }

    override fun refreshCollectQuestionViewStatus() {
        binding.textCollect.isSelected = callback.getCurrentQuestionInfo()?.isCollection ?: false
    }

    override fun refreshCurrentQuestionIndex() {
        val currentQuestionInfo = callback.getCurrentQuestionInfo() ?: return
        // A null list counts as 0, so the suffix reads /0 instead of throwing. Example:
        // questionIndex 0 of 12 questions shows 1/12.
        val count = callback.getHomeworkList()?.size ?: 0
        binding.tvCurrentQuestionIndex.text = SpanHelper.buildSuffixSpan(
            "" + (currentQuestionInfo.questionIndex + 1),
            "/$count",
            Color.parseColor("#82849D"),
            12
        )
    }

    override fun refreshHeaderLayout(type: Int) {
        val analyze = isOpenTypeAnalyze(type)
        // Type 2 (OPEN_TYPE_ANALYZE) gives the analysis description; any other type, 0 included,
        // gives the answering one.
        binding.tvDesc.text =
            if (analyze) callback.getAnalyzeTypeDescription() else callback.getAnswerTypeDescription()
        // Collecting is offered once the answers are shown.
        showCollectViewVisible(analyze)
        setHomeworkTitle(callback.getHomeworkTitleString())
        // Refreshing here makes the index and the collect state match the new layout without
        // waiting for a page change.
        refreshPageView()
    }

    override fun refreshPageView() {
        refreshCurrentQuestionIndex()
        refreshCollectQuestionViewStatus()
    }

    override fun refreshTopUpStatus() {
    }

    override fun setHomeworkTitle(title: String?) {
        binding.tvHomeworkTitle.text = title
    }

    override fun showCollectViewVisible(isVisible: Boolean) {
        binding.textCollect.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showCountDownTimeViewVisible(isVisible: Boolean) {
        binding.viewCountTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This header offers no deleting, so the call changes nothing.
     */
    override fun showDeleteViewVisible(isVisible: Boolean) {
    }

    override fun showHomeworkTitleViewVisible(isVisible: Boolean) {
        binding.tvHomeworkTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSettingViewVisible(isVisible: Boolean) {
        binding.settingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showTouchUpViewVisible(isVisible: Boolean) {
    }
}
