/*
 * Adapter for the grouped answer card, where each row shows one title and items pair from mPairs.
 * Each row is an AnswerCardTextHolder built from the group-row layout, and it receives the click
 * listener and the columns value.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import android.view.LayoutInflater
import android.view.ViewGroup
import answercard.BaseAnswerCardAdapter
import app.answercard.PairAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import app.ui.binding.AnswerCardGroupItemBinding

class GroupedAnswerCardAdapter(
    private val listener: BaseAnswerCardAdapter.OnCardClickListener? = null,
    private val columns: Int = 1,
) : PairAdapter(listener, columns) {

    /**
     * Counts one row per pair, so the cards inside a pair are not counted here.
     */
    override fun getItemCount(): Int {
        return mPairs.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = AnswerCardGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerCardTextHolder(binding, listener, columns)
    }

}
