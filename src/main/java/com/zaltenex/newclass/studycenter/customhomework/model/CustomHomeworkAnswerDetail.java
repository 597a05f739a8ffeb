package com.zaltenex.newclass.studycenter.customhomework.model;

import java.io.Serializable;
import java.util.List;

/** The user's answer to a teacher's own (custom) homework, with the teacher's marking. */
public class CustomHomeworkAnswerDetail implements Serializable {
    public String homeworkName;
    /** The homework's question, as HTML. */
    public String content;
    public String userAnswer;
    /** Pictures the user handed in with the answer. */
    public List<String> userAnswerPics;
    /** 0 waiting to be marked, 1 marked. */
    public int correctStatus;
    public Double score;
    public Double totalScore;
    public String teacherComment;
}
