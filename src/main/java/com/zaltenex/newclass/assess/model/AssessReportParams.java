/*
 * Carries the report-screen parameters as a Serializable intent extra. AssessReportActivity reads
 * source and evaluationId from it. Fields left unset keep Java defaults, so numbers are 0 and
 * flags are false. The analysis flags and isStudyReport can only be set through the public fields.
 */
package com.zaltenex.newclass.assess.model;

import java.io.Serializable;
import java.util.List;

public class AssessReportParams implements Serializable {
    public long categoryId;
    public long evaluationId;
    public int goodsId;
    public boolean isShowAllAnalyze;
    public boolean isShowWrongAnalyze;
    public boolean isStudyReport;
    /**
     * Held as an int, while the evaluation and category ids are longs.
     */
    public int paperId;
    /** Where the report was opened from (1 = CSPro home). */
    public int source;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}
