/*
 * Pairs a view that receives a possibly null list of category favorites, and inherits error
 * reporting from ErrorView, with a presenter that loads the favorites of one category ID for a
 * non-null passport string.
 */
package com.lorlanex.android.tiku.ui.collection.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean;
import com.lorlanex.android.tiku.presenter.ErrorView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryFavoriteContract {

    interface CategoryFavoriteView extends ErrorView {
        void showFavorites(@Nullable List<? extends CategoryFavoriteBean> items);
    }

    interface CategoryFavoritePresenter<V extends CategoryFavoriteView> extends MvpPresenter<V> {
        void getFavoriteByCategoryId(@NotNull String passport, int categoryId);
    }
}
