package com.lorlanex.android.tiku.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.answercard.AnswerCardAdapter
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.theme.ThemePlugin
import com.android.tiku.fireman.R

/**
 * The grid of answer cards of one question group in a report or answer card; it does not scroll
 * by itself, so the list holding the groups scrolls.
 */
class ReportAnswerItemRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var highlighted = false

    init {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        isNestedScrollingEnabled = false
    }

    /**
     * Shows the cards; a tap on one goes to listener. columnCount is handed to the cells as
     * their display mode.
     */
    fun setAnswerCards(
        cards: List<IAnswerCard>,
        listener: AnswerCardAdapter.OnCardClickListener?,
        columnCount: Int,
        highlighted: Boolean
    ) {
        this.highlighted = highlighted
        val cardAdapter = if (highlighted) com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardAdapter(context, cards, columnCount)
            else AnswerCardAdapter(context, cards, columnCount)
        cardAdapter.listener = listener
        adapter = cardAdapter
    }

    /** Shows a report's question cards, one column mode, not highlighted. */
    fun setQuestionItems(items: List<IAnswerCard>, listener: AnswerCardAdapter.OnCardClickListener?) {
        setAnswerCards(items, listener, 1, false)
    }

    fun applyTheme() {
        ThemePlugin.getInstance().applyBackgroundColor(
            this,
            if (highlighted) R.color.bg_question_panel else android.R.color.transparent
        )
    }

    companion object {
        private const val SPAN_COUNT = 6
    }
}
