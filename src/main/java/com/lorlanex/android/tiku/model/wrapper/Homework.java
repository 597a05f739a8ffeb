package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.question.model.Question;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Homework implements Serializable {
    public String exerciseInfo;
    public List<Question> questionList = new ArrayList<>();

    public static class Topic implements Serializable {
    }
}
