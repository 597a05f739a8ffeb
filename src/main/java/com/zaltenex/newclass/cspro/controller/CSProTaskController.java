package com.zaltenex.newclass.cspro.controller;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

/**
 * The study task that follows the one the user is doing in task mode (a plan node after the
 * current one), and the step to it.
 */
public final class CSProTaskController {

    private static final CSProTaskController INSTANCE = new CSProTaskController();

    @Nullable
    private CSProStudyPlanDetailRes.StudyPlanDetail nextTask;

    private CSProTaskController() {
    }

    public static CSProTaskController getInstance() {
        return INSTANCE;
    }

    /** The task waiting after the current one; null when none is queued. */
    @Nullable
    public CSProStudyPlanDetailRes.StudyPlanDetail getNextTask() {
        return nextTask;
    }

    /** Opens the waiting task; it is taken off the queue. */
    public void startNextTask(Context context, long userProductId, boolean fromHomework) {
        CSProStudyPlanDetailRes.StudyPlanDetail task = nextTask;
        if (task == null) {
            return;
        }
        nextTask = null;
        CSProHomeworkNavigator.startStudyPlanDetail(context, userProductId, task, null, fromHomework ? 4 : 0, null);
    }
}
