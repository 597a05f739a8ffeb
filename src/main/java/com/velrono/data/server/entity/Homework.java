package com.velrono.data.server.entity;

import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Homework implements Serializable {
    public long id;
    public int isMulti;
    public int qType;
    public int qlevel;
    public long categoryId;
    public String mp3;
    public Integer questionSubType;
    public String questionSubTypeName;
    public Boolean supportPhotoUpload;
    public Video video;
    public String content;
    public List<Knowledge> knowledges;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isMajorQuestion;
    public double score;
    public String title;
    /** The title shown over the question, e.g. the part of the paper it belongs to. */
    public String questionShowHeaderTitle;
    public List<Topic> topicList = new ArrayList<>();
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
        public List<Option> optionList;
        public int qtype;
        public double score;
        public String answerOption;
        public String analysisText;
        public boolean isShowAnalyze;
        public QuestionAnswerDetail questionAnswerDetail;
        public List<String> knowledge_names;
        public Statistics al_question_statistics;
        public AiAnalysisItem aiAnalysisItem;
        /** The review of the user's answer to this subjective topic; null when not reviewed. */
        public PaperSubjectiveQuestionReviewResultData paperSubjectiveReviewResultData;

        public void setPaperSubjectiveReviewResultData(PaperSubjectiveQuestionReviewResultData paperSubjectiveReviewResultData) {
            this.paperSubjectiveReviewResultData = paperSubjectiveReviewResultData;
        }

        /** An answer of this topic with nothing chosen or written yet. */
        public HomeworkAnswer createEmptyHomeworkAnswer() {
            HomeworkAnswer answer = new HomeworkAnswer();
            answer.questionId = qId;
            answer.topicId = id;
            answer.answer = new ArrayList<>();
            return answer;
        }
    }

    /** How all users answered a topic. */
    public static class Statistics implements Serializable {
        public String option;
        public int totalCount;
        public double rightRate;
    }

    /** The video that explains a question. */
    public static class Video implements Serializable {
        public String url;
        public String name;
    }

    /** A knowledge point a question tests. */
    public static class Knowledge implements Serializable {
        public long id;
        public String name;
    }

    /** One choice of a topic; marked when the user collected it. */
    public static class Option implements Serializable {
        public long id;
        public long tid;
        public String seq;
        public String content;
        public boolean marked;
    }

    /** Clears the user's answers and the marking, so the question can be answered again. */
    public void reset() {
        userAnswerIsRight = null;
        for (Topic topic : topicList) {
            if (topic != null) {
                topic.userAnswer = null;
                topic.answerDetail = null;
                topic.isShowAnalyze = false;
            }
        }
    }
}
