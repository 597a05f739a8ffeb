package com.lorlanex.android.studycenter.repo

import api.CSProService
import com.velrono.data.DataManager

/**
 * Where the study-centre screens get their server interfaces; one instance for the app.
 */
class StudyCenterRepo private constructor() {

    /** The CSPro service of the data layer. */
    val cspProService: CSProService
        get() = DataManager.getInstance().csProService

    companion object {
        private val INSTANCE = StudyCenterRepo()

        @JvmStatic
        fun getInstance(): StudyCenterRepo = INSTANCE
    }
}
