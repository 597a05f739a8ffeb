/*
 * Declares the view and presenter pair for the score report. The presenter loads the report from
 * string paper and user ids, and the view receives the resulting EstimateScoreInfo. Unlike the
 * paper contracts, this view extends ErrorView rather than MvpView.
 */
package com.lorlanex.android.tiku.estimatescore.report;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateScoreInfo;
import com.lorlanex.android.tiku.presenter.ErrorView;

import org.jetbrains.annotations.NotNull;

public interface ScoreReportContract {
    interface View2 extends ErrorView {

        void showScoreReport(@NotNull
                             EstimateScoreInfo scoreInfo);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 加载报告
         *
         * @param paperId 试卷id
         * @param userId  用户id
         */
        void loadScoreReport(@NotNull
                             String paperId,
                             @NotNull
                             String userId);
    }
}
