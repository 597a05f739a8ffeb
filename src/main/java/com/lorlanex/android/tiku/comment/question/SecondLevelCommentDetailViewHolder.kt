package com.lorlanex.android.tiku.comment.question

import app.ui.binding.ItemLayoutCommentDetailBinding
import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder

/** A reply further down a comment's detail page (after the first two rows). */
class SecondLevelCommentDetailViewHolder(
    binding: ItemLayoutCommentDetailBinding,
    listener: CommentDetailViewHolder.OnNoteItemEventListener?,
    onSecondLevelClickListener: CommentDetailBaseViewHolder.OnSecondLevelClickListener? = null
) : CommentDetailBaseViewHolder(binding, listener, binding.root, onSecondLevelClickListener)
