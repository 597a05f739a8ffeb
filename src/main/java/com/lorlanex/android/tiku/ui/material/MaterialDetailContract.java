package com.lorlanex.android.tiku.ui.material;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes;
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Documents and activity detail load separately, and each has its own error method.
 */
public interface MaterialDetailContract {
    interface MaterialDetailView extends MvpView {

        void showLoading();

        void showDetailError(@NotNull Throwable throwable);

        void showDocuments(@NotNull List<? extends DocumentsRes.DataBean> documents);

        void showDocumentsError(@NotNull Throwable throwable);

        void showActivityDetail(@NotNull ActivityDetailRes.DataBean activityDetailRes);

        void showActivityError(@NotNull Throwable throwable);
    }

    interface MaterialDetailPresenter<V extends MvpView> extends MvpPresenter<V> {
        /**
         * page is numeric while limit is passed as text.
         */
        void loadDocuments(int page, @NotNull String limit);

        void loadActivityDetail(long id);


        void loadDocumentsByType(@NotNull String type, int page);

    }
}
