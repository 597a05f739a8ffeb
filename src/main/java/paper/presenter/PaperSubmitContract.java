/*
 * Declares how a paper's answers are submitted and how the view hears the result: success brings
 * the PaperUserAnswerBrief, and failure brings its Throwable.
 */
package paper.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;

import org.jetbrains.annotations.NotNull;

/** Submitting a paper's answers and fetching the answer brief after it. */
public interface PaperSubmitContract {

    interface View extends MvpView {

        void onSubmitPaperSuccess(@NotNull PaperUserAnswerBrief paperUserAnswerBrief);

        void onSubmitPaperFailed(@NotNull Throwable throwable);

        /**
         * This and showSubmitError only forward, so a view implements the two abstract callbacks
         * and either name reaches them.
         */
        default void showAnswerBrief(PaperUserAnswerBrief paperUserAnswerBrief) {
            onSubmitPaperSuccess(paperUserAnswerBrief);
        }

        default void showSubmitError(Throwable throwable) {
            onSubmitPaperFailed(throwable);
        }
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void submitPaper(@NotNull String passport, long paperId, int mode, long paperUserId, int type,
                         long finishTime, long costTime, @NotNull String jsonAnswerList);
    }
}
