package com.zaltenex.newclass.cspro.listener

/** Actions a CSPro home page hands to its host screen. */
interface CSProHomeActionListener {
    /** Opens the admission assessment of the given paper. */
    fun onAssessStart(paperId: Long)

    fun onTeacherEntryClick()
}
