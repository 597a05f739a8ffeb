/*
 * Sends a like or an unhelpful mark for one answer through the repository. It tells the view which
 * message and which requested state each result belongs to. Callbacks run only while the view is
 * attached, and userId is not used by either call.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitView

/** An answer liked (likeMessage) or marked unhelpful (unlikeMessage) in conversation sessionId, message msgId. */
class AssistantSubmitPresenterImpl(
    private val repository: AssistantRepository
) : BasePresenter<AssistantSubmitView>(), AssistantSubmitPresenter<AssistantSubmitView> {

    override fun likeMessage(userId: String?, sessionId: String?, isLiked: Boolean, msgId: String?) {
        // isLiked is sent to the repository and echoed to the view, which matches the result by
        // msgId and that flag.
        compositeDisposable.add(repository.likeMessage(sessionId, msgId, isLiked).subscribe({
            if (isActive) mvpView.onHandleLikeSuccess(msgId, isLiked)
        }, {
            if (isActive) mvpView.onHandleLikeFailed(msgId, isLiked, it)
        }))
    }

    override fun unlikeMessage(userId: String?, sessionId: String?, isToTread: Boolean, msgId: String?) {
        // The third argument is null and isToTread is not sent; it only returns in the callbacks,
        // so the view knows which state it requested.
        compositeDisposable.add(repository.unlikeMessage(sessionId, msgId, null).subscribe({
            if (isActive) mvpView.onHandleTreadSuccess(msgId, isToTread)
        }, {
            if (isActive) mvpView.onHandleTreadFailed(msgId, isToTread, it)
        }))
    }
}
