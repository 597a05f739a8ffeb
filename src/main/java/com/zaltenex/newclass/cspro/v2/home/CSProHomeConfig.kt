package com.zaltenex.newclass.cspro.v2.home

/** The choices made on the CSPro home that the study pages follow: the teacher whose path is taught. */
class CSProHomeConfig {

    /** The teacher chosen for the study path; 0 for the path's own teacher. */
    var teacherId: Long = 0

    companion object {
        private val config = CSProHomeConfig()

        @JvmStatic
        fun getConfig(): CSProHomeConfig = config
    }
}
