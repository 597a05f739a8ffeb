package com.lorlanex.android.studycenter.data.csprov7.studytarget

/** What the comparison of a chosen target with the current plan is asked for. */
class StudyPathTargetStaticSubmit(
    val uid: Long,
    val productId: Long,
    val studyTarget: Int?,
    val studyPathIds: String?
)
