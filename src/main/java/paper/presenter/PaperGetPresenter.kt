/*
 * Loads one paper's content through JApi and reports the outcome to the attached view.
 */
package paper.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.PaperContentRes

class PaperGetPresenter<V : PaperContract.PaperView>(private val jApi: JApi) : BasePresenter<V>(),
    PaperContract.PaperPresenter<V> {

    /**
     * A response with isSuccessful false and a thrown error both end in onGetPaperContentFailed,
     * so the view handles one failure path. The first is wrapped in an ApiException that carries
     * the response's statusCode and message. showLoading is passed to subscribeWithView unchanged.
     */
    @JvmOverloads
    override fun loadPaper(token: String, paperId: Long, boxId: String, showLoading: Boolean) {
        subscribeWithView(
            jApi.getPaper(token, paperId, boxId),
            compositeSubscription,
            mvpView,
            { paperContentRes: PaperContentRes ->
                if (paperContentRes.isSuccessful) {
                    mvpView.showPaperContent(paperContentRes.data)
                } else {
                    mvpView.onGetPaperContentFailed(
                        ApiException(
                            paperContentRes.statusCode,
                            paperContentRes.message
                        )
                    )
                }
            }, { error: Throwable -> mvpView.onGetPaperContentFailed(error) }, showLoading
        )
    }
}
