/*
 * Shows the downloadable course materials of one material group, or of one product when opened in
 * cache-management mode. The user can download, pause, resume and open them one at a time, or
 * select several for a batch download. A presenter loads the list and returns it through
 * showMaterials, which stores it in materialItems; that list drives the adapter, the selection
 * checks and the download loops. Downloads run on an IO thread through the download manager, write
 * the download ID back to the material DAO, and then post a message to the handler. Each handled
 * message asks the presenter to refresh the tasks, and updateData schedules the next message, so
 * progress is polled every two seconds until onDataChanged or onDestroy clears the queue.
 */
package com.zaltenex.newclass.ui.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.DownloadPreferences;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.utils.DownloadPathUtils;
import com.zaltenex.newclass.utils.NetworkStateHelper;
import com.zaltenex.newclass.utils.NetworkUtils;
import com.zaltenex.newclass.utils.NoteShareHelper;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.ConnectivityUtils;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.ListDividerDecoration;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;
import appinfo.AppVersionUtils;
import common.FileSizeUtils;
import account.AccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程资料下载页界面，支持批量下载和下载管理
 */
public class MaterialDetailListActivity extends AppBaseActivity implements MaterialDetailPresenter.MaterialDetailView, View.OnClickListener {

    /**
     * Interval in milliseconds between progress polls; every delayed handler message in this class
     * waits 2 * 1000 = 2000 ms.
     */
    private static final int DELAY_MILLIS = 2 * 1000;

    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LoadingDataStatusView loadingStatusView;
    private View bottomBar;
    private Button selectAllButton;
    private Button downloadButton;

    private MaterialDetailListAdapter adapter;
    private MaterialDetailPresenter presenter;

    /**
     * These are read from the intent only in download mode, and they are the only values written
     * in onSaveInstanceState.
     */
    private long materialGroupId;
    private int isPublic;

    /**
     * True while the batch-selection bottom bar is shown; only toggleEditMode flips it, and each
     * time it also passes the same value to the adapter.
     */
    private boolean editMode;
    /**
     * Created lazily on the first single download, pause, resume or batch download; until then it
     * is null, so updateData schedules no poll and onDataChanged has nothing to clear.
     */
    private ModuleBaseActivity.WeakActivityHandler handler;
    /**
     * Starts empty so the selection checks and the poll guard work before the first load;
     * showMaterials replaces it whole when a non-empty list arrives.
     */
    private List<MaterialDownloadTask> materialItems = new ArrayList<>();

    /**
     * The product fields are set only in ACTION_MANAGE_CACHE mode; goodsId is read in both modes,
     * defaults to 0, and is only passed on to the PDF viewer.
     */
    private int productId;
    private int productType;
    private int goodsId;

