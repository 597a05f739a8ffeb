package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a paper-record list: the paper's name, its right rate as text, the submitted and
 * total counts, two review flags, and a ready-made text for the review status. Every field is
 * public and read through a plain getter, and nothing in the class computes them.
 */
public class CSProPaperRecordListBean implements Serializable {
    public boolean isReviewedStatus;
    public boolean isUnderReviewStatus;
    public String paperName;
    public String rightRate;
    public String stringByReviewStatus;
    /**
     * The submitted count is read against the total, e.g. 3 of 10; nothing here keeps submitCount
     * within totalCount.
     */
    public int submitCount;
    public int totalCount;

    public boolean isReviewedStatus() {
        return isReviewedStatus;
    }

    public boolean isUnderReviewStatus() {
        return isUnderReviewStatus;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getRightRate() {
        return rightRate;
    }

    public String getStringByReviewStatus() {
        return stringByReviewStatus;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
