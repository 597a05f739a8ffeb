/*
 * MVP contract for the entrance page, in which the presenter's single exercise request has two
 * matching view callbacks: a result code with a success flag, or a code with the throwable from a
 * failure.
 */
package com.zaltenex.newclass.cspro.activity.entrance.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * CSPro入口页的契约协议类
 */
public interface EntranceContract {
    /**
     * Entrance的View接口
     */
    interface EntranceView extends MvpView {
        // 请求结果
        void onRequestResult(int code, boolean success);
        // 请求错误
        void onRequestFailed(int code, @NotNull Throwable throwable);
    }

    /**
     * Entrance的Presenter接口
     */
    interface EntrancePresenter<V extends EntranceView> extends MvpPresenter<V> {
        /**
         * Starts an exercise for one category and paper; the view's onRequestResult and
         * onRequestFailed are the two callbacks it offers for reporting the outcome.
         */
        void requestExercise(int categoryId, int paperId, int exerciseStartType, @NotNull String userAnswerId, int validCount, long productId);
    }
}
