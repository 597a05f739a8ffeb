/*
 * Holds one section row of the answer card. It themes the row's title text and nested RecyclerView
 * so both follow skin switches, and it bolds the title in highlight mode. Card binding and click
 * handling are left to PairViewHolder, which receives the listener and the mode.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import answercard.BaseAnswerCardAdapter
import app.answercard.PairViewHolder
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.theme.ThemePlugin
import app.ui.binding.AnswerCardGroupItemBinding

class AnswerCardTextHolder(
    val binding: AnswerCardGroupItemBinding,
    private val listener: BaseAnswerCardAdapter.OnCardClickListener? = null,
    private val mode: Int = AnswerCardViewHolder.MODE_STANDARD
) : PairViewHolder(binding, listener, mode, true) {

    init {
        ThemePlugin.getInstance().applyTextColor(binding.tvTypeName, R.color.dn_title_text_color)
        binding.recyclerView.applyTheme() //跟随皮肤切换

        if (mode == AnswerCardViewHolder.MODE_HIGHLIGHT) {
            binding.tvTypeName.paint.isFakeBoldText = true
        }
    }
}
