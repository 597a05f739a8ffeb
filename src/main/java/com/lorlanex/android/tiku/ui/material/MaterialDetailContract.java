/*
 * MVP contract for a material activity's detail screen with three operations: loading the activity
 * detail by open id and activity id, loading the documents of a pack by pack id, and creating a
 * group for an activity. The view has a result method and an error method for both the detail and
 * the documents, an error method for group creation, and a general showLoading.
 */
package com.lorlanex.android.tiku.ui.material;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes;
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MaterialDetailContract {
    interface MaterialDetailView extends MvpView {

        void showLoading();

        void showCreateGroupError(@NotNull Throwable throwable);

        void showDocuments(@NotNull List<? extends DocumentsRes.DataBean> documents);

        void showActivityError(@NotNull Throwable throwable);

        void showActivityDetail(@NotNull ActivityDetailRes.DataBean activityDetailRes);

        void showDocumentsError(@NotNull Throwable throwable);
    }

    interface MaterialDetailPresenter<V extends MvpView> extends MvpPresenter<V> {
        /**
         * Creates a group for the activity.
         */
        void createGroup(int activityId, @NotNull String openId);

        /**
         * Takes a long pack id, unlike the int activity ids used by the other two methods.
         */
        void loadDocuments(long packId);


        void loadActivityDetail(@NotNull String openId, int activityId);

    }
}
