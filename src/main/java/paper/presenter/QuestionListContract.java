/*
 * Declares how a paper's questions load: the presenter takes the ids in one string, and the view
 * gets a Question list or the Throwable that stopped the load.
 */
package paper.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.question.model.Question;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** Loading a paper's questions by their ids. */
public interface QuestionListContract {

    interface View extends MvpView {

        void onGetQuestionListSuccess(@NotNull List<Question> questions);

        void onGetQuestionListFailed(@NotNull Throwable throwable);

        /**
         * showQuestions and showError only forward to the abstract callbacks, so a view overrides
         * those two.
         */
        default void showQuestions(List<Question> questions) {
            onGetQuestionListSuccess(questions);
        }

        default void showError(Throwable throwable) {
            onGetQuestionListFailed(throwable);
        }
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        /** Loads the questions, sorted. */
        void loadQuestions(@NotNull String token, @NotNull String questionIds);

        /**
         * Unlike the alias in the paper contract, this is abstract alongside loadQuestions, so a
         * concrete presenter must implement both.
         */
        void loadQuestionListByIds(@NotNull String token, @NotNull String questionIds);
    }
}
