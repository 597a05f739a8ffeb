/*
 * The daily-practice MVP pair; its view receives the homework through the same success and failure
 * calls as HomeworkContract.View2.
 */
package homework

import com.lorlanex.android.platform.mvp.MvpPresenter

interface DailyPracticeContract {
    interface View2 : HomeworkContract.View2

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun loadDailyPractice(
            token: String,
            courseId: Long,
            categoryId: Long,
            otherCategoryId: Long,
            date: Long,
            needAnalysis: Int
        )
    }
}
