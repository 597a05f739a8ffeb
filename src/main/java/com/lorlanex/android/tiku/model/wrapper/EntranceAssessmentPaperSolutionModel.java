package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaperSolutionModel implements Serializable {
    public String paperUserAnswer;
    public List<Object> questionList;
}
