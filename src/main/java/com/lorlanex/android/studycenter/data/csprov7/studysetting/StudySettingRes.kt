package com.lorlanex.android.studycenter.data.csprov7.studysetting

import com.lorlanex.android.platform.server.BaseRes

/** The user's saved study setting of a course. */
class StudySettingRes : BaseRes() {
    var data: StudySettingBean? = null

    class StudySettingBean {
        var studyTarget: Int? = null
        var studyBasic: Int? = null
        var participateExamFlag: Int? = null
        var participateRelateWorkFlag: Int? = null
        var previousWork: Int? = null
        var previousWorkStr: String? = null
        var lastExamScore: Float? = null
        var day: String? = null
        var dailyStudyLength: Float = 0f
        /** 0 fine-grained (one length for the chosen days), 1 quick (a length per weekday). */
        var adjustType: Int = 0
        val dailyStudyLengthDetail: List<Float>? = null
        var isCalendar: Boolean = false
        var calendarTime: String? = null
    }
}
