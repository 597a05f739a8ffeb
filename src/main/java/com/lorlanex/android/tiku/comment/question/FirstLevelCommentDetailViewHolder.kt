/*
 * Holds a top-level comment item whose layout root is the comment binding's own root; all reply
 * rendering and toggle handling come from CommentDetailBaseViewHolder.
 */
package com.lorlanex.android.tiku.comment.question

import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder

import app.ui.binding.ItemLayoutCommentDetailBinding

class FirstLevelCommentDetailViewHolder(
    binding: ItemLayoutCommentDetailBinding,
    listener: CommentDetailViewHolder.OnNoteItemEventListener?,
    onSecondLevelClickListener: CommentDetailBaseViewHolder.OnSecondLevelClickListener? = null
) : CommentDetailBaseViewHolder(binding, listener, binding.root, onSecondLevelClickListener)
