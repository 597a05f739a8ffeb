package com.lorlanex.android.tiku.ui.welsanex

import android.os.Bundle
import android.view.View
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment
import com.lorlanex.android.tiku.storage.bean.QuestionBox

/**
 * The home screen's practice tab (练习): one page per question box of the chosen exam, each page
 * the box's chapter tree (WelsaNexFragmentV4). The boxes, the tab bar and the reload after a
 * submitted practice come from BaseCategoryTabFragment.
 */
class CategoryWelsaNexFragment : BaseCategoryTabFragment() {

    override fun createFragment(questionBox: QuestionBox): AppScreenAutoBaseFragment {
        return WelsaNexFragmentV4.newInstance(
            questionBox.id ?: 0L,
            (questionBox.category_id ?: 0L).toInt(),
            false
        )
    }

    override fun useWhiteTabView(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The box to open first; an index past the last box keeps the first one.
        val index = arguments?.getInt(ARG_CATEGORY_INDEX, 0) ?: 0
        val count = viewPager?.adapter?.count ?: 0
        if (index in 1 until count) {
            viewPager.currentItem = index
        }
    }

    companion object {
        private const val ARG_CATEGORY_INDEX = "categoryIndex"

        /** categoryIndex: the position of the question box shown first. */
        fun newInstance(categoryIndex: Int): CategoryWelsaNexFragment {
            val fragment = CategoryWelsaNexFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_CATEGORY_INDEX, categoryIndex) }
            return fragment
        }
    }
}
