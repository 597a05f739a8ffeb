package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

/** A host page that holds the loaded questions and hands one out by its id. */
public interface IGetQuestionWrapper {

    /** The loaded question with this id, or null when the page holds none. */
    QuestionWrapper findQuestionWrapper(long questionId);
}
