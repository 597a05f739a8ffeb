/*
 * Fetches the homework list for the question ids in the request parameters, for the current user,
 * from the homework API of DataManager.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter

import com.velrono.data.DataManager
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class CSProHomeworkGetter : IHomeworkGetter {

    override fun getHomeworkObservable(
            apiTag: String?,
            requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<HomeworkListRes> {
        // A null id list is treated as empty instead of throwing; ids [5, 9] are joined as "5,9".
        val questionIds = StringUtils2.join(",", requestParams.questionIds ?: mutableListOf())
        Logger.info(this, "keepon getHomeworkObservable ")
        // apiTag is not passed on, and the last two arguments of the API call are always null
        // here.
        return DataManager.getInstance().homeworkApi
                .getHomeworkListByIds(AccountUtils.getUserId(), questionIds, null, null)
    }

}
