package com.lorlanex.android.tiku.ui.wrong;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.List;

import model.DestroyQuestionData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for the wrong-question page. The view receives materials, chapters, deletion results
 * and question ids, and the presenter issues the matching loads.
 */
public interface WrongQuestionPageContract {
    interface WrongQuestionView extends MvpView {

        /**
         * 获取模块
         *
         * @param teach
         */
        void showMaterials(@NotNull List<? extends Materiale> teach);

        /**
         * 返回目录
         *
         * @param nodes
         */
        void showChapters(@NotNull List<? extends Chapter> nodes);

        /**
         * 删除
         */
        void showResult(@NotNull DestroyQuestionData data);

        /**
         * 显示试题id
         *
         * @param questionIds
         */
        void showQuestionIds(@NotNull long[] questionIds, int action, boolean isRefresh);

        /**
         * Both showError and onError take a Throwable, so an implementation must handle failures
         * arriving through either.
         */
        void showError(@NotNull Throwable e);

        /**
         * 错误
         *
         * @param e
         */
        void onError(@NotNull Throwable e);
    }

    /**
     * V is bounded only by MvpView, so this presenter type does not require a WrongQuestionView to
     * be attached.
     */
    interface WrongQuestionPresenter<V extends MvpView> extends MvpPresenter<V> {
        /**
         * origin may be null.
         */
        void getModel(@NotNull String passport, long bookId, int categoryId, int objType, int mode, @Nullable Integer origin);

        /** The overview with no preset chapter. */
        default void getModel(@NotNull String passport, long bookId, int categoryId, int objType, int mode) {
            getModel(passport, bookId, categoryId, objType, mode, null);
        }

        /**
         * origin is a nullable Integer here, while getQuestions takes objId as a nullable
         * String.
         */
        void getChapterList(@NotNull String passport, long bookId, int mode, int categoryId, @Nullable Integer origin);

        /**
         * @param passport
         * @param bookId
         * @param categoryId
         * @param objType
         * @param objId
         * @param from
         * @param rows
         * @param isTotal
         * @param retry
         */
        void getQuestions(@NotNull String passport, long bookId, int categoryId, int objType, @Nullable String objId,
                          int from, int rows, int isTotal, boolean retry);

        /**
         * @param passport
         * @param categoryId
         */
        void loadMaterials(@NotNull String passport, int categoryId);

        /**
         * @param passport
         * @param bookId
         * @param categoryId
         * @param objType
         */
        void getDoneErrorQuestion(@NotNull String passport, long bookId, int categoryId, int objType, @Nullable String objId);
    }
}
