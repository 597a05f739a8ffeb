package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean

/** The messages left on the daily practice page: the paged list, posting one and thumbing one up. */
interface TaskState {

    interface NoteView<T> : ListMvpView<T> {

        fun onCommentSuccess(msg: String)

        fun onCommentFailure(throwable: Throwable)

        fun onThumbUpResult(commentId: Long, thumbUpBean: ThumbUpBean, isLikeAction: Boolean)

        fun onThumbUpFailure(throwable: Throwable)
    }

    interface Idle<T> : ListPresenter<NoteView<T>> {

        fun addComment(passport: String, type: Int, objId: Int, content: String)

        /** isLike: true to thumb the comment up, false to take the thumb back. */
        fun thumbUpComment(passport: String, commentId: Long, isLike: Boolean)
    }
}
