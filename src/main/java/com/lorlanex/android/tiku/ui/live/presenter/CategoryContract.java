/*
 * Declares the MVP contract for loading categories: the presenter takes a context and a second
 * category id, and the view receives either the resulting CategoryItem list or the failure.
 */
package com.lorlanex.android.tiku.ui.live.presenter;

import android.content.Context;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import category.CategoryItem;

public interface CategoryContract {

    interface CategoryView extends MvpView {
        void showCategories(List<CategoryItem> list);

        void onError(Throwable throwable);
    }

    interface CategoryPresenter<V extends CategoryView> extends MvpPresenter<V> {
        void loadCategories(Context context, int secondCategoryId);
    }
}
