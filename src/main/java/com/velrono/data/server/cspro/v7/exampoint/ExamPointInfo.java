package com.velrono.data.server.cspro.v7.exampoint;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.io.Serializable;
import java.util.List;

/** What an exam-point homework's report shows besides the answers: its study-plan entry, and whether mastery is low. */
public class ExamPointInfo implements Serializable {
    public CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail;
    /** The report follows a submission just made. */
    public boolean fromSubmit;
    /** The mastery of the exam point is low (null: unknown). */
    public Boolean lowFlag;

    public ExamPointInfo(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, boolean fromSubmit, Boolean lowFlag) {
        this.studyPlanDetail = studyPlanDetail;
        this.fromSubmit = fromSubmit;
        this.lowFlag = lowFlag;
    }
}
