/*
 * Shows question groups through GroupedAnswerCardAdapter in a full-width popup, passing mode to
 * the adapter unchanged. The class is open and its binding protected, so a subclass such as
 * AnswerCardWindow can change the inflated layout from its own init after this one has set the
 * window up.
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
import app.ui.binding.LayoutAnswerCardWindowBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * Bottom answer card of a paper: its question groups, with submit and reset. A tap on a card,
 * submit or reset closes the window before the listener is told.
 */
open class AnswerCardPopupWindow(
    activity: Activity,
    groups: List<Pair<String, List<*>>>,
    private val listener: OnAnswerCardListener?,
    mode: Int
) : PopupWindow(activity) {

    interface OnAnswerCardListener {
        fun onCardClick(card: IAnswerCard)
        fun onSubmitClick(clickView: View)
        fun onResetClick(clickView: View)
    }

    /**
     * Inflated while the object is built, before the init block below, so the init and any
     * subclass can use it.
     */
    protected val binding = LayoutAnswerCardWindowBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable, so the back key or a tap outside closes the window
        // without telling the listener.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val adapter = GroupedAnswerCardAdapter(object : BaseAnswerCardAdapter.OnCardClickListener {
            override fun onCardSelected(card: IAnswerCard) {
                dismiss()
                listener?.onCardClick(card)
            }
        }, mode)
        // The groups go into a new mutable list; the lists inside each pair are the caller's own.
        adapter.mPairs = groups.toMutableList()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // Close only dismisses and reports nothing to the listener.
        binding.tvClose.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            dismiss()
            listener?.onSubmitClick(it)
        }
        binding.btnReset.setOnClickListener {
            dismiss()
            listener?.onResetClick(it)
        }
    }
}
