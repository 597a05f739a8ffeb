package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

public class ReportQuestionItem implements Serializable {
    public int childIndex;
    public long groupIndex;
    public java.lang.CharSequence groupName;
    public int isCorrect;
    public long questionId;

    public int isCorrect() {
        return isCorrect;
    }
}
