/*
 * Contract between a brush-sprint screen and the presenter that submits its answers. The screen
 * implements Callback and learns of either success or a failure with its cause.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Submits the answers of a brush sprint.
 */
public interface AnswerPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Start and end times are longs; the answers travel as a single JSON string.
     */
    void submitBrushRecord(String token, int categoryId, long techId, int submitType, long startTime,
                           long endTime, String jsonAnswers);

    interface Callback extends MvpView {
        void onSubmitRecordSuccess();

        void onSubmitFailed(Throwable throwable);
    }
}
