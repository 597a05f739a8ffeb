/*
 * Declares the MVP contracts for the collection screens as two view and two presenter interfaces.
 * A knowledge-tree view receives a flat knowledge list and a list of tree nodes, and a
 * chapter-tree view receives a chapter list and tree nodes. Both presenters load by access token,
 * box, category and page count, and the knowledge presenter also takes a knowledge id. The
 * presenters are bound to any MvpView, not to these views.
 */
package com.lorlanex.android.tiku.ui.collection;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.presenter.ErrorView;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CollectionContract {
    /**
     * The node payload type N is left to the implementer and flows through the TreeNode list.
     */
    public interface KnowledgeTreeView<N> extends ErrorView {
        void onKnowledgeLoaded(@NotNull List<? extends Knowledge> knowledgeList);

        void onKnowledgeTreeLoaded(@NotNull List<? extends TreeNode<N>> treeNodes);

        void showError(@NotNull Throwable t);
    }

    /**
     * Same two-step shape as the knowledge view: a flat chapter list, then the built tree nodes.
     */
    public interface ChapterTreeView<N> extends ErrorView {

        void onChaptersLoaded(@NotNull List<? extends Chapter> chapterList);

        void onTreeLoaded(@NotNull List<? extends TreeNode<N>> treeNodes);
    }

    /**
     * Both methods take the same arguments; one asks for flat records and the other for a tree.
     */
    public interface CollectionKnowledgePresenter<V extends MvpView> extends MvpPresenter<V> {
        void loadKnowledgeRecords(@NotNull String accessToken, long boxId, long categoryId, long knowledgeId, long pageCount);

        void loadKnowledgeTree(@NotNull String accessToken, long boxId, long categoryId, long knowledgeId, long pageCount);
    }
    /**
     * Mirrors the knowledge presenter without a knowledge id, since it loads from the category
     * level.
     */
    public interface CollectionChapterPresenter<V extends MvpView> extends MvpPresenter<V> {
        void loadChapters(@NotNull String accessToken, long boxId, long categoryId, long pageCount);
        void loadKnowledge(@NotNull String accessToken, long boxId, long categoryId, long pageCount);
    }
}
