/*
 * Groups the contracts for the question-bank screens in one interface. Members that extend
 * MvpPresenter, despite their View names, are operations a presenter offers: submitting or saving
 * exercises and records, and showing progress and page status. Members that extend ErrorView are
 * callbacks a view receives with loaded chapters, knowledge trees, materials and energy data. Two
 * view contracts use default methods to route one callback to another, so an implementer overrides
 * only the target it cares about.
 */
package com.lorlanex.android.tiku.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexExchangeEnergyBean;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TikuPresenterContracts {

    /**
     * Presenter contract bound to a view type V; submit and save take the same arguments, and
     * courseId may be null.
     */
    interface ExerciseSubmitView<V extends MvpView> extends MvpPresenter<V> {

        void submitExercise(@NotNull String systemCode, long parentLabelId, int labelFlag, @Nullable Integer courseId, int collect);

        void saveExercise(@NotNull String systemCode, long parentLabelId, int labelFlag, @Nullable Integer courseId, int collect);

    }

    /**
     * Like ExerciseSubmitView, but for exercise records keyed by category, class, label and exam
     * type; courseId may be null.
     */
    interface ExerciseRecordView<V extends MvpView> extends MvpPresenter<V> {

        void submitExerciseRecord(@NotNull String systemCode, int categoryId, long classId, long labelId, long examType, @Nullable Integer courseId);

        void saveExerciseRecord(@NotNull String systemCode, int categoryId, long classId, long labelId, long examType, @Nullable Integer courseId);

    }

    interface ItemSelectionView {

        void onItemSelected(@NotNull HomeChapterRecordModel selectedItem);
    }

    interface ChapterProgressView {

        void showChapterProgress(@NotNull String systemCode, long parentLabelId, int labelFlag, long courseId);
    }

    interface PracticeProgressView<V extends MvpView> extends MvpPresenter<V> {

        void showPracticeProgress(long exerciseProgress, long questionCount, int paperType);

        void showPracticeStatus(int paperStatus);

        void showPracticeCount(long courseId);
    }

    interface PageStatusView<V extends MvpView> extends MvpPresenter<V> {

        void showPageStatus(@NotNull String systemCode, int courseId);
    }

    interface ChapterTreeView<N> extends ErrorView, ItemSelectionView {
        /**
         * Selecting an item goes straight to showHomeChapterRecord, so implementers normally
         * override that method rather than onItemSelected.
         */
        @Override
        default void onItemSelected(@NotNull HomeChapterRecordModel selectedItem) {
            showHomeChapterRecord(selectedItem);
        }

        /** The chapter page's name for the selected record; a page that shows none keeps this. */
        default void showHomeChapterRecord(@NotNull HomeChapterRecordModel homeChapterRecordModel) {
        }

        void showKnowledgeTree(@NotNull List<? extends TreeNode<N>> treeList);

        void showChapters(@NotNull List<? extends Chapter> data);
    }

    interface KnowledgeTreeView<N> extends ErrorView {

        void showKnowledge(@NotNull List<? extends Knowledge> data);

        void showTreeWithCount(@NotNull List<? extends TreeNode<N>> treeList, long recordCount);

        /**
         * Forwards to onLoadError, whose default does nothing, so a view that doesn't override it
         * ignores knowledge failures while onError still handles other failures.
         */
        default void showKnowledgeError(@NotNull Throwable throwable) {
            onLoadError(throwable);
        }

        /** The chapter page's name for a knowledge-loading failure. */
        default void onLoadError(@NotNull Throwable throwable) {
        }
    }

    interface MaterialView extends ErrorView {

        /**
         * Unlike the tree contracts, the material and energy callbacks accept null data, so
         * implementers must handle null.
         */
        void showMaterials(@Nullable List<? extends Materiale> data);
    }

    interface EnergyView extends ErrorView {

        void showEnergy(@Nullable WelsaNexEnergyBean data);

        void showEnergyUpdate(@Nullable WelsaNexEnergyBean data);

        void showExchangeEnergies(@Nullable List<WelsaNexExchangeEnergyBean> data);
    }
}
