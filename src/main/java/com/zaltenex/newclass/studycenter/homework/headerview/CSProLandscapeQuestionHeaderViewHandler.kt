/*
 * Drives the landscape question header through its binding. The init block forwards back,
 * settings, answer-card and collect taps to the callback, and hides delete, top-up, FAQ, share and
 * the count-down view. The screen calls refreshHeaderLayout with its open type to set collect
 * visibility and the title. It calls onPageChange on each page so that refreshPageView updates the
 * index and the collect state. Apart from the constructor's activity, binding and callback, the
 * handler holds nothing, so each refresh reads its values from the callback.
 */
package com.zaltenex.newclass.studycenter.homework.headerview

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.zaltenex.newclass.studycenter.homework.headerview.callback.LandScapeHeaderViewCallBack
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.studycenter.databinding.QuestionHeaderBinding2

import span.SpanHelper

/**
 * The header of the landscape CSPro question screens: back, title, question index, answer card,
 * collect and settings. Deleting, top-up, FAQ and sharing are not offered in landscape.
 */
class CSProLandscapeQuestionHeaderViewHandler(
    val activity: Activity,
    val binding: QuestionHeaderBinding2,
    val callback: LandScapeHeaderViewCallBack
) : QuestionHeaderViewHandler {

    /**
     * The listeners only forward to the callback; what a tap does is decided outside the header.
     */
    init {
        binding.backView.setOnClickListener {
            callback.onBackClick()
        }
        binding.layoutActions.settingView.setOnClickListener {
            callback.onSettingClick()
        }
        binding.layoutActions.answerCardView.setOnClickListener {
            callback.onAnswerCardClick()
        }
        binding.layoutActions.textCollect.setOnClickListener {
            callback.onCollectClick()
        }
        // These stay hidden unless a caller later passes true to the show methods;
        // refreshHeaderLayout does not touch them.
        showDeleteViewVisible(false)
        showTouchUpViewVisible(false)
        binding.layoutActions.faqView.visibility = View.GONE
        binding.layoutActions.shareView.visibility = View.GONE
        showCountDownTimeViewVisible(false)
    }

    override fun getCountDownTimeView(): TextView? {
        return binding.viewCountTime
    }

    override fun onPageChange(position: Int, fragment: BaseQuestionViewFragment?) {
        refreshPageView()
    }

    override fun refreshCollectQuestionViewStatus() {
        // A null current question leaves the collect button unselected instead of failing.
        binding.layoutActions.textCollect.isSelected = callback.getCurrentQuestionInfo()?.isCollection ?: false
    }

    override fun refreshCurrentQuestionIndex() {
        // With no current question, the index text keeps its last value. Example: questionIndex 4
        // in a list of 20 gives 5 followed by the suffix /20, styled as a separate span.
        val currentQuestionInfo = callback.getCurrentQuestionInfo() ?: return
        // questionIndex is zero-based; the count is the number of questions on the screen.
        binding.tvCurrentQuestionIndex.text = SpanHelper.buildSuffixSpan(
            "" + (currentQuestionInfo.questionIndex + 1),
            "/" + callback.getHomeworkList().size,
            Color.parseColor("#82849D"),
            12
        )
    }

    /**
     * Unlike the pre-class header, this does not refresh the index or the collect state; those
     * wait for onPageChange or refreshPageView.
     */
    override fun refreshHeaderLayout(type: Int) {
        // Collecting is offered once the answers are shown (analysis).
        showCollectViewVisible(isOpenTypeAnalyze(type))
        setHomeworkTitle(callback.getHomeworkTitleString())
    }

    override fun refreshPageView() {
        refreshCurrentQuestionIndex()
        refreshCollectQuestionViewStatus()
    }

    /**
     * The top-up state is not refreshed here; the top-up view changes only through
     * showTouchUpViewVisible.
     */
    override fun refreshTopUpStatus() {
    }

    override fun setHomeworkTitle(title: String?) {
        binding.tvHomeworkTitle.text = title
    }

    override fun showCollectViewVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button gives up its space in the action row.
        binding.layoutActions.textCollect.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showCountDownTimeViewVisible(isVisible: Boolean) {
        binding.viewCountTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showDeleteViewVisible(isVisible: Boolean) {
        binding.layoutActions.delView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showHomeworkTitleViewVisible(isVisible: Boolean) {
        binding.tvHomeworkTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSettingViewVisible(isVisible: Boolean) {
        binding.layoutActions.settingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showTouchUpViewVisible(isVisible: Boolean) {
        binding.layoutActions.textTopUp.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
