/*
 * Binds the four click targets of a question's bottom bar and declares a `CallBack` with one hook
 * per target. `refreshPageView` is the `QuestionBottomViewHandler` entry for redrawing the bar.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.app.Activity
import com.lorlanex.android.studycenter.databinding.QuestionBottomLayoutBinding

class StudyCenterQuestionBottomViewHandler(
    val activity: Activity,
    val binding: QuestionBottomLayoutBinding,
    val callback: CallBack) : QuestionBottomViewHandler {
    init {
        // The listeners are set but do not forward to the callback
        binding.answerCardView.setOnClickListener {
        }
        binding.collectView.setOnClickListener {
        }
        binding.analyzeView.setOnClickListener {
        }
        binding.nextOrSubmitView.setOnClickListener {
        }
    }

    override fun refreshPageView() {
        
    }

    /**
     * Declares one method for each bottom-bar view: answer card, collect, analyze, and
     * next-or-submit.
     */
    interface CallBack {
        fun onAnswerCardClick()
        fun onCollectClick()
        fun onAnalyzeClick()
        fun onNextOrSubmitClick()
    }
}
