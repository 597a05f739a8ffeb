/*
 * Sends a like or cancel-like request for a comment and reports the outcome to the attached view,
 * keyed by the cancel flag and comment id. Success needs both the outer response and its nested
 * data to succeed. On failure, the nested message is preferred over the outer one.
 */
package com.lorlanex.android.tiku.ui.mynote.presenter

import android.text.TextUtils
import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes

/**
 * @des 赞操作
 */
class ThumbUpPresenter<V : ThumbUpContract.ThumbUpView>(private val jApi: JApi) : BasePresenter<V>(), ThumbUpContract.ThumbUpPresenter<V> {
    override fun thumpUp(token: String, commentId: Long, ownerId: Long, cancelThumbUp: Boolean) {
        // The API flag is 1 to like and 0 to cancel. For example, cancelThumbUp = true sends 0.
        val o = jApi.thumbCancelComment(token, commentId, ownerId, if (!cancelThumbUp) 1 else 0)
        subscribeWithView(o, compositeSubscription, mvpView, { res: ThumbUpRes ->
            onThumbUpResponse(
                cancelThumbUp,
                commentId,
                res
            )
        }, { e: Throwable ->
            onThumbUpError(
                cancelThumbUp,
                commentId,
                e
            )
        })
    }

    private fun onThumbUpResponse(cancelThumbUp: Boolean, commentId: Long, res: ThumbUpRes) {
        if (res.isSuccessful && res.data != null && res.data.isSuccessful) {
            mvpView.onThumbUpSuccess(cancelThumbUp, commentId)
        } else {
            // Error text comes from the nested data's msg when that msg is present and non-empty,
            // and from the outer message otherwise. For example, null data or an empty msg falls
            // back to res.message.
            if (res.data != null && !TextUtils.isEmpty(res.data.msg)) {
                mvpView.onThumbUpFailed(
                    cancelThumbUp,
                    commentId,
                    ApiException(res.data.msg)
                )
            } else {
                mvpView.onThumbUpFailed(
                    cancelThumbUp,
                    commentId,
                    ApiException(res.message)
                )
            }
        }
    }

    private fun onThumbUpError(cancelThumbUp: Boolean, commentId: Long, e: Throwable) {
        // Request errors pass through unwrapped, keeping the same flag and id.
        mvpView.onThumbUpFailed(cancelThumbUp, commentId, e)
    }
}
