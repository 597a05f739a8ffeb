package com.zaltenex.newclass.studycenter.studylog

import com.yy.android.educommon.log.Logger

/**
 * The study centre's log of study actions (downloads, plays and the like), written to the app log
 * under the "StudyLog" prefix.
 */
object StudyLog {

    private const val PREFIX = "StudyLog "

    @JvmStatic
    fun debug(tag: Any, msg: String) {
        Logger.debug(tag, PREFIX + msg)
    }

    @JvmStatic
    fun info(tag: Any, msg: String) {
        Logger.info(tag, PREFIX + msg)
    }

    @JvmStatic
    fun error(tag: Any, msg: String) {
        Logger.error(tag, PREFIX + msg)
    }

    @JvmStatic
    fun log(tag: Any, msg: String) {
        Logger.log(tag, PREFIX + msg)
    }

    /** A step of a running batch, e.g. how many downloads it has started. */
    @JvmStatic
    fun progress(tag: Any, msg: String) {
        Logger.debug(tag, PREFIX + "progress " + msg)
    }
}
