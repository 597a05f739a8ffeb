/*
 * Groups the MVP contracts for question pages. A QuestionView is itself a QuestionCallback, so it
 * receives the loaded, result and error notices. Its QuestionPresenter saves the record of one
 * answered question and can report the outcome through an optional callback.
 */
package com.zaltenex.newclass.cspro.activity.question.handler;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuestionHandlerContracts {
    /**
     * 通用回调接口：用于处理加载、成功、错误
     */
    interface QuestionCallback {
        void onQuestionLoaded();
        void onQuestionResult(@Nullable String errMsg);
        void onQuestionError(@NotNull Throwable throwable);
    }

    /**
     * 通用 V 层接口
     */
    interface QuestionView extends MvpView, QuestionCallback {
    }

    /**
     * 通用 P 层接口
     */
    interface QuestionPresenter<V extends QuestionView> extends MvpPresenter<V> {
        /**
         * The answer, request result and callback may each be null; the question is identified by
         * its type together with its id.
         */
        void saveQuestionRecord(@Nullable String answer, int questionType, long questionId, @Nullable String requestresult, @Nullable QuestionCallback callback);
    }
}
