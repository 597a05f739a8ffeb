package advice

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo

/**
 * The study advice under a report, chosen by the server from the accuracy. The result is handed
 * down the chain onGetPaperAdviceSuccess -> onAdviceSucceed -> onAdviceSuccess (failures likewise),
 * so a page overrides whichever step it needs.
 */
interface PaperAdviceContract {

    interface View : MvpView {

        fun onAdviceSuccess(paperAdviceInfo: PaperAdviceInfo)

        fun onAdviceFailure(throwable: Throwable)

        fun onAdviceSucceed(paperAdviceInfo: PaperAdviceInfo) {
            onAdviceSuccess(paperAdviceInfo)
        }

        fun onAdviceError(throwable: Throwable) {
            onAdviceFailure(throwable)
        }

        fun onGetPaperAdviceSuccess(paperAdviceInfo: PaperAdviceInfo) {
            onAdviceSucceed(paperAdviceInfo)
        }

        fun onGetPaperAdviceFailed(throwable: Throwable) {
            onAdviceError(throwable)
        }
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        /** accuracy is a percentage, e.g. 80 for 80%. */
        fun getPaperAdvice(token: String, categoryId: Int, secondCategoryId: Int, adviceType: Int, accuracy: Float)

        fun loadAdvice(token: String, categoryId: Int, secondCategoryId: Int, adviceType: Int, accuracy: Int) {
            getPaperAdvice(token, categoryId, secondCategoryId, adviceType, accuracy.toFloat())
        }

        fun getPaperAdvice(token: String, categoryId: Int, secondCategoryId: Int, adviceType: Int, accuracy: Int) {
            getPaperAdvice(token, categoryId, secondCategoryId, adviceType, accuracy.toFloat())
        }

        fun getStudyAdvice(token: String, categoryId: Int, secondCategoryId: Int, adviceType: Int, accuracy: Float) {
            getPaperAdvice(token, categoryId, secondCategoryId, adviceType, accuracy)
        }
    }
}
