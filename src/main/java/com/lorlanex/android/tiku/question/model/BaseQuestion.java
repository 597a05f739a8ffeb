/*
 * Abstract question model. Subclasses supply the id, type, answer state, sub-topics, analysis and
 * video through the abstract getters, while the concrete methods here classify the question from
 * two numbers alone. getSafeQType gives the main type and getSafeSubType gives the sub-type, and
 * the is...Answer helpers compare them against the codes in the class comment. getTopicList only
 * forwards to getTopics.
 */
package com.lorlanex.android.tiku.question.model;

import com.app.utils.htmlparser.HtmlElement;

import java.util.List;

/**
 * 试题基类：题型、小题、解析、视频
 * 子题型（q_sub_type）：0 完形填空，1 阅读理解，2 阅读理解7选5，3 翻译，4/8 解答题，5/9 材料分析题，6 小作文，7 大作文，10 填空题
 */
public abstract class BaseQuestion {

    /** 服务端给的用户答案对错：1 对，2 错，0 未判定 */
    public int userAnswerIsRight;

    public abstract long getQuestionId();

    public abstract long getSafeId();

    public abstract void setSafeId(long id);

    public abstract String getQuestionTypeString();

    public abstract String getQuestionSubTypeName();

    public abstract int getQuestionType();

    public abstract String getAnswerOption();

    public abstract boolean isAnswered();

    public abstract BaseTopic getFirstTopic();

    public abstract int getTopicListSize();

    public abstract boolean isAnswerCorrect();

    public abstract boolean isAnswerPartiallyCorrect();

    public abstract boolean isAnalyzeEmpty();

    public abstract boolean isVideoAnalyzeEmpty();

    public abstract boolean isReciteMode();

    public abstract List<BaseTopic> getTopics();

    public List<BaseTopic> getTopicList() {
        return getTopics();
    }

    public abstract double getShowScore();

    public abstract String getSafeContent();

    public abstract String getAnalysisText();

    public abstract List<HtmlElement> getAnalysisHtmlElements();

    public abstract boolean isShowAnalyze();

    public abstract void setShowAnalyze();

    public abstract RichText getVideo();

    public abstract String getVideoName();

    public abstract String getVideoUrl();

    public abstract int getSafeSubType();

    public abstract boolean isCaseQuestion();

    public abstract BaseTopic getTopicByIndex(int index);

    public abstract boolean getSupportPhotoUpload();

    /**
     * Every main-type check below goes through this method, so a subclass that overrides it
     * changes all of them at once.
     */
    public int getSafeQType() {
        return getQuestionType();
    }

    /** 简答题 */
    public boolean isShortAnswerType() {
        return getSafeQType() == 5;
    }

    /** 案例分析题、讨论分析题 */
    public boolean isCaseOrDiscussAnswerType() {
        return getSafeQType() == 6 || getSafeQType() == 7;
    }

    /** 解答题、材料分析题这类分小问作答的简答题 */
    public boolean isShortSubAnswer() {
        int subType = getSafeSubType();
        // Both conditions must hold: for example, sub-type 4 with a main type other than 5 is not
        // a short sub-answer.
        return isShortAnswerType() && (subType == 4 || subType == 5 || subType == 8 || subType == 9);
    }

    /** 阅读理解 */
    public boolean isReadingAnswer() {
        return getSafeSubType() == 1;
    }

    /** 阅读理解7选5 */
    public boolean isReadingTypeBAnswer() {
        return getSafeSubType() == 2;
    }

    /** 完形填空：小题没有题干 */
    public boolean isCaseNoTitleAnswer() {
        return getSafeSubType() == 0;
    }

    /** 完形填空、阅读理解类：小题不显示题型 */
    public boolean isCaseNoTitleTypeAnswer() {
        int subType = getSafeSubType();
        // Sub-types 0 to 2 match here, while isCaseNoTitleAnswer matches only 0, so for sub-types
        // 1 and 2 only the type label is hidden.
        return subType == 0 || subType == 1 || subType == 2;
    }
}
