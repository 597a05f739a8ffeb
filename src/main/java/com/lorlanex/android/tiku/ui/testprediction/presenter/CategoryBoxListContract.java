/*
 * MVP contract: the presenter takes a list of category ids and answers the attached view with
 * either the boxes found or the error, through one of two callbacks.
 */
package com.lorlanex.android.tiku.ui.testprediction.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;

/**
 * Loading the question boxes of some subjects (categories).
 */
public interface CategoryBoxListContract {

    interface View extends MvpView {
        void onGetCategoryBoxListSuccess(List<QuestionBox> list);

        void onGetCategoryBoxListFailed(Throwable throwable);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void getCategoryBoxList(List<Long> categoryIds);
    }
}
