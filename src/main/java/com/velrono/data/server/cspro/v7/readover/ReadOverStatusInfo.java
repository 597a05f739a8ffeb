/*
 * Holds the read-over state: reviewed and under-review flags, the same pair found on
 * CSProStudyPlanDetailRes.StudyPlanDetail, plus the last read-over answer id as a String. Nothing
 * here stops both flags being true at once.
 */
package com.velrono.data.server.cspro.v7.readover;

import java.io.Serializable;
import java.util.List;

public class ReadOverStatusInfo implements Serializable {
    public boolean isReviewedStatus;
    public boolean isUnderReviewStatus;
    public String lastReadOverAnswerId;

    public boolean isReviewedStatus() {
        return isReviewedStatus;
    }

    public boolean isUnderReviewStatus() {
        return isUnderReviewStatus;
    }

    public String getLastReadOverAnswerId() {
        return lastReadOverAnswerId;
    }
}
