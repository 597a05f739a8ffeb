/*
 * Builds a popup answer card for an estimate paper from the caller's titled groups of cards, shown
 * through GroupedAnswerCardAdapter in progress mode. Every action dismisses the window first and
 * only then tells the listener, so whatever the listener opens appears with the card already
 * closed. Close and continue only dismiss.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import answercard.BaseAnswerCardAdapter
import app.ui.binding.LayoutEstimateAnswerCardWindowBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * Bottom answer card of an estimate paper, titled with the paper's name: a tap on a card jumps
 * to it, "continue" closes the card and submit hands the paper in.
 */
class AnswerCardDialog(
    activity: Activity,
    paperName: String?,
    cards: List<Pair<String, List<IAnswerCard>>>,
    private val listener: OnButtonClickListener?
) : PopupWindow(activity) {

    /**
     * The tapped card and the clicked submit view go to the host; with a null listener card taps
     * and submit just close the window.
     */
    interface OnButtonClickListener {
        fun onAnswerCardClick(iAnswerCard: IAnswerCard)
        fun onSubmitClick(view: View)
    }

    init {
        val binding = LayoutEstimateAnswerCardWindowBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable, so the back key or a tap outside the card closes it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.paperName.text = paperName
        val adapter = GroupedAnswerCardAdapter(object : BaseAnswerCardAdapter.OnCardClickListener {
            override fun onCardSelected(card: IAnswerCard) {
                dismiss()
                listener?.onAnswerCardClick(card)
            }
        }, AnswerCardViewHolder.MODE_PROGRESS)
        // The adapter holds groups with untyped lists, so each pair is copied into a new Pair with
        // the same title and the same card list.
        adapter.mPairs = cards.map { Pair<String, List<*>>(it.first, it.second) }.toMutableList()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        binding.closeIcon.setOnClickListener { dismiss() }
        // Continue only closes the card and leaves the user in the paper.
        binding.continueButton.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener {
            dismiss()
            listener?.onSubmitClick(it)
        }
    }
}
