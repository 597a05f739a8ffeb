/*
 * Both calls check the response inside map. An unsuccessful one is thrown as an ApiException, so
 * it travels the error path to the view's failed callback. The card list is also reordered and
 * numbered before the view sees it.
 */
package memorycard

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterCSProV7Api
import exception.ApiException

/** Loads a review's memory cards and marks the review done, through the CSPro memory-card calls. */
class ForgettingConsolidateReviewPresenter<V : ForgettingConsolidateReviewContract.View>(
    private val api: StudyCenterCSProV7Api
) : BasePresenter<V>(), ForgettingConsolidateReviewContract.Presenter<V> {

    override fun getMemoryCardList(
        token: String?,
        cardIds: List<Long>,
        cardIdsStr: String,
        isAnalyze: Boolean,
        productId: Long,
        sourceType: Int,
        sourceId: Long
    ) {
        // isAnalyze is sent as 1 or 0. The server gets the ids as the joined cardIdsStr, while
        // cardIds only sets the order.
        api.getMemoryCardList(token, cardIdsStr, if (isAnalyze) 1 else 0, productId, sourceType, sourceId)
            .map { res ->
                if (!res.isSuccessful) throw ApiException(res.message)
                // The cards in the order of the ids asked for, each knowing its place.
                val cards = res.data.orEmpty().sortedBy { card ->
                    cardIds.indexOf(card.memoryCardId).let { if (it < 0) Int.MAX_VALUE else it }
                }
                // Example: for cardIds [7, 3] and returned cards 3, 9, 7, card 7 gets index 0 and
                // card 3 gets index 1. Card 9 is not in cardIds, so it sorts last at index 2.
                // Every card gets size 3.
                cards.forEachIndexed { index, card ->
                    card.answerCardIndex = index
                    card.answerCardSize = cards.size
                }
                // Missing data yields an empty list, which still goes to
                // onGetMemoryCardListSuccess.
                cards
            }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onGetMemoryCardListSuccess(it) },
                { mvpView.onGetMemoryCardListFailed(it) })
    }

    override fun updateForgettingConsolidateState(token: String?, reviewId: Long, state: Int) {
        // Success passes no data to the view; only the change of state matters.
        api.updateForgettingConsolidateState(token, reviewId, state)
            .map { res -> if (!res.isSuccessful) throw ApiException(res.message) else res }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onUpdateForgettingConsolidateStateSuccess() },
                { mvpView.onUpdateForgettingConsolidateStateFailed(it) })
    }
}
