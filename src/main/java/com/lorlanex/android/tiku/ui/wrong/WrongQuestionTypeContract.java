/*
 * Pairs a view that shows question-type entries or an error with a presenter that loads those
 * types for a passport, category and book.
 */
package com.lorlanex.android.tiku.ui.wrong;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 错题类型选择
 */
public interface WrongQuestionTypeContract {
    /**
     * Gets either the loaded type list through showQuestionTypes or the failure through onError.
     */
    interface WrongQuestionTypeView extends MvpView {
        /**
         * 加载列表
         *
         * @param result
         */
        void showQuestionTypes(@NotNull List<? extends WrongQuestionTypeListRes.DataBean> result);


        /**
         * 错误
         *
         * @param e
         */
        void onError(@NotNull Throwable e);
    }

    /**
     * V is bounded only by MvpView, not by WrongQuestionTypeView.
     */
    interface WrongQuestionTypePresenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 获取试题类型
         *
         * @param frontToken
         * @param appId
         * @param boxId
         */
        void loadQuestionTypes(@NotNull String passport, int categoryId, long bookId);
    }
}
