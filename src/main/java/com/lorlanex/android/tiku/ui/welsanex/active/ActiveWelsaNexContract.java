/*
 * Declares an exercise-start presenter that is given a context and title, and a view that toggles
 * a progress indicator and shows errors.
 */
package com.lorlanex.android.tiku.ui.welsanex.active;

import android.content.Context;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ActiveWelsaNexContract {
    /**
     * The presenter's view type is limited to ActiveWelsaNexView, so it can always call
     * showProgress and showError.
     */
    public interface ActiveWelsaNexPresenter<V extends ActiveWelsaNexView> extends MvpPresenter<V> {
        void startExercise(@NotNull Context context, @NotNull String title);
    }

    public interface ActiveWelsaNexView extends MvpView {
        void showProgress(boolean show);
        void showError(@NotNull Throwable t);
    }
}
