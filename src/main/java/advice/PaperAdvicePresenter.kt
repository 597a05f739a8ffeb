package advice

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.PaperAdviceRes
import exception.ApiException

/**
 * Asks the server for the advice that fits the exam (its second category) and the accuracy. A
 * response without advice reaches the view as a failure.
 */
class PaperAdvicePresenter<V : PaperAdviceContract.View>(private val api: JApi) : BasePresenter<V>(),
    PaperAdviceContract.Presenter<V> {

    override fun getPaperAdvice(token: String, categoryId: Int, secondCategoryId: Int, adviceType: Int, accuracy: Float) {
        api.getPaperAdvice(token, adviceType, null, secondCategoryId, accuracy)
            .subscribeWithView(compositeSubscription, mvpView,
                { res: PaperAdviceRes ->
                    if (res.isSuccessful && res.data != null) {
                        mvpView.onGetPaperAdviceSuccess(res.data)
                    } else {
                        mvpView.onGetPaperAdviceFailed(ApiException(res.message))
                    }
                },
                {
                    mvpView.onGetPaperAdviceFailed(it)
                }, false)
    }
}
