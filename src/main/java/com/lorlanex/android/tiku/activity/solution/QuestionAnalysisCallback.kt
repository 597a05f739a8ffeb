/*
 * Records whether the question analysis succeeded, marking true on success and false on error,
 * under the same label through StudyCardHelper.
 */
package com.lorlanex.android.tiku.activity.solution

import app.params.RouteParams
import callback.ResultCallback
import studycard.StudyCardHelper

class QuestionAnalysisCallback(private val activity: BaseSolutionActivity) : ResultCallback {
    override fun onError(errorModel: RouteParams) {
        StudyCardHelper.recordAnalysis(activity, "题目解析", false)
    }

    override fun onSuccess(success: String?) {
        StudyCardHelper.recordAnalysis(activity, "题目解析", true)
    }
}
