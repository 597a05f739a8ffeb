/*
 * Submits answers for a resource paragraph through the study-center API, reusing the shared submit
 * parameters but mapping them to the paragraph endpoint's arguments.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.velrono.data.DataManager
import com.velrono.data.server.response.SubmitAnswerRes
import com.lorlanex.android.account.util.AccountUtils
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class StudyCenterParagraphSubmitGetter : IStudyCenterHomeworkSubmitGetter {

    override fun getSubmitObservable(
        key: String?,
        submitParams: IStudyCenterHomeworkSubmitContract.StudyCenterSubmitParams
    ): Observable<SubmitAnswerRes> {
        Logger.debug(this, "keepon submit submitParams=$submitParams")
        val goodsId = submitParams.goodsId
        val productId = submitParams.productId
        val categoryId = submitParams.categoryId
        // The paragraph id sent to the server comes from resourceId, not from the paragraphId
        // field.
        val paragraphId = submitParams.resourceId
        // A null resourceId is sent as 0L, and goodsId is widened to Long. The key argument is not
        // used.
        return DataManager.getInstance().getStudyCenterApi().submitResourceParagraphWork(
            AccountUtils.getToken(),
            categoryId,
            paragraphId?.toLong() ?: 0L,
            submitParams.startTime,
            submitParams.endTime,
            1,
            submitParams.jsonAnswerList,
            productId,
            goodsId.toLong(),
            submitParams.usetime
        )
    }

}
