/*
 * Shows the content of a single-phase product (live sessions, recorded courses, papers, mock
 * exams, ebooks and resources) through ProductNoPhaseAdapter, loaded from StudyCenterApi and kept
 * in a disk cache that is read back when the request fails. For product type 10 it also turns the
 * response's ebooks into download beans saved through the EBook DAO. A handler loop then polls
 * DownloadManager2 once a second while any book is in an active download state. The loop stops
 * while the activity is stopped and restarts in onStart. Adapter clicks are routed to the reader,
 * the downloader, the paper-answering screen or the live and recorded-course pages; locked items
 * show a purchase dialog instead.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.server.entity.StageDataBean;
import com.velrono.data.server.entity.StageEBook;
import com.velrono.data.server.entity.StageEPaper;
import com.velrono.data.server.entity.StageLive;
import com.velrono.data.server.entity.StageMoKao;
import com.velrono.data.server.entity.StageOneTypeDataBean;
import com.velrono.data.server.entity.StageSercetResource;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.studycenter.StudyCenterApi;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadUtils;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.DownloadPreferences;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.productlive.ProductLiveInfoActivity;
import com.zaltenex.newclass.studycenter.productrecord.ProductRecordListActivity;
import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.utils.NetworkStateHelper;
import com.zaltenex.newclass.utils.NetworkUtils;
import com.zaltenex.newclass.utils.NoteShareHelper;
import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppVersionUtils;
import io.reactivex.functions.Consumer;
import config.SdkConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

//======================================================================
//@des 其他类型的单阶段 如：「直播、点播、资料」
//======================================================================
public class ProductOtherTypeNoPhaseListActivity extends AppBaseActivity implements ProductNoPhaseAdapter.ItemClickListener {

    /**
     * Values compared against StageMoKao.type in onDraleLorClick; a type matching none of them
     * makes a click do nothing.
     */
    private static final String TYPE_LIVE = "live";
    private static final String TYPE_PAPER = "paper";
    private static final String TYPE_COURSE = "course";

    /**
     * Default for intent extras that are absent, and filler for the PaperQuestionAnswerActivity
     * arguments this screen does not use.
     */
    private static final int NO_VALUE = 0;

    private RecyclerView recyclerView;
    private ProductNoPhaseAdapter adapter;
    private LoadingDataStatusView loadingStatusView;

    private int productId;
    private int productType;
    private int categoryId;
    private int goodsId;

    /**
     * Created only when productType is 10; each message it delivers runs one polling tick in
     * onHandleMessage.
     */
    private ModuleBaseActivity.WeakActivityHandler messageHandler;
    /**
     * Also obtained only for product type 10; onHandleMessage and startDownload read it.
     */
    private DownloadManager2 downloadManager;
    /**
     * Set in onStop and cleared in onStart, both only for type 10; while true, a tick returns
     * without rescheduling, so the polling loop ends until onStart posts a new message.
     */
    private boolean paused = false;
    /**
     * Rebuilt on every tick; a non-empty list is what keeps the loop scheduling further ticks.
     */
    private List<EBookDownloadBean> downloadingBeans = new ArrayList<>();

    /**
     * The beans polled on each tick; they are the same objects handed to adapter.setEBookBeans,
     * and they are replaced only when a fetch returns at least one ebook.
     */
    private List<EBookDownloadBean> ebookBeans = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; entries are keyed by product id and product
     * type.
     */
    private SimpleDiskLruCache diskCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_other_type_no_phase_list);
        recyclerView = findViewById(R.id.recycler_view);
        loadingStatusView = findViewById(R.id.loading_data_status_view);
        // Opened before getDataFromServer runs, because both the success path (put) and the error
        // path (loadCachedData) use it.
        diskCache = SimpleDiskLruCache.open(getApplicationContext());
        // A missing extra becomes 0, so an Intent not built by open() requests product 0.
        productId = getIntent().getIntExtra("extra_product_id", NO_VALUE);
        productType = getIntent().getIntExtra("extra_product_type", NO_VALUE);
        categoryId = getIntent().getIntExtra("extra_category_id", NO_VALUE);
        goodsId = getIntent().getIntExtra("extra_goods_id", NO_VALUE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductNoPhaseAdapter(this, productType);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Type-10 setup: the ebook SDK gets the user id, token and app version, which the reader
        // and the hasSign check in onEBookOpen rely on.
        if (productType == 10) {
            messageHandler = new ModuleBaseActivity.WeakActivityHandler(this);

            EBookSDKController.getInstance().setParams(AccountUtils.getUserId(),
                    AccountUtils.getToken(), SdkConstants.APP_KEY, AppVersionUtils.getVersionName(this), AppVersionUtils.getVersionCode(this));
            downloadManager = DownloadManager2.getInstance(getApplicationContext());
        }

        getDataFromServer();
    }

    /**
     * doOnNext runs on the io scheduler chosen by the first subscribeOn, so bean building, DAO
     * saves and the cache write stay off the main thread. The second subscribeOn puts only the
     * doOnSubscribe loading dialog on the main thread. observeOn delivers onNext, onComplete and
     * onError on the main thread for adapter and view work.
     */
    private void getDataFromServer() {
        StudyCenterApi studyCenterApi = DataManager.getInstance().getStudyCenterApi();
        mCompositeSubscription.add(
                studyCenterApi.getStageOneTypeDataById(productId, productType, goodsId, AccountUtils.getToken())
                        .doOnNext(new Consumer<StageOneTypeDataBeanRes>() {
                            @Override
                            public void accept(StageOneTypeDataBeanRes res) {
                                if (res != null && res.data != null) {
                                    StageOneTypeDataBean beanResData = res.data;
                                    StageDataBean.StageTypeData stageData = beanResData.productsInfo;
                                    if (stageData != null) {
                                        // Only a type-10 payload builds ebook beans; an empty
                                        // ebook list leaves the earlier ebookBeans and the
                                        // adapter's ebook list unchanged.
                                        if (stageData.type == 10) {
                                            List<EBookDownloadBean> downloadBeanList = toDownloadBeans(stageData);
                                            if (downloadBeanList != null && downloadBeanList.size() > 0) {
                                                ebookBeans.clear();
                                                ebookBeans.addAll(downloadBeanList);
                                                adapter.setEBookBeans(downloadBeanList);
                                            }
                                        }

                                        // The key for productId 12 and productType 10 is
                                        // "no_phase_other_product_id_12_type_10", the same key
                                        // loadCachedData reads; nothing is cached when
                                        // productsInfo is null.
                                        diskCache.put("no_phase_other_product_id_"
                                                + productId + "_type_" + productType, res.data);
                                    }
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                LoadingUtils.showLoading(ProductOtherTypeNoPhaseListActivity.this);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<StageOneTypeDataBeanRes>() {
                            @Override
                            public void onNext(StageOneTypeDataBeanRes res) {
                                // A null response or null data leaves the adapter showing whatever
                                // it had before.
                                if (res != null && res.data != null) {
                                    adapter.setData(res.data);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onComplete() {
                                LoadingUtils.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(this, e);
                                LoadingUtils.hideLoading();
                                // After a failed request, the last cached payload for this product
                                // and type is shown instead, or the empty view if there is none.
                                loadCachedData();
                            }
                        })
        );
    }

    private void loadCachedData() {
        // The cast relies on getDataFromServer having stored res.data, a StageOneTypeDataBean,
        // under this key.
        StageOneTypeDataBean bean = (StageOneTypeDataBean) diskCache
                .get("no_phase_other_product_id_" + productId + "_type_" + productType);
        if (bean != null) {
            adapter.setData(bean);
            adapter.notifyDataSetChanged();
        } else {
            loadingStatusView.showEmptyView("当前产品无相关信息~");
        }
    }

    /**
     * Shown for any locked item; the positive button has no listener, and the negative button
     * opens the share sheet with the app share title.
     */
    private void showBuyDialog() {
        new CommonDialog.Builder(this)
                .setTitleRes(R.string.prompt)
                .setMessageRes(R.string.i_know)
                .setPositiveButton(R.string.pay_rightnow, null)
                .setNegativeButton(R.string.inform_friend, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        NoteShareHelper.show(ProductOtherTypeNoPhaseListActivity.this
                                , getResources().getString(R.string.app_share_title), false);
                    }
                })
                .showDialog()
                .setCancelable(true);
    }

    /**
     * The extra keys must match the ones onCreate reads; categoryId is only passed on to the
     * screens this activity opens.
     */
    public static void open(Context context, int productId, int productType, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductOtherTypeNoPhaseListActivity.class);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_product_type", productType);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * Builds one DBEBook per server ebook and saves it through the DAO, then wraps the saved
     * record in a bean. Each bean gets the first download record whose id equals its download id.
     * Returns an empty list when ebooks is null or empty.
     */
    private List<EBookDownloadBean> toDownloadBeans(StageDataBean.StageTypeData stageData) {
        List<EBookDownloadBean> downloadBeans = new ArrayList<>();
        List<StageEBook> eBooks = stageData.ebooks;
        if (eBooks != null && eBooks.size() > 0) {
            StageDataBean.ProAuthInfo authInfo = stageData.pro_info;
            for (int i = 0; i < eBooks.size(); i++) {
                StageEBook eBook = eBooks.get(i);
                DBEBook dbeBook = new DBEBook();
                dbeBook.setBookId(eBook.id);
                dbeBook.setProductId(eBook.pro_id);
                dbeBook.setBookName(eBook.name);
                dbeBook.setBookResourceUrl(eBook.resource_url);
                dbeBook.setUserId(AccountUtils.getUserId());
                dbeBook.setIsTry(eBook.is_unlock);
                dbeBook.setBookType(0);
                dbeBook.setBookPublishTime(eBook.publish_time);
                dbeBook.setBookConverUrl(eBook.cover);
                dbeBook.setSort(0);
                // The product's auth end time is applied to every book; without auth info the end
                // time is left unset.
                if (authInfo != null) {
                    dbeBook.setEndTime(authInfo.end_time);
                }
                // The record returned by saveEBook, not the local one, backs the bean, so the bean
                // reflects what the DAO stored.
                dbeBook = DataManager.getInstance().getEBookDao().saveEBook(dbeBook, AccountUtils.getUserId());
                EBookDownloadBean downloadBean = new EBookDownloadBean(dbeBook);
                downloadBeans.add(downloadBean);
            }
            List<MyDownloadInfo> downloadInfoList = EBookDownloadUtils.getDownloadInfoList(getApplicationContext());
            // With no download records, beans keep no download info and appear as not downloaded
            // until a polling tick fills them in.
            if (downloadInfoList != null && downloadBeans.size() > 0) {
                for (EBookDownloadBean downloadBean : downloadBeans) {
                    for (MyDownloadInfo downloadInfo : downloadInfoList) {
                        // For example, a bean with download id 7 takes the record whose id is 7;
                        // the break stops at the first match.
                        if (downloadBean.getDownloadId() == downloadInfo.id) {
                            downloadBean.setDownloadInfo(downloadInfo);
                            break;
                        }
                    }
                }
            }
        }
        return downloadBeans;
    }

    @Override
    public void onDraleLorClick(StageMoKao moKao) {
        if (moKao.is_unlock == 0) {
            showBuyDialog();
        } else if (TYPE_PAPER.equals(moKao.type)) {
            long currentTime = System.currentTimeMillis();
            // end_time and start_time are compared with System.currentTimeMillis, so they must be
            // in milliseconds; at exactly start_time or end_time the exam still opens.
            if (currentTime > moKao.end_time) {
                ToastUtils2.showToast(getApplicationContext(), "当前模考已结束，请查看解析");
            } else if (currentTime < moKao.start_time) {
                ToastUtils2.showToast(getApplicationContext(), "当前模考未开始，请等待...");
            } else {
                // Passes 1 in the same argument where onPaperClick and onMockPaperClick pass 2,
                // matching onPaperAnswerClick.
                PaperQuestionAnswerActivity.startActivity(this, NO_VALUE, NO_VALUE,
                        moKao.paper_id, moKao.id, goodsId, 1, 1005, moKao.name,
                        categoryId, NO_VALUE, NO_VALUE, NO_VALUE, "", NO_VALUE);
            }
        } else if (TYPE_LIVE.equals(moKao.type)) {
            // Only the fields copied below are set on the new StageLive; the rest keep their
            // defaults when ProductLiveInfoActivity receives it.
            StageLive live = new StageLive();
            live.name = moKao.name;
            live.topid = moKao.topid;
            live.sid = moKao.sid;
            live.start_time = moKao.start_time;
            live.end_time = moKao.end_time;
            live.id = moKao.id;
            live.lastLessonId = moKao.lastLessonId;
            ProductLiveInfoActivity.open(this, live, moKao.pro_id, categoryId, goodsId);
        } else if (TYPE_COURSE.equals(moKao.type)) {
            // Uses the item's own pro_id rather than this activity's productId.
            ProductRecordListActivity.open(this, moKao.pro_id, categoryId, goodsId);
        }
    }

    @Override
    public void onLiveClick(StageLive live, int productId) {
        // Passes the productId supplied by the adapter, not the field of the same name.
        ProductLiveInfoActivity.open(this, live, productId, categoryId, goodsId);
    }

    @Override
    public void onEBookOpen(EBookDownloadBean downloadBean) {
        int bookId = downloadBean.getBookId();
        boolean hasNet = NetworkStateHelper.isNetworkConnected(getApplicationContext());
        if (hasNet || EBookSDKController.getInstance().hasSign(bookId)) {
            //阅读
            BookReadingActivity.open(this
                    , downloadBean.getFilePath()
                    , bookId);
        } else {
            ToastUtils2.showToast(getApplicationContext(), R.string.download_or_buy_fisrt);
        }
    }

    @Override
    public void onEBookDownload(EBookDownloadBean downloadBean) {
        if (downloadBean != null && downloadBean.getBook() != null
                && !TextUtils.isEmpty(downloadBean.getBook().getBookResourceUrl())) {
            startDownload(downloadBean);
        } else {
            ToastUtils2.showToast(getApplicationContext(), R.string.the_book_resource_lacking);
        }
    }

    /**
     * Checks run in order: no network fails first, then G2 or G3 fails when mobile downloads are
     * disallowed; every other network type is allowed. A successful start posts an immediate tick
     * so the progress loop begins.
     */
    private void startDownload(EBookDownloadBean downloadBean) {
        NetworkUtils.NetworkType networkType = NetworkStateHelper.getNetworkType(this);
        if (networkType == NetworkUtils.NetworkType.NO_NET) {
            ToastUtils2.showToast(getApplicationContext(), R.string.download_isnot_network_failed);
            return;
        }
        if (!DownloadPreferences.getInstance().isAllowMobileDownload()
                && (networkType == NetworkUtils.NetworkType.G3 || networkType == NetworkUtils.NetworkType.G2)) {
            ToastUtils2.showToast(getApplicationContext(), R.string.download_isnot_wifi_failed);
            return;
        }
        if (downloadBean != null && downloadBean.getBook() != null) {
            if (!TextUtils.isEmpty(downloadBean.getBook().getBookResourceUrl())) {
                EBookDownloadUtils.startDownload(this, downloadBean, downloadManager);
                Log.i("download file", "downloading file is" + downloadBean.getBookId());
                messageHandler.sendEmptyMessage(0);
            } else {
                ToastUtils2.showToast(getApplicationContext(), R.string.book_resource_url_empty);
            }
        }
    }

    @Override
    public void onDownloadRefresh(EBookDownloadBean downloadBean) {
        // Each call queues another tick after one second; a tick with an active download
        // reschedules itself, so the loop keeps running from there.
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onPaperClick(StageEPaper paper) {
        if (paper.is_unlock == 0) {
            showBuyDialog();
        } else {
            PaperQuestionAnswerActivity.startActivity(this, NO_VALUE, NO_VALUE,
                    paper.paper_id, paper.id, goodsId, 2, 1005, paper.name,
                    categoryId, NO_VALUE, NO_VALUE, NO_VALUE, "", NO_VALUE);
        }
    }

    @Override
    public void onMockPaperClick(StageMoKao moKao) {
        if (moKao.is_unlock == 0) {
            showBuyDialog();
        } else {
            PaperQuestionAnswerActivity.startActivity(this, NO_VALUE, NO_VALUE,
                    moKao.paper_id, moKao.id, goodsId, 2, 1005, moKao.name,
                    categoryId, NO_VALUE, NO_VALUE, NO_VALUE, "", NO_VALUE);
        }
    }


    @Override
    public void onPaperAnswerClick(StageEPaper paper) {
        if (paper.is_unlock == 0) {
            showBuyDialog();
        } else {
            PaperQuestionAnswerActivity.startActivity(this, NO_VALUE, NO_VALUE,
                    paper.paper_id, paper.id, goodsId, 1, 1005, paper.name,
                    categoryId, NO_VALUE, NO_VALUE, NO_VALUE, "", NO_VALUE);
        }
    }

    @Override
    public void onSecretResourceClick(StageSercetResource sercetResource) {
        if (sercetResource.isUnlock == 0) {
            showBuyDialog();
        } else {
            Logger.info(this, "onSecretResourceClick: 进入旧版云私塾资料页");
        }
    }

    //======================================================================
    //EBook Downloading Handler Part
    //======================================================================

    @Override
    protected void onDestroy() {
        // Releases the disk cache opened in onCreate.
        super.onDestroy();
        if (diskCache != null) {
            diskCache.close();
        }
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // Ticks that arrive while stopped are dropped, and no new tick is scheduled, which ends
        // the loop.
        if (paused) {
            return;
        }
        downloadingBeans.clear();
        for (EBookDownloadBean book : ebookBeans) {
            book.setDownloadInfo(downloadManager.getDownloadInfo(book.getBook().getSafeDownloadId()));
            if (book.getState() != 0 && book.getState() != 5) {
                downloadingBeans.add(book);
            }
        }
        if (downloadingBeans.size() > 0) {
            //更新下载状态
            if (adapter !=  null) {
                adapter.notifyDataSetChanged();
            }
            messageHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // The last redraw, after every download has left the active states, shows their final
            // state.
            if (adapter !=  null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts polling for type 10 after the activity returns to the foreground.
        if (productType == 10) {
            messageHandler.sendEmptyMessage(0);
            paused = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping marks the activity paused, so the next tick ends the loop instead of polling in
        // the background.
        if (productType == 10) {
            paused = true;
        }
    }
}
