package evaluation

import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.IsShowEvaluationEntryAndResultData

/** The admission assessment entry of a course home. */
interface EvaluationEntryContract {
    interface View : MvpView {
        fun onEvaluationEntryLoaded(data: IsShowEvaluationEntryAndResultData?)

        fun onEvaluationEntryFailed(e: Throwable?)
    }
}
