/*
 * Passes an evaluation's fields unchanged to the study center API's submit call and runs the
 * request on the IO scheduler. subscribeWithView receives the presenter's composite subscription
 * and view, and sends the response to onSubmitResult or any error to onError.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.velrono.data.DataManager
import io.reactivex.schedulers.Schedulers

/** Sends an evaluation (its object, goods, text and stars; the teacher's part may be null). */
class CommitPresenter : BasePresenter<CommitContract.CommitView>() {

    fun submitEvaluate(
        objId: Int, objType: Int, goodsGroupId: Long, goodsId: Int, productId: Int, content: String, star: Int,
        objName: String, token: String?, teacherStar: Int?, teacherId: Int?, teacherName: String?, resourceId: Int?
    ) {
        // No field is checked here, so null teacher and resource values go into the request as
        // given.
        DataManager.getInstance().studyCenterApi
            .submitComment(objId, objType, goodsGroupId, goodsId, productId, content, star, objName, token,
                teacherStar, teacherId, teacherName, resourceId)
            .subscribeOn(Schedulers.io())
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onSubmitResult(it) }, { mvpView.onError(it) })
    }
}
