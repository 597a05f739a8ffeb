package com.zaltenex.newclass.cspro.activity.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow

/**
 * The answer-card page after the last question: one card per question of the screen's list, five
 * to a row.
 */
class CSProQuestionCardViewFragment : BaseQuestionViewFragment() {

    private var homeworkList: List<QuestionInfo> = emptyList()
    private var cardAdapter: HomeworkCardItemAdapter? = null
    private var onHomeworkSelectListener: HomeworkCardWindow.OnHomeworkSelectListener? = null

    /** A tap on a card opens that question. */
    fun setOnHomeworkSelectListener(listener: HomeworkCardWindow.OnHomeworkSelectListener?) {
        onHomeworkSelectListener = listener
    }

    /** The questions to show cards for; the page shows the new list at once when it is up. */
    fun setHomeworkList(list: List<QuestionInfo?>?) {
        homeworkList = list?.filterNotNull() ?: emptyList()
        cardAdapter?.let {
            it.setData(homeworkList)
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = GridLayoutManager(inflater.context, 5)
        val adapter = HomeworkCardItemAdapter(inflater.context)
        adapter.setData(homeworkList)
        adapter.setBaseOnItemClickListener { _, position -> onHomeworkSelectListener?.onHomeworkSelect(position) }
        recyclerView.adapter = adapter
        cardAdapter = adapter
        return recyclerView
    }

    companion object {
        @JvmStatic
        fun newInstance(): CSProQuestionCardViewFragment = CSProQuestionCardViewFragment()
    }
}
