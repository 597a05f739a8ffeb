/*
 * Builds the reply section of a comment list item. It shows up to three replies, or every reply
 * once the comment's isSecondLevelListAllCollapse flag is set, and offers a see-more or collapse
 * toggle only when there are more than three. A toggle tap flips that flag on the QuestionComment
 * and reports the bound position through OnSecondLevelClickListener; the rows themselves change
 * only when handleSecondLevelData runs again.
 */
package com.lorlanex.android.tiku.comment.question

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.comment.CommentUtils
import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder
import com.lorlanex.android.tiku.model.QuestionComment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import databinding.CommentDetailBinding
import app.ui.binding.ItemLayoutCommentDetailBinding

open class CommentDetailBaseViewHolder(
    binding: ItemLayoutCommentDetailBinding,
    listener: CommentDetailViewHolder.OnNoteItemEventListener? = null,
    rootView: View = binding.root,
    private val onSecondLevelClickListener: OnSecondLevelClickListener? = null
) : CommentDetailViewHolder(binding, listener, rootView) {

    interface OnSecondLevelClickListener {
        fun onExpand(position: Int)
        fun onCollapse(position: Int)
    }

    override fun getSecondCommentContent(context: Context, secondCommentBean: QuestionComment): CharSequence {
        // TextUtils.isEmpty also treats a null content as empty, so such a reply gets an empty row
        // instead of a formatted one.
        if (TextUtils.isEmpty(secondCommentBean.content)) return ""
        return CommentUtils.getSecondCommentContentV2(secondCommentBean, Color.parseColor("#366DE8"))
    }

    override fun handleSecondLevelData(
        position: Int,
        questionComment: QuestionComment,
        secondCommentList: List<QuestionComment>
    ) {
        // More than three replies: show the toggle matching the current expand state
        if (secondCommentList.size > 3) {
            // When the flag is set every reply is already listed, so only the collapse control
            // shows; otherwise only the see-more control does.
            if (questionComment.isSecondLevelListAllCollapse) {
                binding.tvCollapse.visibility = View.VISIBLE
                binding.textSeeMoreComment.visibility = View.GONE
            } else {
                binding.tvCollapse.visibility = View.GONE
                binding.textSeeMoreComment.visibility = View.VISIBLE
            }
            binding.textSeeMoreComment.text = "查看更多评论"
            // Listeners are reassigned on every bind so they capture the current position and
            // comment, replacing those from a previous bind.
            binding.textSeeMoreComment.setOnClickListener {
                questionComment.isSecondLevelListAllCollapse = !questionComment.isSecondLevelListAllCollapse
                onSecondLevelClickListener?.onExpand(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.tvCollapse.setOnClickListener {
                questionComment.isSecondLevelListAllCollapse = !questionComment.isSecondLevelListAllCollapse
                onSecondLevelClickListener?.onCollapse(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            binding.textSeeMoreComment.visibility = View.GONE
            binding.tvCollapse.visibility = View.GONE
        }
        // Rows are rebuilt from scratch on each call; inflate attaches each new row, so without
        // clearing, rows from earlier binds would pile up.
        binding.llSecondCommentContainer.removeAllViews()
        // Five replies give three rows while the flag is clear and five once it is set; two
        // replies give two either way, and an empty list gives none.
        val range = Math.min(
            if (questionComment.isSecondLevelListAllCollapse) secondCommentList.size else 3,
            secondCommentList.size
        )
        for (index in 0 until range) {
            val commentDetailBinding = CommentDetailBinding.inflate(LayoutInflater.from(itemView.context), binding.llSecondCommentContainer, true)
            val params = commentDetailBinding.text.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                // Spacing goes only between rows: with three rows, indices 0 and 1 get an 8dp
                // bottom margin and index 2 gets 0.
                val margin = if (index == range - 1) 0 else DensityUtils.dp2px(itemView.context, 8f)
                params.bottomMargin = margin
            }
            val secondCommentBean = secondCommentList[index]
            commentDetailBinding.text.text = getSecondCommentContent(itemView.context, secondCommentBean)
        }
    }

    override fun isSupportClickSecondCommentLayout(): Boolean = false

    override fun isThemeEnable(): Boolean = false
}
