/*
 * Reuses WrongQuestionChapterAdapter but returns each node's question_total from getErrTotal.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;

import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;

public class KnowledgeCountAdapter extends WrongQuestionChapterAdapter {

    public KnowledgeCountAdapter(Context context, int defaultItemHeight) {
        super(context, defaultItemHeight);
    }

    @Override
    protected int getErrTotal(ExerciseTreeModel.ChapterOrKnowledge knowledge) {
        // A null question_total is counted as zero.
        return knowledge.question_total == null ? 0 : knowledge.question_total;
    }
}
