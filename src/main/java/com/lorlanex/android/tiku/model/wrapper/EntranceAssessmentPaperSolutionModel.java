package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaperSolutionModel implements Serializable {
    public PaperUserAnswer paperUserAnswer;
    public List<Question> questionList;
}
