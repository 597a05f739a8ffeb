package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionParams implements Serializable {
    public String doneSourceBySource;

    public String getDoneSourceBySource() {
        return doneSourceBySource;
    }

    /**
     * The done source (做题来源) a submission from a screen of the given sourceType reports, or null
     * when it reports none. The table of the study centre's source codes is not in the code, so no
     * sourceType maps to one here and the submission goes without it.
     */
    public static Integer getDoneSourceBySource(int sourceType) {
        return null;
    }
}
