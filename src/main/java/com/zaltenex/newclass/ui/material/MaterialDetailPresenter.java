package com.zaltenex.newclass.ui.material;

import com.lorlanex.android.platform.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/** The files of a material group (or the stored ones of a product) and the states of their downloads. */
public interface MaterialDetailPresenter {

    interface MaterialDetailView extends MvpView {
        /** The requests the presenter makes are kept here and end with the view. */
        CompositeDisposable getCompositeSubscription();

        void showMaterials(List<MaterialDownloadTask> materials);

        void showEmptyState();

        /** The download states changed and some are still running. */
        void updateData(List<MaterialDownloadTask> updatedMaterialList);

        /** The download states changed and none is running any more. */
        void onDataChanged();
    }

    /** The files of the group: isPublic 1 for a group open to everyone, 0 for a buyer's. */
    void loadMaterialGroup(long materialGroupId, int isPublic);

    /** The files of the product stored on the device (the ones the user downloaded). */
    void loadProductMaterials(int productId, int productType);

    /** Reads the current state of each file's download. */
    void updateMaterials(List<MaterialDownloadTask> materials);
}
