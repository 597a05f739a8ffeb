package com.zaltenex.newclass.assess.model;

import java.io.Serializable;
import java.util.List;

public class AssessQuestionParams implements Serializable {
    public long answerRecordId;
    public long categoryId;
    public long evaluationId;
    public int goodsId;
    public boolean isShowAllAnalyze;
    public boolean isShowWrongAnalyze;
    public boolean isStudyReport;
    public int paperId;
    public String selectedQuestionIds;
    /** Where the assessment was opened from (1 = CSPro home). */
    public int source;

    /** The course (goods) of the assessment. */
    public void setCourseId(int courseId) {
        this.goodsId = courseId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPaperId(long paperId) {
        this.paperId = (int) paperId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getAnswerRecordId() {
        return answerRecordId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getEvaluationId() {
        return evaluationId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isShowAllAnalyze() {
        return isShowAllAnalyze;
    }

    public boolean isShowWrongAnalyze() {
        return isShowWrongAnalyze;
    }

    public boolean isStudyReport() {
        return isStudyReport;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getSelectedQuestionIds() {
        return selectedQuestionIds;
    }
}
