package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProPaperRecordListBean implements Serializable {
    public boolean isReviewedStatus;
    public boolean isUnderReviewStatus;
    public java.lang.CharSequence paperName;
    public int rightRate;
    public int stringByReviewStatus;
    public int submitCount;
    public int totalCount;

    public boolean isReviewedStatus() {
        return isReviewedStatus;
    }

    public boolean isUnderReviewStatus() {
        return isUnderReviewStatus;
    }

    public java.lang.CharSequence getPaperName() {
        return paperName;
    }

    public int getRightRate() {
        return rightRate;
    }

    public int getStringByReviewStatus() {
        return stringByReviewStatus;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
