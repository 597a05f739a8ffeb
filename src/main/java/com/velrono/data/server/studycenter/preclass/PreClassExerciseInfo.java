package com.velrono.data.server.studycenter.preclass;

import java.io.Serializable;
import java.util.List;

public class PreClassExerciseInfo implements Serializable {
    public boolean isHomeWorkType;
    public boolean isPaperType;
    public long lessonId;
    public long preClassExerciseId;
    public long preClassHomeworkAnswerId;
    public long preClassPaperAnswerId;
    public List<Long> preClassQuestionIdList;

    public boolean isHomeWorkType() {
        return isHomeWorkType;
    }

    public boolean isPaperType() {
        return isPaperType;
    }
}
