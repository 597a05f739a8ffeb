/*
 * Loads homework reports for the view and finds the user's answer ids first when the request
 * params lack them. getExerciseReportDetails checks the question ids, then either calls
 * getExerciseReportDetailsInner directly or calls getAnswerId. On success, getAnswerId's callback
 * writes the found ids back into the params before loading. Both report paths wrap
 * homeworkAnswerDetailGetter in CSProHomeworkGetterWithAnswerId, so changing the getter changes
 * what data a report carries. All subscriptions are held in compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report

import android.text.TextUtils
import exception.ApiException
import com.velrono.data.DataManager
import com.velrono.data.server.entity.UserAnswerDetail
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.CSProHomeworkGetterWithAnswerId
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.platform.kt.subscribeView
import com.lorlanex.android.platform.kt.subscribeViewWithLoadingDialog
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.yy.android.educommon.log.Logger

class CSProHomeworkReportPresenter<V : CSProHomeworkReportGetContract.View>(
    override val homeworkAnswerDetailGetter: IHomeWorkAnswerDetailGetter
) : BasePresenter<V>(), CSProHomeworkReportGetContract.Presenter<V> {

    /**
     * Defaults to the getter that returns answer detail alone, without exam-point data.
     */
    constructor() : this(CSProHomeWorkAnswerDetailGetter())

    /**
     * 获取作答id
     */
    private fun getAnswerId(passport: String?, requestParams: HomeworkGetContract.HomeworkRequestParams, back: CallBack) {
        // A null id list is treated as empty so join never receives null; ids [11, 12] join to
        // "11,12".
        val questionIds = requestParams.getQuestionIds() ?: arrayListOf()
        val questionIdsStr = StringUtils2.join(",", questionIds)
        Logger.info(this, "keepon 通过 getAnswerId 尝试获取 userAnswerIdString")
        val observable = DataManager.getInstance().csProService.getAnswerList(passport, questionIdsStr)
        observable.subscribeView(
            compositeSubscription,
            mvpView,
            { t ->
                val homeworkAnswerDetailList: List<UserAnswerDetail>? = t.data?.homeworkAnswerDetailList
                var userAnswerIdString: String? = null
                // Only the first entry's answer id string is used. An empty list, a null list and
                // an empty id string all report the same ApiException.
                if (homeworkAnswerDetailList != null && homeworkAnswerDetailList.isNotEmpty()) {
                    userAnswerIdString = homeworkAnswerDetailList[0].getUserAnswerIdString()
                    if (TextUtils.isEmpty(userAnswerIdString)) {
                        back.onGetAnswerIdFailed(ApiException("获取答案id失败"))
                    } else {
                        back.onGetAnswerIdSuccess(userAnswerIdString!!)
                    }
                } else {
                    back.onGetAnswerIdFailed(ApiException("获取答案id失败"))
                }
            },
            {
                // Stream errors pass to the callback unchanged.
                back.onGetAnswerIdFailed(it)
            },
        )
    }

    /**
     * 内部方法真正的执行
     */
    fun getExerciseReportDetailsInner(
        passport: String?,
        reportRequestParams: HomeworkGetContract.HomeworkRequestParams,
        showLoading: Boolean
    ) {
        // The wrapped getter emits a pair whose second part, the homework list, may be null.
        val observable = CSProHomeworkGetterWithAnswerId(homeworkAnswerDetailGetter).getHomeworkReportObservable(passport, reportRequestParams)
        observable.subscribeViewWithLoadingDialog(
            compositeSubscription,
            mvpView,
            { result: Pair<HomeworkAnswerDetailRes, HomeworkListRes?> ->
                mvpView.onGetReportSuccess(result.first, result.second)
            },
            {
                mvpView.onGetReportFail(it)
            },
            showLoading,
        )
        // This log runs right after subscribing, before any result arrives.
        Logger.info(this, "keepon getExerciseReportDetails reportRequestParams=${reportRequestParams}")
    }

    /**
     * 尝试获取答案信息
     */
    override fun getExerciseReportDetails(
        passport: String?,
        reportRequestParams: HomeworkGetContract.HomeworkRequestParams,
        showLoading: Boolean
    ) {
        var questionIds = reportRequestParams.getQuestionIds()
        // Null or empty question ids fail at once, before any request, even when answer ids are
        // already present.
        if (questionIds == null || questionIds.isEmpty()) {
            mvpView?.onGetReportFail(IllegalArgumentException("题目id为空"))
            return
        }
        // Non-empty answer ids skip the lookup request entirely.
        if (!TextUtils.isEmpty(reportRequestParams.getAnswerIdsStr())) {
            // 作答id存在，直接执行获取解析
            getExerciseReportDetailsInner(passport, reportRequestParams, showLoading)
        } else {
            // 先获取作答id
            getAnswerId(passport, reportRequestParams, object : CallBack {
                override fun onGetAnswerIdSuccess(answerIdsStr: String) {
                    // This mutates the caller's params, so the inner load and any later call with
                    // the same object reuse these ids.
                    reportRequestParams.setAnswerIdsStr(answerIdsStr)
                    // 拿到作答id，去获取报告
                    getExerciseReportDetailsInner(passport, reportRequestParams, showLoading)
                    Logger.info(this, "keepon onGetAnswerIdSuccess answerIdsStr=$answerIdsStr")
                }

                override fun onGetAnswerIdFailed(throwable: Throwable) {
                    Logger.e(this, "keepon onGetAnswerIdFailed ", throwable)
                    // The original throwable is only logged; the view receives a new
                    // IllegalArgumentException instead of the cause.
                    mvpView?.onGetReportFail(IllegalArgumentException("作答id为空"))
                }
            })
        }
    }

    /**
     * Unlike getExerciseReportDetails, this neither checks question ids nor looks up answer ids
     * first.
     */
    override fun queryReportDetails(
        passport: String?,
        reportRequestParams: HomeworkGetContract.HomeworkRequestParams,
        showLoading: Boolean
    ) {
        // 查询题目报告
        val observable = CSProHomeworkGetterWithAnswerId(homeworkAnswerDetailGetter).getHomeworkAnswerDetailObservable(passport, reportRequestParams)
        observable.subscribeViewWithLoadingDialog(
            compositeSubscription,
            mvpView,
            { result: HomeworkAnswerDetailRes ->
                if (result.isSuccessful() && result.data != null) {
                    mvpView?.onQueryReportSuccess(result.data)
                } else {
                    mvpView.onQueryReportFailed(result.getHqException())
                }
            },
            {
                mvpView.onQueryReportFailed(it)
            },
            showLoading,
        )
    }

    /**
     * Carries getAnswerId's asynchronous result, and each lookup path there ends in exactly one of
     * these two methods.
     */
    interface CallBack {
        fun onGetAnswerIdSuccess(answerIdsStr: String)
        fun onGetAnswerIdFailed(throwable: Throwable)
    }
}
