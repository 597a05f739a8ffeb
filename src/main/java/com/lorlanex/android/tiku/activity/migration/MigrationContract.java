package com.lorlanex.android.tiku.activity.migration;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Moving the user's data of the old app version to the new one: the server copies it, the page
 * shows progress until it confirms.
 */
public interface MigrationContract {

    interface View2 extends MvpView {
        void onDataMigrationSuccess(boolean success);

        void onError(Throwable throwable);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        /** Asks the server to move the signed-in user's (passport) old data. */
        void syncData(String passport);
    }
}
