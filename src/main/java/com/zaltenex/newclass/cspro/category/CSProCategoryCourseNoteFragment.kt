/*
 * Fragment for course-note categories: it builds one page per category, and each page is a note
 * list for that category and its second-level category. The notes are filtered by the goods id
 * from the base class's note category params.
 */
package com.zaltenex.newclass.cspro.category

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.category.CSProBaseCategoryCourseNoteFragment
import com.zaltenex.newclass.studycenter.coursedetail.note.category.CategoryCourseNoteListFragment

/**
 * <pre>
 *     desc   : 听课笔记分类
 * </pre>
 */
class CSProCategoryCourseNoteFragment : CSProBaseCategoryCourseNoteFragment() {

    /**
     * Builds the note list page for one category. When getNoteCategoryParams() returns null, the
     * goods id falls back to 0.
     */
    override fun createCategoryFragment(item: CSProCategoryRes.CSProCategory): Fragment {
        return CategoryCourseNoteListFragment.newInstance(item.categoryId, getNoteCategoryParams()?.goodsId ?: 0, item.secondCategoryId, true)
    }

    companion object {
        /**
         * Stores the category JSON and the switch flag in the fragment arguments, so they are
         * still there when the system recreates the fragment.
         */
        fun newInstance(noteCategoryJson: String, needToSwitchToCurrentCategory: Boolean = true): CSProCategoryCourseNoteFragment {
            val args = Bundle()
            args.putString("note_category_json", noteCategoryJson)
            args.putBoolean("key_need_to_switch_to_current_category", needToSwitchToCurrentCategory)
            return CSProCategoryCourseNoteFragment().apply {
                arguments = args
            }
        }
    }
}
