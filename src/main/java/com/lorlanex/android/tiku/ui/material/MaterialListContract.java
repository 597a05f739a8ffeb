/*
 * MVP contract for a material download list: loadMaterials fetches the DownloadDocument list of an
 * activity, and handleMaterials takes such a list together with a download id. The view shows the
 * list, reports load errors and general errors separately, and has an onRefresh callback.
 */
package com.lorlanex.android.tiku.ui.material;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.lorlanex.android.tiku.ui.material.DownloadDocument;

public interface MaterialListContract {
    interface MaterialListView extends MvpView {

        void showMaterials(@NotNull List<DownloadDocument> materials);

        void showLoadError(@NotNull Throwable throwable);

        void onError(@NotNull Throwable throwable);

        void onRefresh();
    }

    interface MaterialListPresenter<V extends MvpView> extends MvpPresenter<V> {

        void loadMaterials(long activityId);

        void handleMaterials(@NotNull List<DownloadDocument> materials, long downloadId);
    }
}
