package presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport;

/** The entrance assessment's report: the answered paper's results. */
public interface EntranceAssessmentReportContract {

    interface View extends MvpView {

        void onGetPaperReportSuccess(EntranceAssessmentPaperReport data);

        void onError(Throwable throwable);

        /** The presenter's delivery of the loaded report. */
        default void showReport(EntranceAssessmentPaperReport data) {
            onGetPaperReportSuccess(data);
        }
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void loadReport(String token, long paperId, long classId);

        /** The report page's name for the same load. */
        default void getPaperReport(String token, long paperId, long classId) {
            loadReport(token, paperId, classId);
        }
    }
}
