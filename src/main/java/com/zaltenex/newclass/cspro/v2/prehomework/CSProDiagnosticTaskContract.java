/*
 * Declares the view and presenter pair for a diagnostic task screen. The presenter side takes
 * course, class and task ids to load a task or its report. The view side receives the task info,
 * the report, or the failure.
 */
package com.zaltenex.newclass.cspro.v2.prehomework;

import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestReportRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestTaskRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface CSProDiagnosticTaskContract {

    interface View2 extends MvpView {
        void onGetDiagnosticTaskInfo(@NotNull CSProUserDiagnosticTestTaskRes.CSProUserDiagnosticTestTaskInfo info);
        void onGetDiagnosticReport(@NotNull CSProUserDiagnosticTestReportRes.CSProUserDiagnosticTestReportInfo report);
        void onGetDiagnosticTaskFailed(@NotNull Throwable throwable);
    }

    /**
     * Because Presenter is typed on View2, anything it loads can reach the screen only through the
     * three View2 callbacks.
     */
    interface Presenter extends MvpPresenter<View2>{
        void loadDiagnosticTask(int courseId, long classId, long taskId);
        void loadDiagnosticReport(int courseId, long classId, long taskId);
    }
}
