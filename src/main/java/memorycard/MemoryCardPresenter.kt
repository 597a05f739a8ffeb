/*
 * Submits one card's learning result. An unsuccessful response is thrown as an ApiException inside
 * map, so it reaches onSubmitMemoryCardFailed. Success carries no data to the view. withLoading is
 * false for this call.
 */
package memorycard

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterCSProV7Api
import exception.ApiException

/** Sends the user's study of a memory card. */
class MemoryCardPresenter<V : MemoryCardContract.View>(private val api: StudyCenterCSProV7Api) :
    BasePresenter<V>(), MemoryCardContract.Presenter<V> {

    override fun submitMemoryCard(
        token: String?,
        productId: Long,
        categoryId: Long,
        memoryCardId: Long,
        sourceType: Int,
        sourceId: Long,
        answerUseTime: Long,
        learnState: Int,
        pathId: Long?
    ) {
        // pathId may be null and is passed on to the API unchanged.
        api.submitMemoryCard(token, productId, categoryId, memoryCardId, sourceType, sourceId, answerUseTime, learnState, pathId)
            .map { res -> if (!res.isSuccessful) throw ApiException(res.message) else res }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onSubmitMemoryCardSuccess() },
                { mvpView.onSubmitMemoryCardFailed(it) }, withLoading = false)
    }
}
