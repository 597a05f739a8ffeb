package com.lorlanex.android.studycenter.data.csprov7

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's wrong questions of a goods' category, counted by where they stand: waiting to be
 * practised, still answered wrong, and corrected since.
 */
@Parcelize
class UserErrorAndCorrectQuestionCount(
    var waitPracticeCount: Int = 0,
    var persistentErrorCount: Int = 0,
    var haveBeenCorrectedCount: Int = 0
) : Parcelable
