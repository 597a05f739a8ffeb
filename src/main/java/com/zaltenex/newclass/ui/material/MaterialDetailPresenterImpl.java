/*
 * Loads the file list either from the server for a material group or from the local material table
 * for a product, turns each row into a MaterialDownloadTask and hands the result to the view. Both
 * loads go through load, which shows loading, runs the work on the io scheduler and reports on the
 * main thread. updateMaterials is a separate pass the view can repeat: it re-reads each download's
 * state and tells the view whether any is still waiting or running. Every subscription is added to
 * the view's CompositeDisposable.
 */
package com.zaltenex.newclass.ui.material;

import com.halzhang.android.download.DownloadManager2;
import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.db.MaterialDao;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.velrono.data.server.material.response.MaterialDetailListRes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the files from the server (a group) or from the device (a product), keeps each file's row
 * with the id of its download, and polls the downloads' states.
 */
public class MaterialDetailPresenterImpl implements MaterialDetailPresenter {

    private final MaterialDetailView view;
    private final DownloadManager2 downloadManager;

    public MaterialDetailPresenterImpl(MaterialDetailView view, DownloadManager2 downloadManager) {
        this.view = view;
        this.downloadManager = downloadManager;
    }

    @Override
    public void loadMaterialGroup(long materialGroupId, int isPublic) {
        // toTasks runs inside the map, so the database reads and writes it makes also happen on
        // the io thread.
        load(DataManager.getInstance().getServerApi()
                .getMaterialDetailListById(materialGroupId, isPublic, AccountUtils.getToken())
                .map(res -> toTasks(res)));
    }

    @Override
    public void loadProductMaterials(int productId, int productType) {
        load(Observable.fromCallable(() -> {
            List<MaterialDownloadTask> tasks = new ArrayList<>();
            for (DBMaterialDetailInfo info : DataManager.getInstance().getMaterialDao()
                    .getProductMaterials(productId, AccountUtils.getUserId())) {
                // Only rows that already point at a download become tasks; a row with downloadID 0
                // or below is skipped.
                if (info.downloadID > 0) {
                    tasks.add(new MaterialDownloadTask(info, downloadManager));
                }
            }
            return tasks;
        }));
    }

    /** Each file keeps the download stored for it earlier; the group's files are stored as the user's. */
    private List<MaterialDownloadTask> toTasks(MaterialDetailListRes res) throws Exception {
        // An unsuccessful response throws its exception, which reaches onError in load and ends in
        // the empty state.
        if (!res.isSuccessful()) {
            throw res.getHqException();
        }
        List<MaterialDownloadTask> tasks = new ArrayList<>();
        if (res.data == null) {
            return tasks;
        }
        MaterialDao dao = DataManager.getInstance().getMaterialDao();
        Long userId = AccountUtils.getUserId();
        for (DBMaterialDetailInfo info : res.data) {
            // Copying the stored row's id and downloadID makes dao.update overwrite the existing
            // row and keep its link to a download already started; without it the fresh server row
            // would lose that link and the file would read as not downloaded.
            DBMaterialDetailInfo stored = dao.find(info.materialID, userId);
            if (stored != null) {
                info.id = stored.id;
                info.downloadID = stored.downloadID;
            }
            dao.update(info, userId);
            tasks.add(new MaterialDownloadTask(info, downloadManager));
        }
        return tasks;
    }

    private void load(Observable<List<MaterialDownloadTask>> observable) {
        // The first subscribeOn puts the source on io; the later subscribeOn(main) makes
        // doOnSubscribe, and so showLoading, run on the main thread.
        view.getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MaterialDownloadTask>>() {
                    @Override
                    public void onNext(List<MaterialDownloadTask> tasks) {
                        // A view that is no longer active gets no calls, not even hideLoading.
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        if (tasks.isEmpty()) {
                            view.showEmptyState();
                        } else {
                            view.showMaterials(tasks);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void updateMaterials(List<MaterialDownloadTask> materials) {
        view.getCompositeSubscription().add(Observable.fromCallable(() -> {
            boolean running = false;
            for (MaterialDownloadTask task : materials) {
                // getDownloadId falls back to the row's downloadID when the task holds no download
                // info, so a download the task didn't see when it was built is picked up here.
                long id = task.getDownloadId();
                if (id > 0) {
                    task.updateDownloadInfo(downloadManager.getDownloadInfo(id));
                }
                int state = task.getState();
                // running is true if any task is waiting (1) or downloading (3): states [5, 3]
                // lead to updateData, states [5, 4] to onDataChanged.
                running |= state == 1 || state == 3;
            }
            return running;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean running) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (running) {
                            view.updateData(materials);
                        } else {
                            view.onDataChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
