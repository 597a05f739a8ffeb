/*
 * Pairs each count button with its number, with "all" paired with the total, and hides the ones
 * that cannot apply. Every tap goes through select, which stores selectedNum and marks exactly one
 * button. The start button reports selectedNum, so the value sent is always the last one select
 * received. The listener is set only by newInstance, and the total comes from the arguments
 * bundle.
 */
package com.lorlanex.android.tiku.activity.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.binding.QuestionNumSelectBinding2

/**
 * Lets the user pick how many questions to practise: 5 to 50, or all of them. Counts above the
 * available total are hidden when the total is known (questionNum > 0). Each pick is reported
 * through onQuestionNumChanged; the start button reports the pick through onQuestionNumSelected.
 */
class QuestionNumSelectFragment : Fragment() {

    interface OnQuestionNumSelectedListener {
        fun onQuestionNumChanged(progress: Int)

        fun onQuestionNumSelected(number: Int)
    }

    private var listener: OnQuestionNumSelectedListener? = null
    /**
     * -1, or any value of 0 or below, means the total is unknown.
     */
    private var questionNum: Int = -1
    /**
     * Starts at 10 unless onCreateView lowers it to a smaller known total.
     */
    private var selectedNum: Int = DEFAULT_NUM
    private lateinit var binding: QuestionNumSelectBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give -1.
        questionNum = arguments?.getInt(EXTRA_QUESTION_NUM, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuestionNumSelectBinding2.inflate(inflater, container, false)
        val buttons = listOf(
            binding.requestNum5 to 5, binding.requestNum10 to 10, binding.requestNum15 to 15,
            binding.requestNum20 to 20, binding.requestNum30 to 30, binding.requestNum40 to 40,
            binding.requestNum50 to 50, binding.requestAll to questionNum
        )
        // For a total of 7, the pick starts at 7, the "all" count, because the default 10 would be
        // more than exist. A total of 20 keeps 10.
        if (questionNum in 1 until DEFAULT_NUM) {
            selectedNum = questionNum
        }
        for ((button, number) in buttons) {
            // With a total of 7, the 10 to 50 buttons are hidden and 5 and "all" stay. With an
            // unknown total, nothing is hidden by count.
            if (button != binding.requestAll && questionNum > 0 && number > questionNum) {
                button.visibility = View.GONE
            }
            // Each button captures its own number; for "all" that is questionNum as it was when
            // the list was built.
            button.setOnClickListener { select(buttons, number) }
        }
        // Without a known total there is no count for "all", so it is removed.
        if (questionNum <= 0) {
            binding.requestAll.visibility = View.GONE
        }
        binding.tvContinueExercise.visibility = View.GONE
        binding.tvStartExerciseAgain.visibility = View.GONE
        // Reports the current pick, not the button that was tapped last.
        binding.tvStartExercise.setOnClickListener { listener?.onQuestionNumSelected(selectedNum) }
        // Marks the initial pick and calls onQuestionNumChanged each time the view is created.
        select(buttons, selectedNum)
        return binding.root
    }

    /**
     * Scans in list order, so when "all" equals a number button's count (for example a total of
     * 20), the 20 button is the one marked. A number that matches no button leaves none marked,
     * but it still becomes selectedNum.
     */
    private fun select(buttons: List<Pair<Button, Int>>, number: Int) {
        selectedNum = number
        var marked = false
        for ((button, value) in buttons) {
            // Only one button is marked even when "all" has the same count as a number button.
            val isChosen = !marked && value == number
            button.isSelected = isChosen
            marked = marked || isChosen
        }
        listener?.onQuestionNumChanged(number)
    }

    companion object {
        private const val EXTRA_QUESTION_NUM = "extra_question_num"
        private const val DEFAULT_NUM = 10

        @JvmStatic
        fun newInstance(listener: OnQuestionNumSelectedListener, questionNum: Int): QuestionNumSelectFragment {
            val fragment = QuestionNumSelectFragment()
            // The listener lives only on this instance and is not put in the arguments bundle.
            fragment.listener = listener
            fragment.arguments = Bundle().apply { putInt(EXTRA_QUESTION_NUM, questionNum) }
            return fragment
        }
    }
}
