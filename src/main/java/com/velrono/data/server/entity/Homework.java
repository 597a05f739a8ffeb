package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Homework implements Serializable {
    public long id;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isMajorQuestion;
    public int score;
    public String title;
    public List<Topic> topicList = new ArrayList<>();
    public String userAnswerIsRight;
    public long userHomeworkId;
    public String userHomeworkIdStr;

    public boolean isCaseOrDiscussAnswerType() {
        return isCaseOrDiscussAnswerType;
    }

    public boolean isMajorQuestion() {
        return isMajorQuestion;
    }

    public static class Topic implements Serializable {
        public com.velrono.data.server.entity.AnswerDetail answerDetail;
        public String content;
        public long dbId;
        public long id;
        public long qId;
        public String userAnswer;
        public List<Option> optionList;
    }

    /** One choice of a topic; marked when the user collected it. */
    public static class Option implements Serializable {
        public long id;
        public long tid;
        public int seq;
        public String content;
        public boolean marked;
    }
}
