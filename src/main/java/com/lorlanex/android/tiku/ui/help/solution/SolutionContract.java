/*
 * Declares what a solution help screen and its presenter exchange: the presenter loads one
 * problem's detail by category id and pages through solutions by offset and limit, and the view
 * receives the detail, load errors, general errors and an end-of-loading signal.
 */
package com.lorlanex.android.tiku.ui.help.solution;

import com.velrono.data.server.helpcenter.response.HotProblemDetailRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SolutionContract {

    interface View2 extends MvpView {
        /**
         * The detail may be null, so an implementation has to handle an absent result.
         */
        void showProblemDetail(@Nullable HotProblemDetailRes.Data problemDetailData);

        void showLoadError(@NotNull Throwable e);

        void hideLoading();

        void showError(@NotNull Throwable e);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void loadSolutionDetail(int categoryId);

        void loadSolutionPage(int offset, int limit);
    }
}
