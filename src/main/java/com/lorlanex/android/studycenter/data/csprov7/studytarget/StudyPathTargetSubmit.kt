package com.lorlanex.android.studycenter.data.csprov7.studytarget

/** The study target chosen on the target page with the study paths it takes. */
class StudyPathTargetSubmit(
    val uid: Long,
    val productId: Long,
    val studyTarget: Int?,
    val studyPathIds: String?,
    val studyTargetName: String?
)
