package com.zaltenex.newclass.studycenter.homework.bean;

import com.velrono.data.server.entity.Homework;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable {
    public int answerCardIndex;
    public int answerCardSize;
    public Homework homework;
    public boolean isCollection;
    /** The question has a top-up (exam point) entry in the app. */
    public boolean isHasAppTopUp;
    public boolean isCaseOrDiscussAnswerType;
    public boolean isForget;
    public boolean isShowAnalyze;
    public boolean isVogue;
    public int maxQuestionIndex;
    public long memoryCardId;
    public long questionId;
    /** The sales adviser's entry shown with the question, when the sale is on. */
    public com.velrono.data.server.wechatsale.entity.ISaleBean wechatSaleBean;
    public int questionIndex;
    public int qType;
    /** The answering time the homework allows. */
    public long examTime;
    public int courseId;
    public int goodsId;
    public long productId;
    /** Where a correction report of the question comes from. */
    public int rectifySourceType;
    public long sourceId;
    /** The user said they can't answer it (不会). */
    public boolean isCannotDo;

    public boolean isCaseOrDiscussAnswerType() {
        return isCaseOrDiscussAnswerType;
    }

    public boolean isShowAnalyze() {
        return isShowAnalyze;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /** Back to unanswered: no answers, no analysis. */
    public void reset() {
        isShowAnalyze = false;
        isCannotDo = false;
        if (homework != null) {
            homework.reset();
        }
    }
}
