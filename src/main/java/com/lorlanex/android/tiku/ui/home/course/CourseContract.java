/*
 * Declares the course tab's view callbacks, for a message, an error and a count, and a presenter
 * that loads courses for an activity id.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface CourseContract {

    interface View2 extends MvpView{
        void showMessage(@NotNull String message);

        void showError(@NotNull Throwable throwable);

        void showCount(int count);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void loadCourses(int actId);
    }
}
