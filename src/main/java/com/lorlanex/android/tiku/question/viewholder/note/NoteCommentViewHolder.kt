/*
 * Binds one QuestionComment to a note comment row: styled content, time, name, avatar, like count
 * and state, a delete view shown only to the comment's author, and up to three second-level
 * replies. bind stores the comment in itemView.tag and secondCommentLayout.tag. The click
 * listeners, attached once in init, read the comment back from those tags, so they do nothing
 * before a comment is bound. Like and item clicks go to OnNoteItemEventListener. The reply area
 * opens CommentDetailActivity unless a subclass returns false from
 * isSupportClickSecondCommentLayout. Subclasses can also replace handleSecondLevelData and
 * getSecondCommentContent.
 */
package com.lorlanex.android.tiku.question.viewholder.note

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.comment.CommentUtils
import com.lorlanex.android.tiku.comment.detail.CommentDetailActivity
import com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener
import com.lorlanex.android.tiku.model.QuestionComment
import account.AccountManager
import databinding.ItemNoteCommentBinding
import databinding.ItemSecondCommentBinding
import res.R
import com.lorlanex.android.platform.utils.TimeUtils
import kotlin.math.min

/**
 * 笔记评论的ViewHolder
 */
open class NoteCommentViewHolder @JvmOverloads constructor(
    protected val binding: ItemNoteCommentBinding,
    private val listener: OnNoteItemEventListener? = null,
    val rootView: View = binding.root
) : BaseViewHolder(rootView) {

    private val sideMargin = DensityUtils.dpToPx(binding.root.context, 16F)

    private val itemSpacing = DensityUtils.dpToPx(binding.root.context, 10F)

    init {
        binding.tvLike.setOnClickListener {
            (itemView.tag as? QuestionComment)?.let {
                // 添加or取消点赞
                listener?.onCommentLike(it)
            }
        }
        // One listener is shared by the content area and the row root, so a tap on either sends
        // the same comment to onCommentItemClick.
        val clickListener = View.OnClickListener {
            (itemView.tag as? QuestionComment)?.let {
                // 去详情
                listener?.onCommentItemClick(it)
            }
        }
        binding.contentArea.setOnClickListener(clickListener)
        binding.root.setOnClickListener(clickListener)

        binding.secondCommentLayout.setOnClickListener { view ->// 跳转至单独主评论详情页
            if (!isSupportClickSecondCommentLayout()) {
                return@setOnClickListener
            }

            // The comment comes from the reply area's own tag, which bind sets whether or not the
            // area is visible.
            val comment = view.tag as? QuestionComment
            comment?.let {
                CommentDetailActivity.showActivity(view.context, comment.id)
            }
        }
    }

    /**
     * Values below 10000 are shown as is. Values below 10,000,000 are shown in whole units of
     * 10,000, truncated, so 25,600 becomes "2w". Anything larger uses units of 10,000,000, so
     * 35,000,000 becomes "3kw".
     */
    private fun getLikeCountString(likeCount: Int): String {
        return when {
            likeCount < 10000 -> {
                "${likeCount}"
            }
            likeCount < 10000*1000 -> {
                "${likeCount/10000}w"// w为万的简写
            }
            else -> {// kw为千万
                "${likeCount/10000000}kw"
            }
        }
    }

    private fun refreshLikeCount(likeCount: Int) {
        // Zero or negative counts show an empty label instead of "0".
        if (likeCount > 0) {
            binding.tvLike.text = "${getLikeCountString(likeCount)}"
        } else {
            binding.tvLike.text = ""
        }
    }
    private fun refreshLikeState(isLike: Boolean) {
        if (isLike) {
            // The like icon goes in the left drawable slot, replacing any icon drawn there before.
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0)
        } else {
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unliked, 0, 0, 0)
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val context = itemView.context
        val comment = data as? QuestionComment ?: return
        // The tag must be set here, because the init listeners read the comment from it.
        itemView.tag = comment

        // 笔记评论内容
        binding.tvContent.text = comment.content
        // The styled text from CommentUtils replaces the plain content set just above.
        binding.tvContent.text = CommentUtils.getCommentContent(comment.content,
            Color.parseColor("#262080"))

        // 评论时间
        binding.tvTime.text = TimeUtils.formatTime(comment.createTime)

        // 评论者名字
        binding.tvName.text = comment.name

        // 评论者头像
        Glide.with(context).load(comment.faceUrl)
            .error(R.drawable.ic_default_avatar).into(binding.ivAvatar)

        refreshLike(comment)

        // 是否展示删除按钮
        if (comment.uid == AccountManager.getUserInfo().uid.toString()) {
            binding.deleteView.visibility = View.VISIBLE
        } else {
            binding.deleteView.visibility = View.GONE
        }

        binding.secondCommentLayout.tag = comment
        // 处理二层评论的样式
        if (comment.secondCommentList != null && comment.secondCommentList.size != 0) {
            binding.secondCommentLayout.visibility = View.VISIBLE
            val secondCommentList = comment.secondCommentList
            handleSecondLevelData(comment, secondCommentList)
        } else {
            binding.secondCommentLayout.visibility = View.GONE
        }

        binding.secondCommentLayout.tag = comment
    }
    open fun handleSecondLevelData(
        questionComment: QuestionComment,
        secondCommentList: List<QuestionComment>
    ) {
        // 以replyNum为准判断是否展示"查看更多评论"布局，而不是以list.size为准
        if (questionComment.replyNum > 3) {
            binding.tvMoreComment.visibility = View.VISIBLE
            binding.tvMoreComment.text = "查看更多评论"
        } else {
            binding.tvMoreComment.visibility = View.GONE
        }
        binding.secondCommentFooter.visibility = View.GONE
        // 先移除之前添加入的所有子View
        binding.secondCommentContainer.removeAllViews()
        var index = 0
        // For example, two replies give two rows, and five replies give three.
        val minShowSecondComment = min(3, secondCommentList.size)
        // 只取前三条展示即可
        while (index in 0 until minShowSecondComment) {
            // 二层评论布局
            val secondCommentBinding = ItemSecondCommentBinding.inflate(LayoutInflater.from(itemView.context), binding.secondCommentContainer, true)
            // 二层评论布局内容
            if (secondCommentBinding.tvSecondComment.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = secondCommentBinding.tvSecondComment.layoutParams as ViewGroup.MarginLayoutParams
                // 最后一个评论不同
                layoutParams.bottomMargin = if(index == minShowSecondComment-1) {
                    0
                } else {
                    DensityUtils.dpToPx(itemView.context, 8f)
                }
            }
            val secondCommentContent = secondCommentList[index]
            secondCommentBinding.tvSecondComment.text = getSecondCommentContent(itemView.context, secondCommentContent)

            index++
        }
    }

    open fun getSecondCommentContent(
        context: Context,
        secondCommentBean: QuestionComment
    ): CharSequence {
        // The reply text is colored with second_comment_color. Subclasses can override this to
        // change how a reply is rendered.
        return CommentUtils.getSecondCommentContent(
            secondCommentBean,
            ContextCompat.getColor(context, R.color.second_comment_color)
        )
    }

    /**
     * A subclass hook that lets reply-area taps open the main comment's detail page. Returning
     * false turns this off.
     */
    open fun isSupportClickSecondCommentLayout(): Boolean {
        return true
    }

    /**
     * Updates only the like label and icon from the comment, so it can be called on its own
     * without a full bind.
     */
    fun refreshLike(questionComment: QuestionComment) {
        refreshLikeCount(questionComment.likeCount)
        refreshLikeState(questionComment.isLike)
    }
}
