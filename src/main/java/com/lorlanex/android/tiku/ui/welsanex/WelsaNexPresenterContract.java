/*
 * Combines the exercise-submit, page-status and exercise-record presenter contracts into one
 * interface without adding methods.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts;

public interface WelsaNexPresenterContract {
    public interface WelsaNexFullView<V extends MvpView> extends TikuPresenterContracts.ExerciseSubmitView<V>, TikuPresenterContracts.PageStatusView<V>, TikuPresenterContracts.ExerciseRecordView<V> {
    }
}
