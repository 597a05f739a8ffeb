package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProSuggestLengthRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetSubmit
import com.velrono.data.server.cspro.entity.DailyStudySettingV4UploadBean
import com.zaltenex.newclass.cspro.v2.studyplan.bean.BasicAndTargetSaveBean

/** What the study-plan pages tell the wizard, and what they read from it. */
interface StudySettingFragmentCallback {
    /** The weekdays chosen, 0 Monday to 6 Sunday. */
    fun updateWeekDays(strings: MutableSet<Int>?)

    fun onStudyTargetSelected(bean: StudyTargetConfigRes.StudyTargetConfigBean?)

    /** Goes on to the next page; false while the wizard first checks the choice. */
    fun onNextPage(): Boolean

    fun updateRelateWorkFlag(strings: MutableSet<Int>?)

    /** The exam answer chosen (0 taking the exam); -1 for none. */
    fun updateExamFlagPageResult(index: MutableSet<Int>?): Int

    fun updatePreviousButton()

    fun setLastExamScore(lastScore: Float?)

    fun getDailyStudySetting(): DailyStudySettingV4UploadBean

    fun updateDaySuggestData()

    fun getRearrangeFlag(): Int?

    fun setBottomButtonVisible(visible: Boolean)

    fun getStudyTarget(): Int?

    fun isTargetPage(): Boolean

    fun getSuggestLength(): CSProSuggestLengthRes.CSProSuggestLength?

    fun getBasicAndTargetBean(): BasicAndTargetSaveBean

    fun getStudyPathTarget(): StudyPathTargetSubmit?
}
