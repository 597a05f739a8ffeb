package com.zaltenex.newclass.cspro.catalogue

/**
 * A tab of the CSPro video page told of page-wide changes that make it reload.
 */
interface CatalogueTabListener {

    /** Another teacher's lessons were chosen. */
    fun onTeacherChange()

    /** The current lesson's homework was answered or its answer changed. */
    fun onHomeworkStatusChange()
}
