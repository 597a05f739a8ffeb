/*
 * Holds an answer both as one string and as a list of strings, plus a last_answer string. Only
 * answerStr has a setter.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswerDetail implements Serializable {
    public String answerStr;
    public List<String> answers;
    public String last_answer;

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }
}
