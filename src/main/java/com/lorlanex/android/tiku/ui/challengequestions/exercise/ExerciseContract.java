/*
 * Pairs the exercise view and presenter: submitExercise sends one session's ids, start and end
 * times, JSON answer lists and result counts, and the view learns the saved paper id through
 * onSaved or the failure through showError.
 */
package com.lorlanex.android.tiku.ui.challengequestions.exercise;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ExerciseContract {

    interface ExerciseView extends MvpView {

        void onSaved(long paperId);
        void showError(@NotNull Throwable e);
    }

    interface ExercisePresenter<V extends MvpView> extends MvpPresenter<V> {
        void submitExercise(@NotNull String passport, int categoryId, long techId, long startTime, long endTime,
                            @NotNull String jsonAnswerList, @NotNull String jsonPkAnswerList,
                            long opRecordId, int result, int correctNum);
    }
}
