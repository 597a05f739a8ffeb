/*
 * Holds a comment item wrapped in a layout that adds a title and a publish control above it.
 * bindData first shows or hides that header, then hands the comment to the inherited
 * onBindViewHolder and onApplyTheme. Taps on the publish control go to the listener's onAddClicked
 * and are reported to the analytics tracker.
 */
package com.lorlanex.android.tiku.comment.question

import android.view.View

import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder
import com.lorlanex.android.tiku.model.QuestionComment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.ui.binding.QuestionCommentDetailItemBinding

class QuestionCommentDetailViewHolder(
        private val itemBinding: QuestionCommentDetailItemBinding,
        listener: CommentDetailViewHolder.OnNoteItemEventListener?
) : CommentDetailViewHolder(itemBinding.itemCommentDetail, listener, itemBinding.root) {

    init {
        itemBinding.publishText.setOnClickListener {
            listener?.onAddClicked(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The title is colored here because it lies outside the nested comment layout the base class
     * receives.
     */
    override fun applyTheme() {
        themePlugin.applyTextColor(itemBinding.titleText, R.color.dn_title_text_color)
        super.applyTheme()
    }

    fun bindData(
            questionComment: QuestionComment,
            position: Int,
            shouldShowPublishTop: Boolean,
            shouldShowTips: Boolean) {
        with(itemBinding) {
            if (shouldShowPublishTop) {
                titleText.visibility = View.VISIBLE
                publishText.visibility = View.VISIBLE
            } else {
                titleText.visibility = View.GONE
                publishText.visibility = View.GONE
            }
            onBindViewHolder(root.context, questionComment, position)
            onApplyTheme(questionComment, shouldShowPublishTop, shouldShowTips)
        }
    }
}