    /**
     * Values for the "extra_action" extra. Cache mode loads a product's materials and makes the
     * right title button open the download manager list. Download mode, the default when the extra
     * is absent, loads a material group and makes that button toggle batch selection.
     */
    public static final int ACTION_MANAGE_CACHE = 1;
    public static final int ACTION_DOWNLOAD = 2;
    // 页面操作
    private int action;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the page can be started from a non-activity context; no
     * action extra is set, so it opens in ACTION_DOWNLOAD mode and goodsId falls back to 0.
     */
    public static void start(Context context, long materialGroupId, int isPublic) {
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_material_group_id", materialGroupId);
        intent.putExtra("extra_material_is_public", isPublic);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes the goods ID that the PDF viewer receives when a material is
     * opened.
     */
    public static void startWithGoods(Context context, long materialGroupId, int isPublic, int goodsId) {
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_material_group_id", materialGroupId);
        intent.putExtra("extra_material_is_public", isPublic);
        intent.putExtra("extra_material_goods_id", goodsId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the page for a product rather than a group, with the mode chosen by the caller through
     * action. Unlike the other two starters it adds no new-task flag, so context must be able to
     * start an activity on its own.
     */
    public static void startFromProduct(Context context, int productId, int productType, int action, int goodsId) {
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_product_type", productType);
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_material_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);

        titleBar = (TitleBar) findViewById(R.id.tb_material);
        swipeRefreshLayout = findViewById(R.id.layout_material_refresh);
        recyclerView = findViewById(R.id.rv_material_list);
        loadingStatusView = (LoadingDataStatusView) findViewById(R.id.empty_view);

        bottomBar = findViewById(R.id.layout_bottom_bar);
        selectAllButton = findViewById(R.id.tv_select_all);
        downloadButton = findViewById(R.id.tv_download);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 1));
        adapter = new MaterialDetailListAdapter(this);
        recyclerView.setAdapter(adapter);

        initListener();
        Intent intent = getIntent();
        // A missing extra means ACTION_DOWNLOAD, so the group-based starters need not set it.
        action = intent.getIntExtra("extra_action", ACTION_DOWNLOAD);
        if (ACTION_MANAGE_CACHE == action) {
            productId = intent.getIntExtra("extra_product_id", 0);
            // productType defaults to -1, while productId defaults to 0.
            productType = intent.getIntExtra("extra_product_type", -1);
            titleBar.setRightText("管理缓存");
        } else {
            materialGroupId = intent.getLongExtra("extra_material_group_id", 0);
            isPublic = intent.getIntExtra("extra_material_is_public", 0);

            // 如果Group Id为0，尝试从保存的状态中恢复
            if (materialGroupId == 0) {
                if (savedInstanceState != null) {
                    materialGroupId = savedInstanceState.getLong("save_material_group_id");
                    isPublic = savedInstanceState.getInt("save_material_is_public");
                }
            }
        }
        goodsId = intent.getIntExtra("extra_material_goods_id", 0);

        // The presenter is built after the mode fields are filled, because refreshData below reads
        // them to choose which load call to make.
        presenter = new MaterialDetailPresenterImpl(this, com.halzhang.android.download.DownloadManager2.getInstance(getApplicationContext()));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // First load; pull-to-refresh repeats the same call.
        refreshData();

        // Hands the current account's user ID, token and app ID, plus the app channel and version
        // name, to the e-book SDK singleton when the page is created.
        EBookSDKController.getInstance().setParams(AccountUtils.getUserId(),
                AccountUtils.getToken(),
                AccountManager.getInstance().getAppId(),
                AppVersionUtils.getChannel(this),
                AppVersionUtils.getVersionName(this));
    }

