/*
 * Maps a SubmitParams onto csProService.submitHomework and returns that observable; the presenter
 * subscribes to it. Optional fields are turned into null when unset or not positive.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit

import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import io.reactivex.Observable

/**
 * Sends the homework answers to the server (/homework/al/submit). Zero or negative ids go as absent (null), as in the
 * other CSPro homework submit.
 */
class CSProHomeworkSubmitGetter : IHomeworkSubmitGetter {
    override fun getSubmitObservable(
        traceId: String?,
        params: CSProHomeworkSubmitContract.SubmitParams
    ): Observable<CSProSubmitAnswerRes> {
        // A pathId of 0 or -1 becomes null; 42L becomes the Int 42. A pathSource of 0 likewise
        // becomes null.
        val pathId = params.pathId?.takeIf { it > 0 }?.toInt()
        val pathSource = params.pathSource?.takeIf { it > 0 }
        // goodsId is a primitive int, so 0 stands for absent; only a positive value is widened to
        // Long. Example: 0 gives null and 7 gives 7L.
        val goodsId = if (params.goodsId > 0) params.goodsId.toLong() else null
        // The arguments are positional, so their order must match the service method: pathId and
        // goodsId come after resourceStartTime, not next to pathSource. planDate is sent as its
        // decimal string, or null when unset.
        return DataManager.getInstance().csProService.submitHomework(
            traceId,
            params.categoryId,
            params.resourceId,
            params.startTime,
            params.endTime,
            params.type,
            params.jsonAnswerList,
            params.needFeedback,
            params.productId,
            params.reviewId?.takeIf { it > 0 }?.toInt(),
            pathSource,
            params.planDate?.toString(),
            params.paragraphId?.takeIf { it > 0 }?.toInt(),
            params.resourceStartTime,
            pathId,
            goodsId,
            params.usetime,
            params.doneSource,
            params.errorType,
            params.objId?.takeIf { it > 0 }?.toInt(),
            params.homeworkId?.takeIf { it > 0 },
            params.userAnswerIdStr,
            params.taskId?.takeIf { it > 0 },
            params.specialId?.takeIf { it > 0 }
        )
    }
}
