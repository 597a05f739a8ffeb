/*
 * Runs each server call on the io scheduler and delivers it on the main thread, holding every
 * subscription in compositeSubscription. Each result is checked against isActive before it reaches
 * mvpView, so answers that arrive after the view has gone are dropped. The target config and the
 * saved setting load as one zipped request. The comparison statistics never report failure, only
 * null. The save sorts its answer into failure, a cut-task message or success.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetStaticSubmit
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetSubmit
import com.lorlanex.android.studycenter.repo.StudySettingApi
import com.zaltenex.newclass.cspro.v2.studyplan.bean.BasicAndTargetSaveBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/** Loads and saves the v7 study plan through [api]; results go to the attached view while it is active. */
class StudySettingPresenter(private val api: StudySettingApi) :
    BasePresenter<StudySettingContract.View>(), StudySettingContract.TaskState<StudySettingContract.View> {

    override fun getTeacherPlanDetail(firstSetting: Boolean, productId: Long) {
        compositeSubscription.add(
            api.getTeacherPlanDetail(AccountUtils.getPassport(), productId, firstSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (isActive && res.isSuccessful) mvpView.onGetTeacherPlanDetail(res.data)
                }, { })
        )
    }

    /** Both the course's targets and the user's saved setting; a failed answer fails both. */
    override fun getStudyTargetConfigAndSetting(categoryId: Int, productId: Long, goodsId: Int) {
        val passport = AccountUtils.getPassport()
        compositeSubscription.add(
            Observable.zip(
                api.getStudyTargetConfig(passport, categoryId, productId, goodsId),
                api.getStudySetting(passport, categoryId, productId, goodsId),
                BiFunction { config: com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes,
                             setting: com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes ->
                    if (!config.isSuccessful) throw config.hqException
                    if (!setting.isSuccessful) throw setting.hqException
                    Pair(config, setting)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (config, setting) ->
                    if (isActive) mvpView.onGetTargetConfigStudySettingSuccess(config.data, setting.data)
                }, { throwable ->
                    if (isActive) mvpView.onGetStudyTargetConfigAndSettingFail(throwable)
                })
        )
    }

    override fun getStudyPathTargetStatistics(passport: String?, studyTargetName: String?, submit: StudyPathTargetStaticSubmit) {
        compositeSubscription.add(
            api.getStudyPathTargetStatistics(passport, submit.uid, submit.productId, submit.studyTarget, submit.studyPathIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (isActive) mvpView.onGetUserStudyPathTargetPlanComparatorStatisticsSuccess(if (res.isSuccessful) res.data else null)
                }, {
                    // Without the comparison the page still goes on.
                    if (isActive) mvpView.onGetUserStudyPathTargetPlanComparatorStatisticsSuccess(null)
                })
        )
    }

    override fun saveStudySetting(
        passport: String?, studyPathTarget: StudyPathTargetSubmit?, goodsId: Int, productId: Long, adjustType: Int,
        dailyStudyLengthDetail: String, tag: Int, basicAndTarget: BasicAndTargetSaveBean, saveType: Int,
        newTeacherId: Long, rearrange: Int
    ) {
        // mvpView?. here allows for a detached view; the callbacks below rely on isActive instead.
        mvpView?.showLoading()
        compositeSubscription.add(
            api.saveStudySetting(
                passport, goodsId, productId, adjustType, dailyStudyLengthDetail, tag,
                studyPathTarget?.studyTarget ?: basicAndTarget.studyTarget, studyPathTarget?.studyPathIds,
                basicAndTarget.studyBasic, basicAndTarget.participateExamFlag, basicAndTarget.participateRelateWorkFlag,
                basicAndTarget.lastExamScore, saveType, newTeacherId, rearrange
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    val result = res.data
                    // An unsuccessful answer is a failure even if it carries data. A successful
                    // one with a cut-task message calls only onGetCutTaskMsg, never success.
                    if (!res.isSuccessful) {
                        mvpView.onSaveStudySettingFailure(res.hqException)
                    } else if (result?.cutTaskMsg != null) {
                        mvpView.onGetCutTaskMsg(result.cutTaskMsg!!)
                    } else {
                        // A successful answer with no data still counts as success, with id 0.
                        mvpView.onSaveStudySettingSuccess(result?.studySettingId ?: 0)
                    }
                }, { throwable ->
                    if (isActive) mvpView.onSaveStudySettingFailure(throwable)
                })
        )
    }
}
