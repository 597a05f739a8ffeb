/*
 * Wires the CSPro question page header to a HeaderViewCallBack: each header tap is passed to the
 * callback, and the header views are refreshed from data the callback supplies. All listeners are
 * attached once in init, so the binding must already be inflated when the handler is built. On a
 * page change, the action row and the question index are hidden for the answer-card fragment,
 * which is also given the homework list, and shown for any other page. refreshPageView re-reads
 * the current question info to update the index label, the top-up selection and the collect
 * selection, while refreshHeaderLayout sets top-up and delete visibility and the title.
 */
package com.zaltenex.newclass.studycenter.homework.headerview

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.zaltenex.newclass.cspro.activity.question.CSProQuestionCardViewFragment
import com.zaltenex.newclass.studycenter.homework.headerview.callback.HeaderViewCallBack
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.studycenter.databinding.QuestionHeaderBinding2

import span.SpanHelper

/**
 * cspro专用的头部处理handler
 */
class CSProQuestionHeaderViewHandler(
    val activity: Activity,
    val binding: QuestionHeaderBinding2,
    val callback: HeaderViewCallBack
) : QuestionHeaderViewHandler {

    /**
     * Every listener only forwards to the callback; the handler keeps no click state of its own.
     */
    init {
        binding.backView.setOnClickListener {
            callback.onBackClick()
        }

        binding.layoutActions.settingView.setOnClickListener {
            callback.onSettingClick()
        }

        // 删除
        binding.layoutActions.delView.setOnClickListener {
            callback.onDeleteClick()
        }

        // 去点题
        binding.layoutActions.textTopUp.setOnClickListener {
            callback.onTopUpClick()
        }

        // 倒计时
        binding.viewCountTime.setOnClickListener {
            callback.onCountTimeDownClick()
        }

        // faq
        binding.layoutActions.faqView.setOnClickListener {
            callback.onFaqClick()
        }

        // share
        binding.layoutActions.shareView.setOnClickListener {
            callback.onShareClick()
        }

        // 答题卡
        binding.layoutActions.answerCardView.setOnClickListener {
            callback.onAnswerCardClick()
        }

        // 收藏
        binding.layoutActions.textCollect.setOnClickListener {
            callback.onCollectClick()
        }
    }

    /**
     * 设置当前题号是否显示
     */
    private fun showTvCurrentQuestionIndex(isVisible: Boolean) {
        binding.tvCurrentQuestionIndex.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 获取倒计时
     */
    override fun getCountDownTimeView(): TextView? {
        // Exposes the binding's timer view so callers can drive the count-down text themselves.
        return binding.viewCountTime
    }

    /**
     * 当前问题是否收藏了
     */
    fun isCurrentQuestionCollected(): Boolean {
        // Missing question info counts as not collected, so the collect button ends up deselected
        // when there is no current question.
        return callback.getCurrentQuestionInfo()?.isCollection ?: false
    }

    /**
     * 页面切换
     */
    override fun onPageChange(position: Int, fragment: BaseQuestionViewFragment?) {
        // The homework list is pushed into the answer-card fragment each time it becomes the
        // current page, so it shows the callback's latest list.
        if (fragment is CSProQuestionCardViewFragment) {
            binding.layoutActions.root.visibility = View.GONE
            showTvCurrentQuestionIndex(false)
            fragment.setHomeworkList(callback.getHomeworkList())
        } else {
            // A null fragment also takes this branch and shows the actions and the index.
            binding.layoutActions.root.visibility = View.VISIBLE
            showTvCurrentQuestionIndex(true)
        }
    }

    /**
     * 刷新收藏状态
     */
    override fun refreshCollectQuestionViewStatus() {
        binding.layoutActions.textCollect.isSelected = isCurrentQuestionCollected()
    }

    /**
     * 刷新当前题号
     */
    override fun refreshCurrentQuestionIndex() {
        // Without current question info the label keeps its previous text.
        val currentQuestionInfo = callback.getCurrentQuestionInfo() ?: return
        // questionIndex is zero-based: questionIndex 2 with maxQuestionIndex 10 shows 3 followed
        // by a grey /10 suffix.
        binding.tvCurrentQuestionIndex.text = SpanHelper.buildSuffixSpan(
            "" + (currentQuestionInfo.questionIndex + 1),
            "/" + currentQuestionInfo.maxQuestionIndex,
            Color.parseColor("#82849D"),
            12
        )
    }

    /**
     * 刷新头部样式
     */
    override fun refreshHeaderLayout(type: Int) {
        // Top-up is hidden whenever isOpenTypeAnalyze(type) is true; delete visibility and the
        // title are read from the callback at call time.
        showTouchUpViewVisible(!isOpenTypeAnalyze(type))
        showDeleteViewVisible(callback.isDeleteViewShow())
        setHomeworkTitle(callback.getHomeworkTitleString())
    }

    /**
     * 刷新头部信息
     */
    override fun refreshPageView() {
        // Each of the three steps reads getCurrentQuestionInfo on its own, so call this after the
        // current question has changed.
        refreshCurrentQuestionIndex()
        refreshTopUpStatus()
        refreshCollectQuestionViewStatus()
    }

    /**
     * 刷新去点预约
     */
    override fun refreshTopUpStatus() {
        // If there is no current question info, the elvis return leaves the previous selection
        // untouched, unlike the collect button, which falls back to deselected.
        binding.layoutActions.textTopUp.isSelected = callback.getCurrentQuestionInfo()?.isHasAppTopUp ?: return
    }

    /**
     * 刷新标题
     */
    override fun setHomeworkTitle(title: String?) {
        binding.tvHomeworkTitle.text = title
    }

    /**
     * 设置收藏是否显示
     */
    override fun showCollectViewVisible(isVisible: Boolean) {
        binding.layoutActions.textCollect.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * GONE, not INVISIBLE, so a hidden timer takes no layout space.
     */
    override fun showCountDownTimeViewVisible(isVisible: Boolean) {
        binding.viewCountTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置删除按钮是否显示
     */
    override fun showDeleteViewVisible(isVisible: Boolean) {
        binding.layoutActions.delView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 作业标题是否显示
     */
    override fun showHomeworkTitleViewVisible(isVisible: Boolean) {
        binding.tvHomeworkTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置设置按钮是否显示
     */
    override fun showSettingViewVisible(isVisible: Boolean) {
        binding.layoutActions.settingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置去点预约是否显示
     */
    override fun showTouchUpViewVisible(isVisible: Boolean) {
        binding.layoutActions.textTopUp.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
