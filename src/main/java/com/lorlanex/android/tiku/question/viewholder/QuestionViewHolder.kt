/*
 * Base view holder that answers mode and state queries by asking its adapter, when that adapter
 * implements AdapterStateProvider. If the adapter doesn't, each query falls back to a default: a
 * null case index, topic index 0, false for every mode flag and the default font style. It also
 * resolves the current topic of a question and collapses or expands the item view.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import app.ui.fontsize.DefaultFontStyle
import app.ui.fontsize.FontStyleConfig
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.Question
import callback.CaseIndexProvider

open class QuestionViewHolder(itemView: View) : BaseViewHolder(itemView), CaseIndexProvider {
    interface AdapterStateProvider {

        fun getCurrentCaseIndex(): Int?

        fun getTopicIndex(): Int

        fun isAnalyzeMode(): Boolean

        fun isCaseType(): Boolean

        fun getFontStyle(): FontStyleConfig

        fun isReciteMode(): Boolean

        /**
         * 在解析模式下是否显示得分情况
         * */
        fun isShowScoreWhenAnalyze(): Boolean
    }


    /**
     * Returns null when the adapter lacks the provider; this is how the holder fulfils
     * CaseIndexProvider for the title view.
     */
    override fun getCurrentCaseIndex(): Int? {
        return (bindingAdapter as? AdapterStateProvider)?.getCurrentCaseIndex()
    }

    fun getTopicIndex(): Int {
        return (bindingAdapter as? AdapterStateProvider)?.getTopicIndex() ?: 0
    }

    fun isAnalyzeMode(): Boolean {
        return (bindingAdapter as? AdapterStateProvider)?.isAnalyzeMode() ?: false
    }

    fun isCaseType(): Boolean {
        return (bindingAdapter as? AdapterStateProvider)?.isCaseType() ?: false
    }

    fun isReciteMode(): Boolean {
        val creator: Parcelable.Creator<Question> = Question.CREATOR
        return (bindingAdapter as? AdapterStateProvider)?.isReciteMode() ?: false
    }

    fun isShowScoreWhenAnalyze(): Boolean {
        return (bindingAdapter as? AdapterStateProvider)?.isShowScoreWhenAnalyze() ?: false
    }

    fun getCurrentTopic(question: BaseQuestion?): BaseTopic? {
        val topicSize = question?.topicListSize ?: 0
        val index = getTopicIndex()
        // The index must be at least 0 and below topicListSize; for example, size 3 with index 3
        // gives null, and index 0 goes through firstTopic.
        return if (index in 0..(topicSize - 1)) {
            if (index > 0) {
                question?.getTopicByIndex(index)
            } else {
                question?.firstTopic
            }
        } else {
            null
        }
    }

    fun getFontStyle(): FontStyleConfig {
        // Analyze mode always uses the default style and ignores the adapter's setting.
        return if (isAnalyzeMode()) {
            DefaultFontStyle()
        } else {
            (bindingAdapter as? AdapterStateProvider)?.getFontStyle() ?: DefaultFontStyle()
        }
    }

    fun showItemView(visible: Boolean) {
        // A collapsed row gets a height of 0 as well as GONE; without layout params, only the
        // visibility changes.
        itemView?.visibility = if (visible) View.VISIBLE else View.GONE
        itemView?.layoutParams ?: return
        if (visible) {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            itemView.layoutParams.height = 0
        }
    }

}
