package com.lorlanex.android.studycenter.data.csprov7.studysetting

import com.lorlanex.android.platform.server.BaseRes

/** The daily study the server suggests for a target: hours, or tasks for the task-count target. */
class CSProSuggestLengthRes : BaseRes() {
    var data: CSProSuggestLength? = null

    class CSProSuggestLength {
        var suggestLength: Float = 0f
        var suggestTaskCount: Float = 0f
        var suggestDay: String? = null
    }
}
