package assessment.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;

import java.util.List;

/** The entrance assessment: which of the chosen categories have an assessment paper. */
public interface EntranceAssessmentContract {

    interface View2 extends com.lorlanex.android.platform.mvp.MvpView {

        void onCategoryIdsLoaded(List<Long> categoryIds);

        void onCategoryIdsFailed(Throwable throwable);

        /** The presenter's delivery of the loaded ids. */
        default void showCategoryIds(List<Long> categoryIds) {
            onCategoryIdsLoaded(categoryIds);
        }

        /** The presenter's delivery of a failure or an empty answer. */
        default void onLoadError(Throwable throwable) {
            onCategoryIdsFailed(throwable);
        }
    }

    /** The selection page's view: shows the categories that have an assessment. */
    interface MvpView extends View2 {

        void showCategories(List<Long> rows);

        void onError(Throwable throwable);

        @Override
        default void onCategoryIdsLoaded(List<Long> categoryIds) {
            showCategories(categoryIds);
        }

        @Override
        default void onCategoryIdsFailed(Throwable throwable) {
            onError(throwable);
        }
    }

    interface Presenter extends MvpPresenter<View2> {

        void getEntranceAssessment(String token, String categoryIds);
    }

    /** The assessment paper's view: shows the paper's questions. */
    interface PaperView extends com.lorlanex.android.platform.mvp.MvpView {

        void onPaperLoaded(com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper paper);

        void onError(Throwable throwable);

        /** The presenter's delivery of the loaded paper. */
        default void showPaper(com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper paper) {
            onPaperLoaded(paper);
        }
    }

    interface PaperPresenter extends MvpPresenter<PaperView> {

        void getEntranceAssessmentPaper(String token, int catId);
    }
}
