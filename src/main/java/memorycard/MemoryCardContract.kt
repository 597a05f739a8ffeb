package memorycard

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardInfo

/** Studying memory cards: each card's learn state sent to the server. */
interface MemoryCardContract {

    interface View : MvpView {
        fun onSubmitMemoryCardSuccess()

        fun onSubmitMemoryCardFailed(throwable: Throwable)

        /** Questions recommended with a card; pages without them ignore the call. */
        fun onGetRecommendQuestionListSuccess(cardInfo: MemoryCardInfo?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun submitMemoryCard(
            token: String?,
            productId: Long,
            categoryId: Long,
            memoryCardId: Long,
            sourceType: Int,
            sourceId: Long,
            answerUseTime: Long,
            learnState: Int,
            pathId: Long?
        )
    }
}
