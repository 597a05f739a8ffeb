package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperQuestionAnswerDetailListRes extends BaseRes implements Serializable {
    public com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes.Data data;
    public String paperSubmitCompareInfoData;
    public String paperTitle;
    public long userAnswerId;
    public String userAnswerIdStr;

    public void setPaperSubmitCompareInfoData(String paperSubmitCompareInfoData) {
        this.paperSubmitCompareInfoData = paperSubmitCompareInfoData;
    }

    public static class Data implements Serializable {
        public String answerSummary;
        public com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback feedback;
        public List<Object> userAnswerDetailList;
    }
}
