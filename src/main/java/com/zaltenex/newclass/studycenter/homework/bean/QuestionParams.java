package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionParams implements Serializable {
    public String doneSourceBySource;

    public String getDoneSourceBySource() {
        return doneSourceBySource;
    }
}
