package com.lorlanex.android.tiku.activity.commitBug

import android.content.Context
import com.didi.drouter.api.DRouter

/**
 * The question bank's entry to the question-fault report screen (route "/commitQuestionBugAct"):
 * the question, and the source it was met in (source type and id).
 */
object CommitQuestionBugActivity {

    @JvmStatic
    fun start(context: Context, questionId: Long, sourceType: Int, sourceId: Long) {
        DRouter.build("/commitQuestionBugAct")
            .putExtra("extra_questionId", questionId)
            .putExtra("extra_source_type", sourceType)
            .putExtra("extra_source_id", sourceId)
            .start(context)
    }
}
