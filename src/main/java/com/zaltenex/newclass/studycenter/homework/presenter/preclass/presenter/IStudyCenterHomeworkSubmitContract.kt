/*
 * Declares the answer-submission contract: the parameters to send, a success and failure callback,
 * a View that is also that callback, and a presenter with two submit overloads.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import androidx.annotation.Keep
import com.velrono.data.server.response.SubmitAnswerRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IStudyCenterHomeworkSubmitContract {
    @Keep
    data class StudyCenterSubmitParams(
        val categoryId: Int,
        val productId: Long,
        var goodsId: Int,

        val startTime: Long,
        val endTime: Long,

        val extendType: Int?,
        val jsonAnswerList: String?,
        val needFeedback: Int?,
        val lessonId: Long,

        var usetime: Int? = null
    ) {
        /**
         * Fields declared in the body, unlike constructor ones, are left out of the generated
         * equals, hashCode, copy and toString.
         */
        var doneSource: Int? = null
        var errorType: Int? = null
        var userAnswerIdStr: String? = null
        var fromPage: Int? = null
        var openType: Int? = null

        var resourceId: Long? = null
        var homeworkId: Long? = null
        var paragraphId: Long? = null
        var resourceStartTime: String? = null
        var objId: Long? = null
        var reviewId: Int? = null
    }

    interface CallBack {
        fun onSubmitAnswerSuccess(res: SubmitAnswerRes)
        fun onSubmitAnswerFailed(error: Throwable)
    }

    interface View : MvpView, CallBack {}

    interface Presenter<V : View>: MvpPresenter<V> {
        fun submit(
            token: String?,
            submitParams: StudyCenterSubmitParams
        )

        /**
         * A call with only token and params resolves to the overload above, since Kotlin prefers
         * the candidate needing no defaults; this one is reached only when a callback is passed.
         */
        fun submit(
            token: String?,
            submitParams: StudyCenterSubmitParams,
            callback: CallBack? = null
        )
    }
}
