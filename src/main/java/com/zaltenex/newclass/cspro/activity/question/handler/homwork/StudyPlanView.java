/*
 * Callbacks for a study plan's detail: one fires when it first loads and another when it is
 * updated, both with a non-null detail.
 */
package com.zaltenex.newclass.cspro.activity.question.handler.homwork;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import org.jetbrains.annotations.NotNull;

public interface StudyPlanView {
    void onStudyPlanLoaded(@NotNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail);
    void onStudyPlanUpdated(@NotNull CSProStudyPlanDetailRes.StudyPlanDetail detail);
}
