/*
 * Holds a comment whose detail layout sits inside a SecondCommentDetailItemBinding, passing the
 * nested binding for content and the outer root as the item view, with reply handling inherited.
 */
package com.lorlanex.android.tiku.comment.question

import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder

import app.ui.binding.SecondCommentDetailItemBinding

class FirstSecondLevelCommentDetailViewHolder(
    binding: SecondCommentDetailItemBinding,
    listener: CommentDetailViewHolder.OnNoteItemEventListener?,
    onSecondLevelClickListener: CommentDetailBaseViewHolder.OnSecondLevelClickListener? = null
) : CommentDetailBaseViewHolder(
    binding.itemCommentDetail,
    listener,
    binding.root,
    onSecondLevelClickListener
)
