/*
 * MVP contract: getTestPrediction takes a token and a category id, and both view callbacks echo
 * that category id back, so a view asking for several categories can tell which answer is which.
 */
package com.lorlanex.android.tiku.ui.testprediction.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionInfo;

/** The exam prediction (押题) papers of one second-level category. */
public interface TestPreContract {

    interface View extends MvpView {

        void onGetTestPredictionSuccess(int categoryId, TestPredictionInfo testPredictionInfo);

        void onGetTestPredictionFailed(int categoryId, Throwable throwable);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void getTestPrediction(String token, int categoryId);
    }
}
