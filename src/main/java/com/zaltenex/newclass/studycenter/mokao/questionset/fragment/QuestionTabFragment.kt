package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zaltenex.newclass.cspro.questionset.v7.wrong.RefreshableChild
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.lorlanex.android.platform.BaseFragment

/**
 * The question-set tabs under the entries of the question-set page. It keeps the params of the
 * page and the category they are shown for; a category change reaches its tab pages (child
 * fragments that can refresh) through refreshData or updateCategory.
 */
class QuestionTabFragment : BaseFragment() {

    companion object {
        private const val ARG_PARAMS = "question_set_param"
        private const val STATE_CONTAINER_ID = "question_tab_container_id"

        @JvmStatic
        fun newInstance(params: QuestionInternalParams): QuestionTabFragment {
            val fragment = QuestionTabFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAMS, params)
            fragment.arguments = args
            return fragment
        }
    }

    private val params: QuestionInternalParams by lazy {
        arguments?.getParcelable<QuestionInternalParams>(ARG_PARAMS) ?: QuestionInternalParams()
    }

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) {
            outState.putInt(STATE_CONTAINER_ID, containerId)
        }
    }

    /** The tab page: the category's homework (HomeworkFragment, the question sets' page of these params). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction().add(view.id, HomeworkFragment.newInstance(params)).commit()
        }
    }

    /** Reloads the tab pages for the category, keeping what they show until the new data comes. */
    fun refreshData(categoryId: Int) {
        params.categoryId = categoryId
        refreshPages(categoryId, false)
    }

    /** Another category was chosen: the tab pages load it afresh. */
    fun updateCategory(categoryId: Int) {
        params.categoryId = categoryId
        refreshPages(categoryId, true)
    }

    private fun refreshPages(categoryId: Int, showLoading: Boolean) {
        if (!isAdded) return
        childFragmentManager.fragments.forEach { page ->
            (page as? RefreshableChild)?.refresh(categoryId, showLoading)
        }
    }
}
