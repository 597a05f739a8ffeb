/*
 * The homework-submission MVP pair. A presenter submits either a study-centre homework through
 * CSProHomeworkSubmitContract.SubmitParams, or a plain homework with its answers as one JSON
 * string. The view gets the SubmitHomework result or the error.
 */
package homework

import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework

interface SubmitHomeworkContract {
    interface View : MvpView {
        fun showSubmitResult(submitHomework: SubmitHomework)

        fun showSubmitError(throwable: Throwable)
    }

    /**
     * Extends MvpPresenter, so it attaches to a View and carries the two submit calls.
     */
    interface ReportView<V : View> : MvpPresenter<V> {
        fun submitCsProHomework(submitParams: CSProHomeworkSubmitContract.SubmitParams)

        fun submitHomework(
            passport: String,
            type: Int,
            courseId: Long,
            categoryId: Long,
            lessonId: Long,
            startDate: Long,
            endDate: Long,
            jsonAnswerList: String,
            homeWorkName: String,
            accountId: Long?
        )
    }
}
