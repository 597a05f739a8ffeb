/*
 * onCreateView builds a bare FrameLayout with a generated id and puts a ReportFragmentV1 into it,
 * made from the box and category ids stored in SpStorage. The box id is kept so onTitleRightClick
 * can ask the child fragment to refresh with that same id.
 */
package com.lorlanex.android.tiku.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.storage.sp.SpStorage

/**
 * The report over all the questions done in the chosen exam: the overall report of the chosen
 * question box. The title's right button reloads it.
 */
class QuestionAllReportFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): QuestionAllReportFragment = QuestionAllReportFragment()
    }

    private var reportFragment: ReportFragmentV1? = null
    private var boxId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // The generated id is the container the child transaction replaces into.
        root.id = View.generateViewId()
        val storage = SpStorage.getInstance()
        boxId = NumberParser.parseLongOrZero(storage.getBoxId(inflater.context))
        // A category id that cannot be parsed falls back to 0.
        val categoryId = NumberParser.parseIntOrDefault(storage.getCategoryId(inflater.context), 0)
        val fragment = ReportFragmentV1.newInstance(boxId, categoryId)
        reportFragment = fragment
        // Allowing state loss lets the commit go ahead even after the state was saved.
        childFragmentManager.beginTransaction().replace(root.id, fragment).commitAllowingStateLoss()
        return root
    }

    fun onTitleRightClick() {
        // Does nothing until onCreateView has created the child fragment.
        reportFragment?.refreshReport(boxId)
    }
}
