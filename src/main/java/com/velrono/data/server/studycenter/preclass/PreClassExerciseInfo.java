/*
 * Pre-class exercise of one lesson. It holds flags for the homework or paper kind and for whether
 * it is answered, the exercise id, separate answer-id strings for the general, homework and paper
 * answers, and the question ids. Three of the flags have boolean getters.
 */
package com.velrono.data.server.studycenter.preclass;

import java.io.Serializable;
import java.util.List;

public class PreClassExerciseInfo implements Serializable {
    public boolean isHomeWorkType;
    public boolean isPaperType;
    public boolean isAnswered;
    /** Whether an unfinished answer record of the exercise is kept on the device. */
    public boolean hasLocalRecord;
    public int lessonId;
    public String preClassAnswerId;
    public long preClassExerciseId;
    public String preClassHomeworkAnswerId;
    public String preClassPaperAnswerId;
    public List<Long> preClassQuestionIdList;

    public boolean isHomeWorkType() {
        return isHomeWorkType;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isPaperType() {
        return isPaperType;
    }
}
