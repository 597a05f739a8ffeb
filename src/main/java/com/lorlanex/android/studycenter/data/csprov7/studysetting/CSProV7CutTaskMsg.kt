package com.lorlanex.android.studycenter.data.csprov7.studysetting

/** What a plan save asks first: shorten the study (1), delete (2) or revert (3) tasks, and the like; its text and tips. */
class CSProV7CutTaskMsg {
    var type: Int = 0
    var message: String? = null
    var tips: String? = null
}
