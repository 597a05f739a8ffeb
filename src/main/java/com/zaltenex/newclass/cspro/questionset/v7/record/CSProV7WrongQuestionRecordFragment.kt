/*
 * Lists the names of the user's done records for a course and category. It gets its ids from its
 * own arguments rather than course params. getCategoryId reads the category from those arguments,
 * and the base page passes it into loadRows. loadRows sends it to the server as a string, with the
 * course id, and maps each record to a name.
 */
package com.zaltenex.newclass.cspro.questionset.v7.record

import android.os.Bundle
import account.AccountManager
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import io.reactivex.Observable

/** The user's redo records of the course's wrong questions in a category, newest first. */
class CSProV7WrongQuestionRecordFragment : CSProV7WrongQuestionPageFragment() {

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_SECOND_CATEGORY_ID = "second_category_id"
        private const val ARG_COURSE_ID = "course_id"
        private const val ARG_SECOND_CATEGORY_NAME = "second_category_name"
        private const val ARG_COURSE_NAME = "course_name"

        @JvmStatic
        fun create(
            categoryId: Int,
            secondCategoryId: Int,
            courseId: Int,
            secondCategoryName: String?,
            courseName: String?
        ): CSProV7WrongQuestionRecordFragment {
            // Only the category and course ids are read back in this class; the name arguments are
            // stored alongside them.
            val fragment = CSProV7WrongQuestionRecordFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_CATEGORY_ID, categoryId)
            bundle.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId)
            bundle.putInt(ARG_COURSE_ID, courseId)
            bundle.putString(ARG_SECOND_CATEGORY_NAME, secondCategoryName)
            bundle.putString(ARG_COURSE_NAME, courseName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Overridden because courseParams is null for this fragment, which would make the base version
     * return 0.
     */
    override fun getCategoryId(): Int = arguments?.getInt(ARG_CATEGORY_ID) ?: 0

    override fun loadRows(categoryId: Int): Observable<List<String>> {
        // 0 when the argument is missing.
        val courseId = arguments?.getInt(ARG_COURSE_ID) ?: 0
        // objType 3 is the redo of wrong questions; the first 20 records are listed.
        return DataManager.getInstance().studyCenterApi
            .getUserDoneRecordVoList(AccountManager.getInstance().getToken(), courseId, "$categoryId", 3, 0, 20, 1)
            .map { res ->
                res.data?.map { record ->
                    record.productName ?: record.lessonName ?: record.qtypeName ?: ""
                } ?: emptyList()
            }
    }
}
