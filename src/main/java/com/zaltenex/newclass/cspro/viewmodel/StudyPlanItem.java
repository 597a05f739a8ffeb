package com.zaltenex.newclass.cspro.viewmodel;

import android.view.View;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;

/** One row of a study plan: the plan, the resource it lists, and what a tap on the row does. */
public class StudyPlanItem {
    private final CSProStudyPlanRes.StudyPlan plan;
    private final CSProStudyPlanDetailRes.StudyPlanDetail detail;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private int backgroundResId;

    public StudyPlanItem(CSProStudyPlanRes.StudyPlan plan, CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        this.plan = plan;
        this.detail = detail;
    }

    public CSProStudyPlanRes.StudyPlan getPlan() {
        return plan;
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getDetail() {
        return detail;
    }

    /** Set on the whole row. */
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Runs for the homework button of an unlocked plan. */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The row's background; 0 keeps the one it has. */
    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
