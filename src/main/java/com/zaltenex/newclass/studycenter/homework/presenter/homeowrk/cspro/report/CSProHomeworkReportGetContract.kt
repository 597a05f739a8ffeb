/*
 * Declares the report contract between view and presenter. The view receives either a combined
 * report (answer detail plus a homework list that may be null) or a failure, and separately the
 * result of a plain detail query. The two query callbacks have empty default bodies, so a view
 * overrides only what it uses. The presenter exposes the answer-detail getter that decides which
 * requests back a report.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report

import com.velrono.data.server.entity.HomeworkAnswerDetail
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CSProHomeworkReportGetContract {
    interface View : MvpView {
        fun onGetReportSuccess(
            answerDetailRes: HomeworkAnswerDetailRes,
            homeworkListRes: HomeworkListRes?
        )

        fun onGetReportFail(throwable: Throwable)

        /**
         * 查询报告详情成功回调
         */
        fun onQueryReportSuccess(result: HomeworkAnswerDetail) {}

        /**
         * 查询报告详情失败回调
         */
        fun onQueryReportFailed(t: Throwable) {}
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getExerciseReportDetails(
            passport: String?,
            reportRequestParams: HomeworkGetContract.HomeworkRequestParams,
            showLoading: Boolean
        )

        /**
         * 查询报告详情
         */
        fun queryReportDetails(
            passport: String?,
            reportRequestParams: HomeworkGetContract.HomeworkRequestParams,
            showLoading: Boolean
        )

        /**
         * The presenter in this package takes this getter as a constructor property and wraps it
         * for both report calls.
         */
        val homeworkAnswerDetailGetter: IHomeWorkAnswerDetailGetter
    }
}
