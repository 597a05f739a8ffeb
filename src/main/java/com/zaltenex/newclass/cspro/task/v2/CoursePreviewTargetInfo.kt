package com.zaltenex.newclass.cspro.task.v2

/** The study target a course preview suggests (JSON in the study-setting extra): preselected on the target page. */
data class CoursePreviewTargetInfo(
    val studyTarget: Int? = null,
    val studyPathIds: String? = null
)
