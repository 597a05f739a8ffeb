/*
 * Adapter for a comment detail list in which position 0 is shown as a first-level comment,
 * position 1 uses a combined first-and-second-level layout, and every later position is a
 * second-level reply. getItemViewType turns the position into a view type, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds and themes it. All holders share one
 * expand/collapse listener that rebinds just the touched row. A partial bind whose first payload
 * is "applyTheme" only re-themes the row and skips the full bind.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLayoutCommentDetailBinding
import app.ui.binding.SecondCommentDetailItemBinding
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.comment.detail.adapter.CommentDetailViewHolder
import com.lorlanex.android.tiku.comment.question.CommentDetailBaseViewHolder
import com.lorlanex.android.tiku.comment.question.FirstLevelCommentDetailViewHolder
import com.lorlanex.android.tiku.comment.question.FirstSecondLevelCommentDetailViewHolder
import com.lorlanex.android.tiku.comment.question.SecondLevelCommentDetailViewHolder
import com.lorlanex.android.tiku.model.QuestionComment

class CommentDetailAdapter(
    val context: Context,
    private val itemEventListener: CommentDetailViewHolder.OnNoteItemEventListener
) : AbstractBaseRecycleViewAdapter<QuestionComment>(context) {

    /**
     * Shared by every holder this adapter creates; both callbacks redraw only the given row, which
     * runs onBindViewHolder again so the holder can show or hide its second-level content.
     */
    val onSecondLevelClickListener =
        object : CommentDetailBaseViewHolder.OnSecondLevelClickListener {
            override fun onCollapse(position: Int) {
                notifyItemChanged(position)
            }

            override fun onExpand(position: Int) {
                notifyItemChanged(position)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the recycled holder showing whatever it last displayed.
        val item = getItem(position) ?: return

        // The two holder types bind in different orders: the combined holder is themed before
        // binding, the second-level holder after. The last flag is true only for position
        // itemCount - 1.
        if (holder is FirstSecondLevelCommentDetailViewHolder) {
            val viewHolder = holder
            viewHolder.onApplyTheme(item, true, position == itemCount - 1)
            viewHolder.onBindViewHolder(mContext, item, position)
        } else if (holder is FirstLevelCommentDetailViewHolder) {
            holder.onBindViewHolder(mContext, item, position)
        } else if (holder is SecondLevelCommentDetailViewHolder) {
            val viewHolder = holder
            viewHolder.onBindViewHolder(mContext, item, position)
            viewHolder.onApplyTheme(item, position == 1, position == itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: CommentDetailBaseViewHolder
        // viewType comes from getItemViewType, so 1, 2 and 3 are the only values expected; types 1
        // and 3 inflate the same layout and differ only in holder class.
        when (viewType) {
            1 -> {
                val binding = ItemLayoutCommentDetailBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
                holder = FirstLevelCommentDetailViewHolder(
                    binding,
                    itemEventListener,
                    onSecondLevelClickListener
                )
            }
            2 -> {
                val binding = SecondCommentDetailItemBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
                holder = FirstSecondLevelCommentDetailViewHolder(
                    binding,
                    itemEventListener,
                    onSecondLevelClickListener
                )
            }
            3 -> {
                val binding = ItemLayoutCommentDetailBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
                holder = SecondLevelCommentDetailViewHolder(
                    binding,
                    itemEventListener,
                    onSecondLevelClickListener
                )
            }
            else -> throw IllegalStateException("no support viewType $viewType")
        }
        return holder
    }

    /**
     * Only a CommentDetailViewHolder can take the theme-only path; any other holder, and any other
     * payload, falls through to the default handling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is CommentDetailViewHolder) {
            val isSecondItem = position == 1
            val isLastItem = position == itemCount - 1
            // Only the first payload is checked, so an "applyTheme" queued after another payload
            // is not seen here.
            if (!payloads.isEmpty() && payloads[0] == "applyTheme") {
                getItem(position)?.let { holder.onApplyTheme(it, isSecondItem, isLastItem) }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * For example, position 0 gives 1, position 1 gives 2, and position 5 gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

}
