package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task

import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.yy.android.educommon.log.Logger
import io.reactivex.observers.DisposableObserver

/** Logs how marking a report as read went; nothing waits on it. */
class ReportReadObserver : DisposableObserver<SCBaseResponseRes<Boolean>>() {

    override fun onNext(res: SCBaseResponseRes<Boolean>) {
        Logger.info(this, "keepon markReportRead result=${res.data}")
    }

    override fun onError(e: Throwable) {
        Logger.e(this, "markReportRead failed", e)
    }

    override fun onComplete() {
    }
}
