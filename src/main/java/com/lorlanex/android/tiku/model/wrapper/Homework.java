package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.question.model.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Homework implements Serializable {
    public ExerciseInfo exerciseInfo;
    public List<Question> questionList = new ArrayList<>();

    /** The exercise (e.g. the day's practice) the questions were drawn for. */
    public static class ExerciseInfo implements Serializable {
        public long id;
        public String name;
    }

    public static class Topic implements Serializable {
    }
}
