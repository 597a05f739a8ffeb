package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.wrapper.Homework;

/**
 * Loads the questions of a brush sprint or a PK challenge. A sprint screen is a {@link Callback};
 * the challenge screens are a {@link View}.
 */
public interface QuestionView<V extends MvpView> extends MvpPresenter<V> {

    /** The sprint's questions, for a {@link Callback}. */
    void getBrushQuestions(String token, int categoryId, long techId, String questionTypes, int num);

    /** Whether a challenge can start: a {@link View} gets the questions, or null. */
    void loadHomework(String token, int categoryId, long techId, String questionTypes, int num);

    /** An opponent and the questions to play against them, for a {@link View}. */
    void requestMatch(String token, int categoryId, long techId, String questionTypes, int num);

    interface Callback extends MvpView {
        void onHomeworkLoaded(Homework homework, OpPkAnswerInfo opPkAnswerInfo);

        void onGetBrushQuestionFailed(Throwable throwable);
    }

    interface View extends MvpView {
        default void onHomeworkChecked(Homework homework, OpPkAnswerInfo info) {
        }

        default void onActivityUnavailable(Throwable error) {
        }

        default void showMatchedOpponent(Homework homework, OpPkAnswerInfo opPkAnswerInfo) {
        }

        default void showError(Throwable t) {
        }
    }
}
