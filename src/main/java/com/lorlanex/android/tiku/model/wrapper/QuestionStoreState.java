package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class QuestionStoreState implements Serializable {
    public long questionId;

    public long getQuestionId() {
        return questionId;
    }
}
