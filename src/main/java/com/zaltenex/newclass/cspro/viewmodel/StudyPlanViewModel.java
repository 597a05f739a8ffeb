package com.zaltenex.newclass.cspro.viewmodel;

import android.view.View;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;

import punchcard.PunchCardListener;

/**
 * One row of a study plan as StudyPlanViewHolder2 shows it: the plan, the resource it lists, its
 * background, and what its paper button, study events and punch card do.
 */
public class StudyPlanViewModel {

    /** A study event of the row was tapped; eventType 1 or 2. */
    public interface OnStudyEventClickListener {
        void onStudyEventClick(CSProStudyPlanRes.StudyPlan studyPlan,
                               CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, int eventType);
    }

    private final CSProStudyPlanRes.StudyPlan studyPlan;
    private final CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail;
    private int backgroundResId;
    private View.OnClickListener paperClickListener;
    private PunchCardListener punchCardListener;
    private OnStudyEventClickListener onStudyEventClickListener;

    public StudyPlanViewModel(CSProStudyPlanRes.StudyPlan studyPlan,
                              CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        this.studyPlan = studyPlan;
        this.studyPlanDetail = studyPlanDetail;
    }

    public CSProStudyPlanRes.StudyPlan getStudyPlan() {
        return studyPlan;
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getStudyPlanDetail() {
        return studyPlanDetail;
    }

    /** The row's background; 0 keeps the one it has. */
    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    /** Runs for the paper button of an unlocked plan; the row's model is the view's tag. */
    public View.OnClickListener getPaperClickListener() {
        return paperClickListener;
    }

    public void setPaperClickListener(View.OnClickListener paperClickListener) {
        this.paperClickListener = paperClickListener;
    }

    public PunchCardListener getPunchCardListener() {
        return punchCardListener;
    }

    public void setPunchCardListener(PunchCardListener punchCardListener) {
        this.punchCardListener = punchCardListener;
    }

    public OnStudyEventClickListener getOnStudyEventClickListener() {
        return onStudyEventClickListener;
    }

    public void setOnStudyEventClickListener(OnStudyEventClickListener onStudyEventClickListener) {
        this.onStudyEventClickListener = onStudyEventClickListener;
    }
}
