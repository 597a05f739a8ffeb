package exercisereport

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.velrono.data.server.entity.GoodsGroupListBean

/** The report of a finished exercise: the homework with the answers given to it. */
interface ExerciseReportContract {

    interface View : MvpView {
        fun onReportLoaded(exerciseReportModel: ExerciseReportModel)

        fun onError(throwable: Throwable)

        /** Trial courses offered under the report; pages without the block ignore them. */
        fun showTrialCourses(goodsGroupListBean: List<GoodsGroupListBean>) {}
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /** A study-centre exercise: only the answers are loaded, the page holds the homework. */
        fun getCsproReport(userAnswerId: String, categoryId: Int)

        fun getExerciseReport(token: String, userAnswerId: String, homeworkId: String, boxId: String, categoryId: Int)
    }
}
