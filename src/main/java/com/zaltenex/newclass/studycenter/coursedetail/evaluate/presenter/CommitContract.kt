/*
 * Declares the view callbacks for submitting an evaluation: one receives the server's submit
 * response, the other any thrown error.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter

import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.response.SubmitEvaluateRes

/** Submitting an evaluation. */
interface CommitContract {
    interface CommitView : MvpView {
        fun onSubmitResult(submitEvaluateRes: SubmitEvaluateRes)

        fun onError(e: Throwable)
    }
}
