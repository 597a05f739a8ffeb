/*
 * Shows every material row the user has stored locally, builds a MaterialDownloadTask for each,
 * and lets a tap on a row or its button act on that download through the shared DownloadManager2.
 * It reuses the material list layout with the title's right view, the bottom bar and the refresh
 * layout switched off, and never turns on the adapter's edit mode, so rows show the action button
 * and no check box. The list is read once in onCreate; after a pause or resume only the tapped
 * task's download info is refreshed.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.halzhang.android.download.DownloadManager2;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every material the user has downloaded or is downloading: a running download pauses on a tap,
 * a paused one goes on, a finished pdf opens.
 */
public class MaterialDownloadManagerListActivity extends AppBaseActivity {

    private MaterialDetailListAdapter adapter;
    private LoadingDataStatusView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MaterialDownloadManagerListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        TitleBar titleBar = findViewById(R.id.tb_material);
        titleBar.setTitle("下载管理");
        titleBar.setRightVisibility(View.INVISIBLE);
        findViewById(R.id.layout_bottom_bar).setVisibility(View.GONE);
        findViewById(R.id.layout_material_refresh).setEnabled(false);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.rv_material_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaterialDetailListAdapter(this);
        adapter.setOnItemActionListener(new MaterialDetailListAdapter.OnItemActionListener() {
            @Override
            public void onSelect(boolean isEditMode, MaterialDownloadTask task) {
                // A tap on the row is handled exactly like a tap on its button.
                onAction(isEditMode, task);
            }

            @Override
            public void onAction(boolean isEditMode, MaterialDownloadTask task) {
                DownloadManager2 manager = DownloadManager2.getInstance(getApplicationContext());
                // States 1 and 3 pause, 4 and 6 resume, 5 opens the file only when its format is
                // "pdf"; any other state does nothing.
                switch (task.getState()) {
                    case 1:
                    case 3:
                        manager.pauseDownload(task.getDownloadId());
                        break;
                    case 4:
                    case 6:
                        manager.resumeDownload(task.getDownloadId());
                        break;
                    case 5:
                        if ("pdf".equals(task.materialInfo.getMaterialFileFormat())) {
                            // The reader gets isPrivate true, and so sharing off, when the row's
                            // user type is 1.
                            PdfViewActivity.start(MaterialDownloadManagerListActivity.this, task.getFilePath(),
                                    task.getFileName(), task.getData().getUserType() == 1,
                                    task.materialInfo.productId, task.materialInfo.goodsId);
                        }
                        // Opening the file changes no download, so it returns before the refresh
                        // below.
                        return;
                    default:
                        return;
                }
                // Re-reads the download after a pause or resume so getState, and with it the
                // button label, shows the new state; notifyDataSetChanged redraws all rows, as the
                // adapter gives no per-row update.
                task.updateDownloadInfo(manager.getDownloadInfo(task.getDownloadId()));
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        loadDownloads();
    }

    private void loadDownloads() {
        // The rows are read and their download info fetched on the io scheduler; the list reaches
        // the adapter on the main thread.
        getCompositeSubscription().add(Observable.fromCallable(() -> {
            List<MaterialDownloadTask> tasks = new ArrayList<>();
            DownloadManager2 manager = DownloadManager2.getInstance(getApplicationContext());
            for (DBMaterialDetailInfo info : DataManager.getInstance().getMaterialDao()
                    .getDownloadedMaterials(AccountUtils.getUserId())) {
                tasks.add(new MaterialDownloadTask(info, manager));
            }
            return tasks;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tasks -> {
                    // setData alone doesn't redraw, so the notify call after it is needed.
                    adapter.setData(tasks);
                    adapter.notifyDataSetChanged();
                    // An empty list shows the empty message; a failing read shows the error view
                    // instead.
                    if (tasks.isEmpty()) {
                        emptyView.showEmptyView("还没有下载的资料~");
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }, e -> {
                    emptyView.showErrorView();
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }
}
