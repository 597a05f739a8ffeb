/*
 * Turns study-center submit parameters into a homework-submission call on the study-center API,
 * using the current account token and normalising ids and flags first.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.velrono.data.DataManager
import com.velrono.data.server.response.SubmitAnswerRes
import com.lorlanex.android.account.util.AccountUtils
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class StudyCenterHomeworkSubmitGetter : IStudyCenterHomeworkSubmitGetter {
    /**
     * The key argument is ignored.
     */
    override fun getSubmitObservable(
        key: String?,
        submitParams: IStudyCenterHomeworkSubmitContract.StudyCenterSubmitParams
    ): Observable<SubmitAnswerRes> {
        Logger.debug(this, "keepon submit submitParams=$submitParams")
        if ((submitParams.homeworkId ?: 0L) > 0) {
            submitParams.homeworkId
        }
        // goodsId, productId and lessonId pass through only when positive; otherwise they become
        // 0, so goodsId -5 is sent as 0. A paragraphId that is null or not positive is sent as
        // null. The openType flag is 1 only for openType 3, and the fromPage flag is 1 only for
        // fromPage 10. categoryId is widened to Long.
        return DataManager.getInstance().getStudyCenterApi().submitHomeWork(
            AccountUtils.getToken(),
            if (submitParams.goodsId > 0) submitParams.goodsId else 0,
            if (submitParams.productId > 0) submitParams.productId else 0,
            if (submitParams.lessonId > 0) submitParams.lessonId else 0,
            if ((submitParams.paragraphId ?: 0) > 0) submitParams.paragraphId else null,
            submitParams.startTime,
            submitParams.endTime,
            submitParams.jsonAnswerList,
            submitParams.categoryId.toLong(),
            1,
            if (submitParams.openType == 3) 1 else 0,
            if (submitParams.fromPage == 10) 1 else 0,
            null,
            null,
            null,
            null,
            null,
            submitParams.usetime,
            submitParams.extendType,
            null,
            null
        )
    }
}
