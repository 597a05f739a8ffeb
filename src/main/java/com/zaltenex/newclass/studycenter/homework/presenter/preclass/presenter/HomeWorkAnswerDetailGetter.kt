/*
 * Picks where a homework's answer details come from and returns that stream unchanged: a
 * lesson-wide lookup when no answer ids are given, otherwise a lookup by those ids through the
 * combined repo; both use the authorization from AccountUtils.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.response.NewlyUserAnswerDetailRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import io.reactivex.Observable

class HomeWorkAnswerDetailGetter : IStudyCenterHomeWorkAnswerDetailGetter<NewlyUserAnswerDetailRes> {
    override fun getHomeworkAnswerDetailObservable(
        token: String?,
        reportRequestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<NewlyUserAnswerDetailRes> {
        // 获取答案解析
        val ids = reportRequestParams.answerIdsStr ?: ""
        val homeworkId = reportRequestParams.lessonId
        val productId = reportRequestParams.productId

        val answerDetailObservable: Observable<NewlyUserAnswerDetailRes>
        // A null answerIdsStr was turned into an empty string above, so null and empty both take
        // the lesson path, keyed by productId and lessonId.
        if (TextUtils.isEmpty(ids)) {
            // The !! throws NullPointerException here if the API returns null instead of an
            // Observable.
            answerDetailObservable = DataManager.getInstance().getServerApi().getUserAnswerDetailByLesson(
                AccountUtils.getAuthorization(),
                productId, homeworkId, 0
            )!!
        } else {
            answerDetailObservable =
                StudyCenterRepo.getInstance().getCombineRepo().getUserAnswerDetail(AccountUtils.getAuthorization(),ids, reportRequestParams.objType, null)
        }
        return answerDetailObservable
    }
}
