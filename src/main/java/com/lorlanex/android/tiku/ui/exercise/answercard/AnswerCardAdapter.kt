/*
 * Builds the cells of a flat answer-card grid and draws each one through AnswerCardViewHolder in
 * the display mode given at construction. The card bound to a cell is stored as the cell's view
 * tag, and a tap reads that tag to find which card to report to the base class's listener.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import answercard.BaseAnswerCardAdapter
import com.lorlanex.android.tiku.model.view.IAnswerCard
import app.ui.binding.ItemAnswerCardV2Binding

class AnswerCardAdapter @JvmOverloads constructor(
    mContext: Context,
    list: List<IAnswerCard>?,
    private val mode: Int = AnswerCardViewHolder.MODE_STANDARD
) : BaseAnswerCardAdapter(mContext, list, mode) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemAnswerCardV2Binding.inflate(LayoutInflater.from(mContext), parent, false)
        viewBinding.root.setOnClickListener {
            onCardClick(it)
        }

        return AnswerCardViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerCardViewHolder) {
            holder.bindCard(getItem(position), mode)
        }
    }

    /**
     * No callback fires when the tag is null, which is the case after binding a null item, or when
     * no listener is set.
     */
    private fun onCardClick(view: View) {
        if (view.tag is IAnswerCard) {
            listener?.onCardSelected(view.tag as IAnswerCard)
        }
    }
}
