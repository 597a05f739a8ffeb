/*
 * Screen that lists the user's protocol agreements and refreshes that list on pull, retry or a
 * local broadcast sent when signing finishes. Launch extras choose the data source: with an order
 * id, two agreement requests are zipped into one list and every item is tagged 0 or 1; without
 * one, a single list request is made. Results fill the adapter, and if every agreement is signed
 * the screen may finish or move on to the course schedule goods detail. Clicking an item opens the
 * signed detail screen unless the agreement has expired and is tagged 0. Subscriptions and the
 * broadcast receiver are released in onDestroy.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.response.AgreementListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yy.android.educommon.log.Logger;

import exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import account.AccountNavigation;
import refresh.OnRefreshListener;

/**
 * 我的协议
 */
@Router(interceptor = LoginInterceptor.class, path = "/myProtocol")
public class MyProtocolActivity extends AppBaseActivity {

    // 没有协议
    protected static final int EMPTY_PROTOCOL_CODE = 50001;

    /**
     * 请求签约协议列表接口需要的数据
     */
    protected int goodsId;
    /**
     * A value above zero switches loadAgreements to the zipped two-request path.
     */
    protected long orderId;
    /**
     * Together with goodsId and orderId, it must be above zero before the all-signed branch can
     * navigate away.
     */
    protected int buyType;
    protected int secondCategoryId;
    protected int scheduleType;

    /**
     * Set only by startCourseSchedule; when true, an all-signed result closes the screen.
     */
    private boolean fromCourseSchedule;

    protected ProtocolListAdapter adapter;
    protected HqwxRefreshLayout refreshLayout;

    /**
     * Holds every agreement request so onDestroy can clear them and no result arrives after the
     * screen is gone.
     */
    private final CompositeDisposable agreementDisposables = new CompositeDisposable();

    /**
     * Opens the screen through the account navigation helper with no extras, so every id defaults
     * to 0 and the single-list path is used.
     */
    public static void openFromCenter(Context context) {
        AccountNavigation.openMyProtocol(context);
    }

    /**
     * Routes by path, so the router's login interceptor runs first; the extra keys match the ones
     * read in onCreate.
     */
    public static void navigateWithParams(Context context, int goodsId, long orderId, int buyType, int secondCategoryId, int scheduleType) {
        com.didi.drouter.api.DRouter.build("/myProtocol")
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("scheduleType", scheduleType)
                .start(context);
    }

