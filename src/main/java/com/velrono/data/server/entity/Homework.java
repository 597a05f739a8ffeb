package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {
    public long id;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isMajorQuestion;
    public double score;
    public String title;
    public List<Topic> topicList;
    public int isMulti;
    public int qType;
    public int qlevel;
    public long categoryId;
    public String mp3;
    public String content;
    public Integer questionSubType;
    public String questionSubTypeName;
    public Boolean supportPhotoUpload;
    public Video video;
    public List<Knowledge> knowledges;
    /** The user's answer: 1 right, 2 wrong (as AnswerDetail.isRight); null when not answered. */
    public Integer userAnswerIsRight;
    public long userHomeworkId;
    public String userHomeworkIdStr;

    public void setUserAnswerIsRight(Integer userAnswerIsRight) {
        this.userAnswerIsRight = userAnswerIsRight;
    }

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
        public HomeworkAnswer userAnswer;
        public int qtype;
        public double score;
        public String answerOption;
        public String analysisText;
        public List<Option> optionList;
        public boolean isShowAnalyze;
        public QuestionAnswerDetail questionAnswerDetail;
        public List<String> knowledge_names;
        public Statistics al_question_statistics;
        public com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem aiAnalysisItem;

        /** An answer of this topic with nothing answered yet. */
        public HomeworkAnswer createEmptyHomeworkAnswer() {
            HomeworkAnswer answer = new HomeworkAnswer();
            answer.questionId = qId;
            answer.topicId = id;
            answer.answer = new java.util.ArrayList<>();
            return answer;
        }
    }

    public static class Option implements Serializable {
        public long id;
        public long tid;
        public String seq;
        public String content;
    }

    /** How all users answered the topic. */
    public static class Statistics implements Serializable {
        public String option;
        public int totalCount;
        public double rightRate;
    }

    public static class Video implements Serializable {
        public String url;
        public String name;
    }

    public static class Knowledge implements Serializable {
        public long id;
        public String name;
    }
}
