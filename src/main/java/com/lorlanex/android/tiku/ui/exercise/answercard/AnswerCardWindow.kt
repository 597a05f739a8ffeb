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
import answercard.AnswerCardItem
import answercard.BaseAnswerCardAdapter
import app.ui.binding.LayoutAnswerCardWindowBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * Bottom answer card of a paged exercise: the questions grouped by type, with submit and redo. A
 * tap on a card, submit or redo closes the window before the listener is told. In test mode the
 * legend shows done/not done, otherwise right/wrong/half right.
 */
class AnswerCardWindow(
    activity: Activity,
    sections: List<Pair<String, List<AnswerCardItem>>>,
    private val listener: OnAnswerCardListener?,
    mode: Int,
    isTestMode: Boolean
) : PopupWindow(activity) {

    interface OnAnswerCardListener {
        fun onItemClick(iAnswerCard: IAnswerCard)
        fun onSubmitClick(view: View)
        fun onRedoClick(view: View)
    }

    init {
        val binding = LayoutAnswerCardWindowBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val adapter = GroupedAnswerCardAdapter(object : BaseAnswerCardAdapter.OnCardClickListener {
            override fun onCardSelected(card: IAnswerCard) {
                dismiss()
                listener?.onItemClick(card)
            }
        }, mode)
        adapter.mPairs = sections.map { Pair<String, List<*>>(it.first, it.second) }.toMutableList()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        val testVisibility = if (isTestMode) View.VISIBLE else View.GONE
        val resultVisibility = if (isTestMode) View.GONE else View.VISIBLE
        binding.tvFinish.visibility = testVisibility
        binding.tvUnfinish.visibility = testVisibility
        binding.tvRight.visibility = resultVisibility
        binding.tvWrong.visibility = resultVisibility
        binding.tvHalfRight.visibility = resultVisibility
        binding.iconHalfRight.visibility = resultVisibility

        binding.tvClose.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            dismiss()
            listener?.onSubmitClick(it)
        }
        binding.btnReset.setOnClickListener {
            dismiss()
            listener?.onRedoClick(it)
        }
    }
}
