package memorycard

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardInfo

/** A forgetting-curve review: its memory cards, and marking the review done. */
interface ForgettingConsolidateReviewContract {

    interface View : MvpView {
        fun onGetMemoryCardListSuccess(memoryCardInfo: List<MemoryCardInfo>?)

        fun onGetMemoryCardListFailed(throwable: Throwable)

        fun onUpdateForgettingConsolidateStateSuccess()

        fun onUpdateForgettingConsolidateStateFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /** The cards of [cardIds] ([cardIdsStr] comma-joined), numbered in their order. */
        fun getMemoryCardList(
            token: String?,
            cardIds: List<Long>,
            cardIdsStr: String,
            isAnalyze: Boolean,
            productId: Long,
            sourceType: Int,
            sourceId: Long
        )

        fun updateForgettingConsolidateState(token: String?, reviewId: Long, state: Int)
    }
}
