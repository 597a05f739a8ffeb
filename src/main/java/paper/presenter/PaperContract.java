/*
 * Defines the view and presenter for loading one paper, and each side has a second name for its
 * main call: showPaperContent forwards to onGetPaperContentSuccess, and getPaperContent forwards
 * to loadPaper. Implementers write only the abstract methods. PaperCompositeContract combines
 * these with the question-list and submit contracts.
 */
package paper.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;

import org.jetbrains.annotations.NotNull;

/** Loading one paper's content. */
public interface PaperContract {

    interface PaperView extends MvpView {

        void onGetPaperContentSuccess(@NotNull PaperContent paperContent);

        void onGetPaperContentFailed(@NotNull Throwable throwable);

        /** The presenter's delivery of the loaded paper. */
        default void showPaperContent(PaperContent paperContent) {
            // A view that overrides only onGetPaperContentSuccess still receives content sent
            // through this default.
            onGetPaperContentSuccess(paperContent);
        }
    }

    interface PaperPresenter<V extends PaperView> extends MvpPresenter<V> {

        void loadPaper(@NotNull String token, long paperId, @NotNull String boxId, boolean showLoading);

        /** The paper brief's name for the same load. */
        default void getPaperContent(@NotNull String token, long paperId, @NotNull String boxId, boolean showLoading) {
            loadPaper(token, paperId, boxId, showLoading);
        }
    }
}
