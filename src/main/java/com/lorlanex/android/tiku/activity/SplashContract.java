/*
 * Declares a view contract that receives loaded string data or an error, and a presenter contract
 * that loads a knowledge graph for a question id and a category id.
 */
package com.lorlanex.android.tiku.activity;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface SplashContract {

    public interface DataView extends MvpView {
        void onDataLoaded(@NotNull String[] data);
        void onError(@NotNull Throwable e);
    }

    public interface ResultView<V extends MvpView> extends MvpPresenter<V> {
        void loadKnowledgeGraph(@NotNull String questionId, int categoryId);
    }
}
