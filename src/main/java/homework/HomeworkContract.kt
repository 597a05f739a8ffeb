/*
 * The homework-loading MVP pair. The presenter loads a homework either by question ids or as a
 * chapter practice, and the view gets the resulting Homework or the failure. DailyPracticeContract
 * reuses this view for its own loads.
 */
package homework

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.wrapper.Homework

interface HomeworkContract {
    interface View2 : MvpView {
        fun onGetHomeworkSuccess(homework: Homework)

        fun onGetHomeworkFailed(throwable: Throwable)
    }

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun loadHomeworkByIds(questionIds: List<Long>, type: Boolean)

        fun loadChapterPractice(
            token: String,
            courseId: Int,
            categoryId: Long,
            subIds: Long?,
            ids: String?,
            count: Int,
            questionTypes: String,
            num: Int,
            source: Int?,
            diff: Int
        )
    }
}
