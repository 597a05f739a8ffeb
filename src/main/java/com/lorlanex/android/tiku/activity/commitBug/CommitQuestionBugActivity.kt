package com.lorlanex.android.tiku.activity.commitBug

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.activity.CommitQBugActivity

/**
 * The question bank's entry to the question-fault report screen (CommitQBugActivity): the
 * question, and the source it was met in (source type and id).
 */
object CommitQuestionBugActivity {

    @JvmStatic
    fun start(context: Context, questionId: Long, sourceType: Int, sourceId: Long) {
        context.startActivity(
            Intent(context, CommitQBugActivity::class.java)
                .putExtra("questionId", questionId.toString())
                .putExtra("source", sourceType.toString())
                .putExtra("sourceId", sourceId.toString())
        )
    }
}
