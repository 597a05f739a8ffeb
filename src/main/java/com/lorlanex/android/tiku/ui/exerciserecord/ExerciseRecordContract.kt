package com.lorlanex.android.tiku.ui.exerciserecord

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * Exercise records loaded a page of 20 at a time by ExerciseRecordPresenter.
 */
interface ExerciseRecordContract {

    interface View2 : MvpView {
        fun onGetRecordList(list: List<RecordModel<Any>>)

        fun onError(throwable: Throwable)

        /** The last page was shorter than a full page. */
        fun noMore()

        /** The last page was full, so another may follow. */
        fun hasMore()
    }

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun loadHomeworkRecords(categoryId: Long, secondCategoryId: Long, recordType: Int)

        fun reloadHomeworkRecords(categoryId: Long, secondCategoryId: Long, recordType: Int)

        fun loadPaperRecords(categoryId: Long, secondCategoryId: Long, recordType: Int, paparType: Int)

        fun reloadPaperRecords(categoryId: Long, secondCategoryId: Long, recordType: Int, paparType: Int)
    }
}
