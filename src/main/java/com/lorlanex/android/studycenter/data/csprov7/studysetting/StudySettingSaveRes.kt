package com.lorlanex.android.studycenter.data.csprov7.studysetting

import com.lorlanex.android.platform.server.BaseRes

/** A saved plan: its id, or what must be decided first (cutTaskMsg) before it takes effect. */
class StudySettingSaveRes : BaseRes() {
    var data: StudySettingSaveResult? = null

    class StudySettingSaveResult {
        var studySettingId: Long = 0
        var cutTaskMsg: CSProV7CutTaskMsg? = null
    }
}
