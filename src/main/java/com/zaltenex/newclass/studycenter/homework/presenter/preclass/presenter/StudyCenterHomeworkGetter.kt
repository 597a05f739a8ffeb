/*
 * Builds the request for a study-center homework question list: the question ids in the request
 * parameters are joined into one comma-separated string and sent with the current account token.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.velrono.data.DataManager
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.IHomeworkGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.StringUtils2
import io.reactivex.Observable

class StudyCenterHomeworkGetter : IHomeworkGetter {
    override fun getHomeworkObservable(
        key: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<HomeworkListRes> {
        // A null questionIds list is treated as empty, so the join never sees null.
        val string = (requestParams.questionIds ?: mutableListOf<Long>()).run {
            StringUtils2.join(",", this)
        }
        // The key argument is not used here; only the joined ids and the token reach the API.
        return DataManager.getInstance().getStudyCenterApi().getQuestionListInObservable(AccountUtils.getToken(), string)
    }
}
