/*
 * Returns only the answer-detail request for the answer ids in the params, with nothing merged in.
 * The report presenter's no-argument constructor uses this getter, and passport is ignored.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report

import com.velrono.data.DataManager
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import io.reactivex.Observable

class CSProHomeWorkAnswerDetailGetter : IHomeWorkAnswerDetailGetter {

    override fun getHomeworkAnswerDetailObservable(
        passport: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<HomeworkAnswerDetailRes> {
        // answerIdsStr must be non-null or !! throws, and a productId of zero or less is sent as
        // null.
        return DataManager.getInstance().getServerApi().getDetailByAnswerIdListV2(
            AccountUtils.getAuthorization(),
            requestParams.getAnswerIdsStr()!!,
            requestParams.getCategoryId(),
            if (requestParams.getProductId() > 0) requestParams.getProductId() else null,
            1,
        )
    }
}
