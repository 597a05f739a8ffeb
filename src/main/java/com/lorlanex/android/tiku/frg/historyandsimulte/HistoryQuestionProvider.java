package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

/**
 * A question page whose question fragments restore their question, after a re-creation, from the
 * page's loaded list by the saved id. Implementers override one of the two names; each default
 * answers through the other.
 */
public interface HistoryQuestionProvider extends IGetQuestionWrapper {

    default QuestionWrapper getQuestionWrapper(long questionId) {
        return findQuestionWrapper(questionId);
    }

    @Override
    default QuestionWrapper findQuestionWrapper(long questionId) {
        return getQuestionWrapper(questionId);
    }
}