    /**
     * Starts the activity by class with a plain Intent, so only the course-schedule flag is set
     * and the ids stay 0.
     */
    public static void startCourseSchedule(Context context) {
        Intent intent = new Intent(context, MyProtocolActivity.class);
        intent.putExtra("extra_cs", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_protocol);
        initViews();

        // Missing extras default to 0, which every later check treats as absent.
        goodsId = getIntent().getIntExtra("extra_goods_id", 0);
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        buyType = getIntent().getIntExtra("extra_buy_type", 0);
        secondCategoryId = getIntent().getIntExtra("extra_second_category_id", 0);
        scheduleType = getIntent().getIntExtra("scheduleType", 0);
        fromCourseSchedule = getIntent().getBooleanExtra("extra_cs",false);
        // The first load runs before the receiver is registered, so a signing broadcast sent
        // during onCreate would not trigger a reload.
        loadAgreements(true);
        IntentFilter filter = new IntentFilter("finish_sign_protocol");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishSignReceiver, filter);
    }

    private void initViews() {
        refreshLayout = findViewById(com.tanodxyz.itext722g.R.id.refresh_layout);
        RecyclerView recyclerView = refreshLayout.getRecyclerView();
        mLoadingDataStatusView = findViewById(R.id.my_protocol_loading_status_view);

        //noinspection deprecation
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself inside the refresh layout; the call is
        // deprecated, hence the suppression above.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new ProtocolListAdapter(this);
        adapter.setOnItemClickListener(this::onAgreementClick);
        recyclerView.setAdapter(adapter);
        mLoadingDataStatusView.setOnClickListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                loadAgreements(true);
            }
        });
    }

    private void onAgreementClick(Agreement agreement) {
        if (agreement == null) {
            return;
        }

        // An endTime of 0 or less counts as no expiry; otherwise it is compared with the current
        // time in milliseconds.
        if (agreement.endTime > 0 &&
                agreement.endTime < System.currentTimeMillis()) {
            // Only agreements tagged 0 are blocked when expired, so expired ones tagged 1 still
            // open.
            if (agreement.status == 0) {
                ToastUtils2.show(getApplicationContext(), "课程已过期");
                return;
            }
        }

        ProtocolDetailSignedActivity.start(this, agreement);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadAgreements(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending requests so their callbacks do not touch views after
        // destruction.
        agreementDisposables.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishSignReceiver);
    }

    /**
     * The tracking helper call comes before the action check, so every delivered broadcast is
     * recorded whatever its action.
     */
    private BroadcastReceiver finishSignReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 需要重新拉取签约列表数
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String action = intent.getAction();
            if (action != null && action.equals("finish_sign_protocol")) {
                // Passing false marks this as a reload after signing, which lets the all-signed
                // branch open the course schedule goods detail and finish.
                loadAgreements(false);
            }
        }
    };

    /**
     * The showLoading flag does not control the loading view; that depends only on whether the
     * adapter is empty. The flag is read only in the all-signed branch.
     */
    protected void loadAgreements(boolean showLoading) {
        Observable<AgreementListRes> observable;
        if (orderId > 0) {
            Observable<AgreementListRes> ob1 = DataManager.getInstance().getStudyCenterApi()
                    .getUserAgreement(UserHelper.getAuthorization(), orderId, goodsId, 0);

            Observable<AgreementListRes> ob2 = DataManager.getInstance().getStudyCenterApi()
                    .getUserAgreement(UserHelper.getAuthorization(), orderId, goodsId, 1);

            // Zip waits for one reply from each request and merges the two into a single response
            // for onNext.
            observable = Observable.zip(ob1, ob2, new BiFunction<AgreementListRes, AgreementListRes, AgreementListRes>() {
                @Override
                public AgreementListRes apply(AgreementListRes publicGoodsTempSignRes, AgreementListRes publicoodsSignRes) throws Exception {
                    AgreementListRes agreementListRes = new AgreementListRes();
                    if (publicGoodsTempSignRes != null && publicGoodsTempSignRes.isSuccessful()) {
                        // When both replies succeed, the second reply's status overwrites this
                        // one, so the merged status is the last successful one.
                        agreementListRes.mStatus = publicGoodsTempSignRes.mStatus;
                        if (publicGoodsTempSignRes.data != null && publicGoodsTempSignRes.data.size() > 0) {
                            for (Agreement agreement : publicGoodsTempSignRes.data) {
                                // Items from the request sent with 0 are tagged 0, which the click
                                // handler checks for expiry.
                                agreement.status = 0;
                            }
                            agreementListRes.data = publicGoodsTempSignRes.data;
                        }
                    }
                    if (publicoodsSignRes != null && publicoodsSignRes.isSuccessful()) {
                        agreementListRes.mStatus = publicoodsSignRes.mStatus;
                        if (publicoodsSignRes.data != null && publicoodsSignRes.data.size() > 0) {
                            for (Agreement agreement : publicoodsSignRes.data) {
                                agreement.status = 1;
                            }
                            if (agreementListRes.data != null) {
                                // The second list is appended to the first reply's own list
                                // object, so the merged list is that object. For example, 2 items
                                // tagged 0 plus 3 tagged 1 give 5 items, the tag-0 items first.
                                agreementListRes.data.addAll(publicoodsSignRes.data);
                            } else {
                                agreementListRes.data = publicoodsSignRes.data;
                            }
                        }
                    }
                    return agreementListRes;
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AgreementListRes>>() {
                @Override
                public ObservableSource<? extends AgreementListRes> apply(Throwable throwable) throws Exception {
                    AgreementListRes agreementListRes = new AgreementListRes();
                    return Observable.just(agreementListRes);
                }
            });
        } else {
            // A goodsId of 0 or less is sent as null rather than as the number.
            observable = DataManager.getInstance().getStudyCenterApi()
                    .getUserAgreementListV2(UserHelper.getAuthorization(), goodsId > 0 ? goodsId : null, 0, 1000);
        }

        // The later subscribeOn(main) governs where subscription happens, so doOnSubscribe runs on
        // the main thread and can touch views, while the earlier subscribeOn(io) moves only the
        // network source onto IO.
        agreementDisposables.add(observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // When the adapter already has items, the loading view is skipped so the
                        // current list stays visible during refresh or reload.
                        if (adapter != null && adapter.getItemCount() != 0)
                            return;
                        showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AgreementListRes>() {
                    @Override
                    public void onNext(AgreementListRes res) {
                        // The loading view is hidden before the result is examined, so every
                        // branch below starts from a hidden state.
                        hideLoadingView();
                        if (res.isSuccessful()) {
                            if (res.data != null && res.data.size() > 0) {
                                adapter.setData(res.data);
                                adapter.notifyDataSetChanged();
                                // The flag holds the last item's state, and the loop stops at the
                                // first unsigned item. For [signed, unsigned, signed] it stops at
                                // the second item with false; it stays true only if every item is
                                // signed.
                                boolean isSigned = true;
                                for (Agreement agreement : res.data) {
                                    isSigned = agreement.isSigned();
                                    if (!isSigned) {
                                        break;
                                    }
                                }
                                if (isSigned) {
                                    // Navigation needs all three ids above zero, which in practice
                                    // means the screen was opened through navigateWithParams.
                                    if (goodsId > 0 && orderId > 0 && buyType > 0) {
                                        ToastUtils2.show(MyProtocolActivity.this, "全部协议已签署");
                                        // With showLoading true, as on the first load or a retry,
                                        // only the toast is shown; with false, after a signing
                                        // broadcast, the goods detail is opened and this screen
                                        // finishes.
                                        if (!showLoading) {
                                            DBUserGoods userGoods = new DBUserGoods();
                                            userGoods.setGoodsId(goodsId);
                                            userGoods.setBuyType(buyType);
                                            userGoods.setBuyOrderId(orderId);
                                            userGoods.setSecondCategory(secondCategoryId);
                                            CourseScheduleStudyGoodsDetailActivity.start(MyProtocolActivity.this, userGoods);
                                            finish();
                                        }
                                        // Returning here skips the course-schedule check below,
                                        // even when fromCourseSchedule is true.
                                        return;
                                    }
                                    if (fromCourseSchedule) {
                                        finish();
                                    }
                                }
                            } else {
                                // A successful reply with no items shows the same empty view as
                                // the server's empty-protocol code.
                                mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_protocol, "您还没有签署任何协议");
                                mLoadingDataStatusView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Code 50001 is the server's "no protocol" reply and shows the empty
                            // view instead of an error.
                            if (res.mStatus != null && res.mStatus.code == EMPTY_PROTOCOL_CODE) {
                                mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_protocol, "您还没有签署任何协议");
                            } else {
                                // The server message is used when a status exists; otherwise the
                                // fixed load-error text is shown.
                                ToastUtils2.show(MyProtocolActivity.this.getApplication(), res.mStatus != null ? res.mStatus.msg : "加载协议数据异常！");
                                mLoadingDataStatusView.showErrorViewByThrowable(new ApiException(res.getStatusCode(), res.getMessage()));
                            }
                            mLoadingDataStatusView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        // finishRefresh runs only on error; a successful load ends the refresh
                        // through onComplete below.
                        refreshLayout.finishRefresh();
                        mLoadingDataStatusView.showErrorViewByThrowable(e);
                        mLoadingDataStatusView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Each request emits one reply and completes, so this marks the refresh
                        // layout as having no more data after every successful load.
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                }));
    }
}
