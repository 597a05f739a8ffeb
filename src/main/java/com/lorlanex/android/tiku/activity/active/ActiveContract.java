/*
 * Declares an MVP contract: a view that gets a submit outcome (success and all-done flags) or an
 * error with a cache flag, and a presenter told through onDataLoaded.
 */
package com.lorlanex.android.tiku.activity.active;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ActiveContract {
    public interface View2 extends MvpView {

        public void onSubmitResult(boolean succ, boolean allDone);

        public void showError(@NotNull Throwable e, boolean isNeedCache);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        public void onDataLoaded(boolean isShowLoading, @NotNull String tag);
    }
}
