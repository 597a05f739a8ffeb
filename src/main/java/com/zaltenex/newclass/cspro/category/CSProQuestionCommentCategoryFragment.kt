/*
 * Fragment for question-comment categories: it builds one comment list page per category. Each
 * page is filtered by its category id and by the goods id from the base class's note category
 * params.
 */
package com.zaltenex.newclass.cspro.category

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.category.CSProBaseCategoryCourseNoteFragment
import com.zaltenex.newclass.studycenter.category.QuestionCommentListFragment

class CSProQuestionCommentCategoryFragment : CSProBaseCategoryCourseNoteFragment() {

    override fun createCategoryFragment(item: CSProCategoryRes.CSProCategory): Fragment {
        // Unlike the course-note version, no second-level category id is passed. The goods id
        // falls back to 0 when there are no params.
        return QuestionCommentListFragment.newInstance(item.categoryId, getNoteCategoryParams()?.goodsId ?: 0, true)
    }

    companion object {
        /**
         * Puts the JSON and the switch flag into the arguments bundle, which persists across
         * fragment recreation.
         */
        fun newInstance(noteCategoryJson: String, needToSwitchToCurrentCategory: Boolean = true): CSProQuestionCommentCategoryFragment {
            val args = Bundle()
            args.putString("note_category_json", noteCategoryJson)
            args.putBoolean("key_need_to_switch_to_current_category", needToSwitchToCurrentCategory)
            return CSProQuestionCommentCategoryFragment().apply {
                arguments = args
            }
        }
    }
}
