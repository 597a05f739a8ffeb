/*
 * Runs the two weekly-test requests through subscribeWithView, which ties each subscription to
 * compositeSubscription and the view. Each response becomes exactly one view callback. Loading
 * reports failures through onError and reserving through onApplyFailure, so the page can tell the
 * two kinds of failure apart.
 */
package weeklypresenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.weekly.WeeklyTestRes
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.velrono.data.server.response.BooleanRes
import exception.ApiException

/**
 * Loads the weekly test papers and reserves a test. A response the server marks unsuccessful
 * reaches the view as an ApiException with the server's message.
 */
class WeeklyTestPresenterImpl(private val api: JApi) : BasePresenter<WeeklyTestContract.WeeklyTestView>(),
    WeeklyTestContract.WeeklyTestPresenter {

    override fun loadWeeklyTest(authorization: String, secondCategoryId: Int, endTime: Long, categoryId: Int) {
        api.getWeeklyTest(authorization, secondCategoryId, endTime)
            .subscribeWithView(compositeSubscription, mvpView,
                { res: WeeklyTestRes ->
                    if (res.isSuccessful) {
                        mvpView.onWeeklyTestLoaded(res)
                    } else {
                        // A response that arrives but is not successful is wrapped in an
                        // ApiException, so the view handles it the same way as a transport error.
                        mvpView.onError(ApiException(res.message))
                    }
                },
                {
                    mvpView.onError(it)
                })
    }

    override fun applyWeeklyExam(authorization: String, categoryId: Int, secondCategoryId: Int, card: HomeExamCardBean) {
        // Only the card's paperType is sent to the server; the same card object is handed back to
        // the view on success.
        api.reservePaper(authorization, categoryId, secondCategoryId, card.paperType)
            .subscribeWithView(compositeSubscription, mvpView,
                { res: BooleanRes ->
                    if (res.isSuccessful && res.data == true) {
                        // A reservation counts only when the call succeeds and data is exactly
                        // true. A successful response whose data is false or null falls to
                        // onApplyFailure with the server's message.
                        mvpView.onReserveSuccess(card)
                    } else {
                        mvpView.onApplyFailure(ApiException(res.message))
                    }
                },
                {
                    mvpView.onApplyFailure(it)
                })
    }
}