    private void initListener() {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar bar) {
                if (ACTION_MANAGE_CACHE == action) {
                    MaterialDownloadManagerListActivity.start(view.getContext());
                } else {
                    // toggleEditMode returns the new state. While selecting, pull-to-refresh is
                    // disabled and the title reads "完成"; leaving restores "批量下载". Both bottom
                    // buttons are then recomputed from the current selection.
                    if (toggleEditMode()) {
                        titleBar.setRightText("完成");
                        swipeRefreshLayout.setEnabled(false);
                    } else {
                        titleBar.setRightText("批量下载");
                        swipeRefreshLayout.setEnabled(true);
                    }

                    updateSelectAllButton();
                    updateDownloadButton();
                }
            }
        });

        adapter.setOnItemActionListener(new MaterialDetailListAdapter.OnItemActionListener() {
            @Override
            public void onSelect(boolean isEditMode, MaterialDownloadTask task) {
                // In edit mode a tap flips the selection of a task that has not been downloaded,
                // so downloaded tasks cannot be selected here. Outside edit mode only a task in
                // state 5 is opened, the same state that onAction opens.
                if (isEditMode) {
                    if (!task.hasDownloaded()) {
                        task.selected = !task.selected;
                        updateSelectAllButton();
                        updateDownloadButton();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (task.getState() == 5) {
                        openMaterial(task);
                    }
                }

            }

            @Override
            public void onAction(boolean isEditMode, MaterialDownloadTask task) {
                // Action taps are ignored in edit mode.
                if (!isEditMode) {
                    if (!task.hasDownloaded()) {
                        // Connectivity is checked before the network type, so a missing network is
                        // reported first and nothing else runs.
                        if (!ConnectivityUtils.isConnected(getApplicationContext())) {
                            ToastUtils2.show(getApplicationContext(), "当前无网络！");
                            return;
                        }

                        NetworkUtils.NetworkType networkType = NetworkStateHelper.getNetworkType(getApplicationContext());
                        // Only the G2 and G3 network types need the mobile-download preference;
                        // when it is off the user gets a toast and a prompt, and no download
                        // starts.
                        if ((networkType == NetworkUtils.NetworkType.G3 || networkType == NetworkUtils.NetworkType.G2)
                                && !DownloadPreferences.getInstance().isAllowMobileDownload()) {
                            ToastUtils2.show(getApplicationContext(), "请打开允许流量模式下下载");
                            NoteShareHelper.promptMobileDownload(MaterialDetailListActivity.this);
                            return;
                        }

                        // 下载
                        downloadItem(task);
                    } else {
                        // 根据下载任务的状态来控制
                        switch (task.getState()) {
                            // States 1 to 3 pause the task's download and state 4 resumes it. Both
                            // then post an immediate message, so onHandleMessage asks the
                            // presenter for fresh state at once. States outside 1 to 5 do nothing.
                            case 1:
                            case 2:
                            case 3:
                                com.halzhang.android.download.DownloadManager2.getInstance(getApplicationContext()).pauseDownload(task.getDownloadId());
                                if (handler == null) {
                                    handler = new ModuleBaseActivity.WeakActivityHandler(MaterialDetailListActivity.this);
                                }
                                handler.sendMessage(Message.obtain());
                                adapter.notifyDataSetChanged();
                                break;
                            case 4:
                                com.halzhang.android.download.DownloadManager2.getInstance(getApplicationContext()).resumeDownload(task.getDownloadId());

                                if (handler == null) {
                                    handler = new ModuleBaseActivity.WeakActivityHandler(MaterialDetailListActivity.this);
                                }
                                handler.sendMessage(Message.obtain());
                                adapter.notifyDataSetChanged();
                                break;
                            case 5:
                                // 打开该资料
                                openMaterial(task);
                                break;
                            default:
                                break;

                        }
                    }
                }
            }
        });

        selectAllButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    /**
     * Chooses the presenter load by mode; results come back through showMaterials, showEmptyState
     * and the loading callbacks.
     */
    private void refreshData() {
        if (ACTION_MANAGE_CACHE == action) {
            presenter.loadProductMaterials(productId, productType);
        } else {
            presenter.loadMaterialGroup(materialGroupId, isPublic);
        }
    }

    private void openMaterial(MaterialDownloadTask task) {
        // Only the "pdf" and "epub" formats open a viewer; for any other format the tap has no
        // effect. The PDF viewer gets a flag that is true when the task's user type is 1.
        if ("pdf".equals(task.materialInfo.getMaterialFileFormat())) {
            PdfViewActivity.start(this, task.getFilePath(), task.getFileName(),
                    task.getData().getUserType() == 1, productId, goodsId);
        } else if ("epub".equals(task.materialInfo.getMaterialFileFormat())) {
            BookReadingActivity.start(this, task.getFilePath(), task.materialInfo.getMaterialID().intValue());
        }
    }

    public void updateSelectAllButton() {
        // Reads "取消全选" when every undownloaded task is selected, and also when there are none.
        if (isAllSelectedAs(true)) {
            selectAllButton.setText("取消全选");
        } else {
            selectAllButton.setText("全选");
        }
    }

    public void updateDownloadButton() {
        // Disabled with plain "下载" when no undownloaded task is selected; otherwise it shows the
        // count, so three selected undownloaded tasks give "下载(3)".
        if (isAllSelectedAs(false)) {
            downloadButton.setEnabled(false);
            downloadButton.setText("下载");
        } else {
            downloadButton.setEnabled(true);
            downloadButton.setText("下载(" + countUndownloadedSelected() + ")");
        }
    }

    /**
     * 所有未下载的资料是否都处于指定的选中状态
     */
    public boolean isAllSelectedAs(boolean isSelected) {
        for (MaterialDownloadTask task : materialItems) {
            // XOR is true when the task's flag differs from isSelected, so any undownloaded task
            // in the other state ends the loop with false. For tasks A (selected), B (not
            // selected) and C (downloaded), isAllSelectedAs(true) stops at B and
            // isAllSelectedAs(false) stops at A; C never counts. An empty list returns true for
            // both arguments.
            if (!task.hasDownloaded() && (task.selected ^ isSelected)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the same tasks the batch loops act on: selected and not yet downloaded.
     */
    private int countUndownloadedSelected() {
        int count = 0;
        for (MaterialDownloadTask task : materialItems) {
            if (task.selected && !task.hasDownloaded()) {
                count++;
            }
        }
        return count;
    }


    /**
     * Flips editMode, shows or hides the bottom bar and passes the flag to the adapter. A caller
     * that wants a given end state must know the current one, as startBatchDownload does when it
     * flips edit mode off.
     */
    public boolean toggleEditMode() {
        editMode = !editMode;

        bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();

        return editMode;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_all) {
            // If all undownloaded tasks are already selected, every flag is cleared; otherwise
            // every flag is set. Downloaded tasks get the flag too, but every check skips them.
            // The button does nothing outside edit mode.
            if (editMode) {
                boolean isAllSelected = isAllSelectedAs(true);
                for (MaterialDownloadTask task : materialItems) {
                    task.selected = !isAllSelected;
                }
                updateSelectAllButton();
                updateDownloadButton();
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_download) {
            if (editMode) {
                // No network shows a toast. G2 or G3 either stops with a prompt when mobile
                // download is off, or shows a warning dialog whose download button leads to the
                // size confirmation. Any other network type starts the batch at once, without a
                // confirmation.
                NetworkUtils.NetworkType networkType = NetworkStateHelper.getNetworkType(getApplicationContext());
                if (networkType == NetworkUtils.NetworkType.NO_NET) {
                    ToastUtils2.show(getApplicationContext(), "当前无网络...");
                } else if (networkType == NetworkUtils.NetworkType.G3 || networkType == NetworkUtils.NetworkType.G2) {
                    if (!DownloadPreferences.getInstance().isAllowMobileDownload()) {
                        ToastUtils2.show(getApplicationContext(), "请打开允许非wifi模式下下载");
                        NoteShareHelper.promptMobileDownload(MaterialDetailListActivity.this);
                        // The early return skips the tracking call at the end of the method, so
                        // the click is tracked here instead, once per click on every path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else {
                        // The positive button is cancel with no listener, so only the negative
                        // button continues to the size confirmation.
                        new CommonDialog.Builder(MaterialDetailListActivity.this)
                                .setTitleRes(R.string.offline_download_dialog_title)
                                .setMessage(getString(R.string.offline_download_dialog_message))
                                .setPositiveButton(R.string.offline_download_dialog_cancel, null)
                                .setNegativeButton(R.string.offline_download_dialog_download,
                                        new CommonDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick(CommonDialog dialog, int which) {
                                                showBatchDownloadConfirm();
                                            }
                                        })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                } else {
                    startBatchDownload();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sums the count and byte size of selected undownloaded tasks on an IO thread. Back on the
     * main thread it either asks for confirmation with both figures or, when the count is 0, shows
     * a toast instead. The loading indicator shown on subscribe is hidden in onComplete or
     * onError.
     */
    private void showBatchDownloadConfirm() {
        getCompositeSubscription().add(Observable.create(new ObservableOnSubscribe<DownloadSummary>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadSummary> e) throws Exception {
                int count = 0;
                long totalSize = 0;

                for (MaterialDownloadTask task : materialItems) {
                    DBMaterialDetailInfo materialInfo = task.materialInfo;
                    if (task.selected && !task.hasDownloaded()) {
                        count++;
                        // Sizes are summed in bytes; two tasks of 1,048,576 and 524,288 bytes give
                        // count 2 and totalSize 1,572,864, which FileSizeUtils.format turns into
                        // text for the dialog.
                        totalSize += materialInfo.getMaterialSizeByte();
                    }
                }

                DownloadSummary summary = new DownloadSummary();
                summary.count = count;
                summary.totalSize = totalSize;
                e.onNext(summary);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DownloadSummary>() {
                    @Override
                    public void onNext(DownloadSummary downloadSummary) {
                        if (downloadSummary != null && downloadSummary.count > 0) {
                            new CommonDialog.Builder(MaterialDetailListActivity.this)
                                    .setTitleRes(R.string.offline_download_dialog_title)
                                    .setMessage(getString(R.string.offline_download_dialog_message_batch, downloadSummary.count, FileSizeUtils.format(downloadSummary.totalSize)))
                                    .setPositiveButton(R.string.offline_download_dialog_cancel, null)
                                    .setNegativeButton(R.string.offline_download_dialog_download,
                                            new CommonDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick(CommonDialog dialog, int which) {
                                                    startBatchDownload();
                                                }
                                            })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            ToastUtils2.show(getApplicationContext(), "未选中需要下载的资料");
                        }
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtils.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        LoadingUtils.hide();
                    }
                }));
    }

    /**
     * For each selected undownloaded task, reuses the download already recorded for the same URL
     * or starts a new one in the private directory. The resulting ID is stored on the material
     * record through the DAO for the current user. A task whose new ID is 0 or less is skipped;
     * the emitted flag is true if at least one task got an ID.
     */
    private void startBatchDownload() {
        getCompositeSubscription().add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean success = false;
                for (MaterialDownloadTask task : materialItems) {
                    DBMaterialDetailInfo materialInfo = task.materialInfo;
                    if (task.selected && !task.hasDownloaded()) {
                        String url = materialInfo.getMaterialDownloadUrl();
                        MyDownloadInfo downloadInfo = com.halzhang.android.download.DownloadManager2.getInstance(getApplicationContext()).findDownloadInfo(url);
                        if (downloadInfo != null) {
                            // 如果该地址已有下载任务，那么直接使用该任务的下载ID
                            materialInfo.setDownloadID(downloadInfo.id);
                            DataManager.getInstance().getMaterialDao().update(materialInfo, AccountUtils.getUserId());
                        } else {
                            long downloadID;
                            String downloadDir = DownloadPathUtils.getPrivateDir(getApplicationContext());
                            downloadID = task.startDownload(downloadDir);
                            if (downloadID <= 0) {
                                continue;
                            }
                            materialInfo.setDownloadID(downloadID);
                            DataManager.getInstance().getMaterialDao().update(materialInfo, AccountUtils.getUserId());
                        }
                        success = true;
                    }
                }

                // A false result is emitted rather than an error, so the observer still leaves
                // edit mode when nothing started.
                e.onNext(success);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Everything after the toast runs whether or not a download started: it
                        // schedules a poll after DELAY_MILLIS, creating the handler if needed, and
                        // flips edit mode back off with the title reset.
                        if (aBoolean) {
                            ToastUtils2.show(getApplicationContext(), "开始下载！");
                        }

                        if (handler == null) {
                            handler = new ModuleBaseActivity.WeakActivityHandler(MaterialDetailListActivity.this);
                        }
                        handler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS);

                        toggleEditMode();
                        titleBar.setRightText("批量下载");
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtils.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        LoadingUtils.hide();
                        // Also leaves edit mode on failure, so the bottom bar does not stay up
                        // after the error is logged.
                        toggleEditMode();
                        titleBar.setRightText("批量下载");
                    }
                }));
    }

    /**
     * Unlike the batch loop, this picks the private directory when the task's user type is 1 and
     * the public one otherwise. It emits false when the task has no material record or the new
     * download ID is not positive.
     */
    private void downloadItem(final MaterialDownloadTask task) {
        getCompositeSubscription().add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                DBMaterialDetailInfo materialInfo = task.materialInfo;
                boolean success;
                if (materialInfo != null) {
                    String url = materialInfo.getMaterialDownloadUrl();
                    MyDownloadInfo downloadInfo = com.halzhang.android.download.DownloadManager2.getInstance(getApplicationContext()).findDownloadInfo(url);
                    success = true;
                    if (downloadInfo != null) {
                        // 如果该地址已有下载任务，那么直接使用该任务的下载ID
                        materialInfo.setDownloadID(downloadInfo.id);
                        DataManager.getInstance().getMaterialDao().update(materialInfo, AccountUtils.getUserId());
                    } else {
                        String downloadDir = task.getData().getUserType() == 1
                                ? DownloadPathUtils.getPrivateDir(getApplicationContext())
                                : DownloadPathUtils.getPublicDir(getApplicationContext());
                        long downloadID = task.startDownload(downloadDir);
                        if (downloadID > 0) {
                            materialInfo.setDownloadID(downloadID);
                            DataManager.getInstance().getMaterialDao().update(materialInfo, AccountUtils.getUserId());
                        } else {
                            success = false;
                        }
                    }
                } else {
                    success = false;
                }

                e.onNext(success);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onComplete() {
                        LoadingUtils.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        LoadingUtils.hide();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Refresh and polling start only on success; a false result shows nothing
                        // and leaves any running poll as it is.
                        if (aBoolean) {
                            ToastUtils2.show(getApplicationContext(), "开始下载！");
                            adapter.notifyDataSetChanged();
                            if (handler == null) {
                                handler = new ModuleBaseActivity.WeakActivityHandler(MaterialDetailListActivity.this);
                            }
                            handler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops pending poll messages, so no presenter refresh is requested after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onHandleMessage(Activity thisActivity, Message msg) {
        super.onHandleMessage(thisActivity, msg);
        // A message that arrives while the activity is inactive, or before the presenter exists,
        // is dropped and requests no refresh.
        if (!isActive() || presenter == null) {
            return;
        }
        // 轮询更新进度
        if (materialItems != null && materialItems.size() > 0) {
            presenter.updateMaterials(materialItems);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the group ID and the public flag are kept; onCreate reads them back in download
        // mode when the intent has no group ID.
        super.onSaveInstanceState(outState);
        outState.putLong("save_material_group_id", materialGroupId);
        outState.putInt("save_material_is_public", isPublic);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMaterials(List<MaterialDownloadTask> materials) {
        // A non-empty list replaces materialItems and the adapter data and shows the right title
        // button. An empty or null list shows the empty view and hides that button. The button
        // labels are recomputed in both cases.
        if (materials != null && materials.size() > 0) {
            titleBar.setRightVisibility(View.VISIBLE);
            loadingStatusView.setVisibility(View.GONE);
            materialItems = materials;
            adapter.setData(materials);
            adapter.notifyDataSetChanged();
        } else {
            loadingStatusView.showEmptyView("当前还没有可下载的资料呢~");
            loadingStatusView.setVisibility(View.VISIBLE);
            titleBar.setRightVisibility(View.INVISIBLE);
        }
        updateSelectAllButton();
        updateDownloadButton();
    }

    @Override
    public void onDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showEmptyState() {
        loadingStatusView.showEmptyView("当前还没有可下载的资料呢~");
        loadingStatusView.setVisibility(View.VISIBLE);
        titleBar.setRightVisibility(View.INVISIBLE);
    }

    @Override
    public void updateData(List<MaterialDownloadTask> updatedMaterialList) {
        // Gives the refreshed list to the adapter and schedules the next poll after DELAY_MILLIS,
        // but only once a handler exists.
        if (adapter != null) {
            adapter.setData(updatedMaterialList);
            adapter.notifyDataSetChanged();
        }
        if (handler != null) {
            handler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS);
        }
    }

    @Override
    public CompositeDisposable getCompositeSubscription() {
        return mCompositeSubscription;
    }

}
