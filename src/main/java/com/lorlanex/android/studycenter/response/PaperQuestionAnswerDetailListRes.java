package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperQuestionAnswerDetailListRes extends BaseRes implements Serializable {
    public Object data;
    public String paperSubmitCompareInfoData;
    public String paperTitle;
    public long userAnswerId;
    public String userAnswerIdStr;

    public void setPaperSubmitCompareInfoData(String paperSubmitCompareInfoData) {
        this.paperSubmitCompareInfoData = paperSubmitCompareInfoData;
    }
}
