/*
 * Declares the two sides of the study-setting screen: the view callbacks a presenter reports to,
 * and the presenter calls that start each load or save. Each presenter call answers only through
 * its own view callbacks. In StudySettingPresenter a save ends in exactly one of success with an
 * id, a cut-task message, or failure.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProV7CutTaskMsg
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.CSProStudyPathStaticRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetStaticSubmit
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetSubmit
import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean
import com.zaltenex.newclass.cspro.v2.studyplan.bean.BasicAndTargetSaveBean

/** The v7 study plan: the course's targets and the user's setting, the target comparison, the save. */
interface StudySettingContract {

    interface View : MvpView {
        /**
         * Receives the targets and the saved setting together; either may be null when its answer
         * carried no data.
         */
        fun onGetTargetConfigStudySettingSuccess(
            list: List<StudyTargetConfigRes.StudyTargetConfigBean>?,
            studySettingBean: StudySettingRes.StudySettingBean?
        )

        fun onGetStudyTargetConfigAndSettingFail(throwable: Throwable)

        fun onGetTeacherPlanDetail(detailBean: CSProTeacherPlanDetailBean?)

        /**
         * null stands for no comparison, whether the request failed or the answer was
         * unsuccessful.
         */
        fun onGetUserStudyPathTargetPlanComparatorStatisticsSuccess(cspsps: CSProStudyPathStaticRes.CSProStudyPathStatic?)

        /** The save must be decided on first (tasks cut, deleted or reverted). */
        fun onGetCutTaskMsg(csProCutTaskMsg: CSProV7CutTaskMsg)

        /**
         * The id is 0 when the answer carried none.
         */
        fun onSaveStudySettingSuccess(studySettingId: Long)

        fun onSaveStudySettingFailure(throwable: Throwable)
    }

    interface TaskState<V : View> : MvpPresenter<V> {
        fun getTeacherPlanDetail(firstSetting: Boolean, productId: Long)

        fun getStudyTargetConfigAndSetting(categoryId: Int, productId: Long, goodsId: Int)

        fun getStudyPathTargetStatistics(passport: String?, studyTargetName: String?, submit: StudyPathTargetStaticSubmit)

        /**
         * The target code of studyPathTarget is sent when it is present; otherwise the code in
         * basicAndTarget is sent.
         */
        fun saveStudySetting(
            passport: String?, studyPathTarget: StudyPathTargetSubmit?, goodsId: Int, productId: Long, adjustType: Int,
            dailyStudyLengthDetail: String, tag: Int, basicAndTarget: BasicAndTargetSaveBean, saveType: Int,
            newTeacherId: Long, rearrange: Int
        )
    }
}
