package com.lorlanex.android.studycenter.data.csprov7.studysetting

import com.lorlanex.android.platform.server.BaseRes

/** The study targets a course offers. */
class StudyTargetConfigRes : BaseRes() {
    var data: List<StudyTargetConfigBean>? = null

    class StudyTargetConfigBean {
        var studyTarget: Int? = null
        var studyTargetName: String? = null
        var description: String? = null
        /** The study paths this target takes, comma separated. */
        var studyPathIds: String? = null
    }
}
