package com.lorlanex.android.tiku.ui.wrong;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;

import java.util.List;

import model.WrongChapterTreeNodeModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 错题未分类
 */
public interface UncategorizedQuestionContract {
    /**
     * View for uncategorized wrong questions: tree nodes, a knowledge tree, batch results and id
     * lists, with three separate error callbacks. showChapterIds pairs targetId with boxed Long
     * ids, unlike the long[] given to showBatchResult.
     */
    interface UncategorizedView extends MvpView {

        /**
         * 加载列表
         *
         * @param result 节点
         */
        void showTreeNodes(@NotNull List<? extends TreeNode<?>> result);

        /**
         * 加载知识点列表
         *
         * @param data
         */
        void showKnowledgeTree(@NotNull List<? extends TreeNode<WrongChapterTreeNodeModel>> data);

        /**
         * 加载结果
         *
         * @param ids
         * @param content
         */
        void showBatchResult(@NotNull long[] ids, @NotNull String content);

        /**
         * 错误
         *
         * @param e
         */
        void onError(@NotNull Throwable e);

        void showError(@NotNull Throwable e);

        /**
         * 列表加载出错
         *
         * @param e
         */
        void showLoadError(@NotNull Throwable e);

        /**
         * 展示试题id列表
         *
         * @param targetId
         * @param batchLoaded
         */
        void showChapterIds(long targetId, @NotNull List<Long> batchLoaded);
    }

    /**
     * V is bounded only by MvpView. getKnowledgeByChapterId accepts a null origin, and
     * showChapterList accepts a null targetChapter.
     */
    interface UncategorizedPresenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 加载试题
         *
         * @param passport
         */
        void loadQuestions(@NotNull String passport, long bookId, int categoryId, int objType, @Nullable String objId,
                           int from, int rows, @NotNull String label);

        /**
         * 加载知识点
         *
         * @param passport
         * @param categoryId
         * @param bookId
         */
        void loadKnowledge(@NotNull String passport, int categoryId, long bookId);

        /**
         * @param passport
         * @param categoryId
         * @param bookId
         * @param chapterId
         * @param mode
         * @param origin
         */
        void getKnowledgeByChapterId(@NotNull String passport,int categoryId,  long bookId, long chapterId, long mode, @Nullable Integer origin);

        /** The knowledge points under a chapter, with no origin given. */
        default void getKnowledgeByChapterId(@NotNull String passport, int categoryId, long bookId, long chapterId, long mode) {
            getKnowledgeByChapterId(passport, categoryId, bookId, chapterId, mode, null);
        }

        /**
         * Display chapter list
         *
         * @param chapterList
         */
        void showChapterList(@NotNull List<? extends Chapter> chapterList, @Nullable UnCategorizedQuestionIdsRes.DataBean targetChapter);
    }
}
