/*
 * Lists the goods of one recommended group, given by the group id and title in the launching
 * intent, and keeps time-limited items ticking. loadGroups fetches the group list on io, shows the
 * result on the main thread and switches among loading, data, empty and error views. While any
 * loaded item reports a discounted limit, scheduleRefresh and RefreshHandler repaint every row
 * once per second with a "time" payload. Ticking stops when a drag starts, when the activity stops
 * or when the list comes back empty. It resumes when scrolling goes idle, on resume and after each
 * successful load.
 */
package com.lorlanex.android.tiku.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.DataManager;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.utils.WeakHandler;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.AppConstants;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import refresh.HqwxRefreshListener;

import io.reactivex.functions.Consumer;

import account.AccountManager;

/**
 * 推荐课程列表页面
 */
@Router(path = "/recommendCourse")
public class RecommendCourseListActivity extends AppBaseActivity {
    private TitleBar titleBar;
    private String groupId;
    private HqwxRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GoodsListAdapter adapter;
    /**
     * Pull to refresh reloads only when the network is available. Otherwise it shows a toast and
     * ends the refresh itself, since no request will end it. Load more does nothing.
     */
    private HqwxRefreshListener refreshListener = new HqwxRefreshListener() {
        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkAvailable(RecommendCourseListActivity.this)) {
                loadGroups(false);
            } else {
                ToastUtils2.show(RecommendCourseListActivity.this, getString(R.string.network_not_available_new));
                refreshLayout.finishRefresh();
            }
        }

        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {

        }
    };
    private RefreshHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_goods_list);
        // Both extras use the keys that start writes, and a missing one is read as null.
        groupId = getIntent().getStringExtra("extra_group_id");
        String title = getIntent().getStringExtra("extra_title");

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        mLoadingDataStatusView = findViewById(R.id.loading_status_view);
        titleBar = findViewById(R.id.title_bar);

        titleBar.setTitle(title);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        adapter = new GoodsListAdapter(this);
        adapter.setOnGoodsItemClickListener(new GoodsListAdapter.OnGoodsItemClickListener() {
            @Override
            public void onItemClick(GoodsGroupListBean item) {
                int goodsId = item.id;
                GoodsDetailActivity.start(RecommendCourseListActivity.this, goodsId, "推荐课程列表页", "推荐课程列表");
            }
        });

        // The handler must exist before the first load, because a successful load, the scroll
        // listener and onResume all call scheduleRefresh.
        handler = new RecommendCourseListActivity.RefreshHandler(this);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Idle restarts ticking if a time-limited item is loaded, dragging stops it, and
                // settling leaves it as it is.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (hasDiscountedLimit()) {
                            scheduleRefresh();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        stopScheduling();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        break;
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = DensityUtils.dp2px(16);
                outRect.right = DensityUtils.dp2px(16);
                outRect.top = DensityUtils.dp2px(10);
                // Every row gets 16dp on the sides and 10dp on top; only the last row also gets
                // 10dp at the bottom, for example position 4 when there are 5 items.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(10);
                }
            }
        });

        // Tapping the status view, as after an error or an empty result, hides it and loads again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.setVisibility(View.GONE);
                loadGroups(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadGroups(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts ticking when returning to the page, paired with the stop in onStop.
        if (hasDiscountedLimit()) {
            scheduleRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScheduling();
    }

    /**
     * Returns true when at least one loaded item is time-limited, scanning the whole list, and
     * false for an empty list.
     */
    private boolean hasDiscountedLimit() {
        boolean hasDiscountedLimit = false;
        List<GoodsGroupListBean> listBeans = adapter.getDatas();
        for (GoodsGroupListBean item : listBeans) {
            if (item.isDiscountedLimit()) {
                // 只要有一个有限时抢的就刷
                hasDiscountedLimit = true;
            }
        }
        return hasDiscountedLimit;
    }

    private void showDataView() {
        mLoadingDataStatusView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorView(Throwable e) {
        mLoadingDataStatusView.showErrorViewByThrowable(e);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Only the status view changes here; the refresh layout stays visible.
     */
    private void showNoDataView() {
        mLoadingDataStatusView.showEmptyView(R.mipmap.icon_empty_course, "暂时没有相关课程");
    }

    /**
     * Any pending tick (message 0) is removed first, so this method leaves at most one queued.
     * After resume is called on the handler, a new tick is posted 1000 ms later.
     */
    private void scheduleRefresh() {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        handler.resume();
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000 * 1);
    }

    private void stopScheduling() {
        handler.stop();
    }

    /**
     * The full-page loading view appears only while the list is empty, so a refresh over loaded
     * rows keeps them on screen.
     */
    @Override
    public void showLoadingView() {
        if (adapter == null || adapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    /**
     * The first subscribeOn keeps the request on io, and the later one runs doOnSubscribe, and
     * with it showLoadingView, on the main thread. The subscription joins mCompositeSubscription.
     */
    private void loadGroups(final boolean isShowLoading) {
        mCompositeSubscription.add(DataManager.getInstance().getGoodsApi()
                .getGoodsGroupList(groupId, AppConstants.APP_SOURCE_NAME, AccountManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingView();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GoodsGroupRes>() {
                    @Override
                    public void onNext(GoodsGroupRes groupRes) {
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                        // A successful response with rows replaces the list and starts ticking;
                        // hasDiscountedLimit is checked at each tick, not here. A successful but
                        // empty or null list stops ticking and clears the adapter, so the empty
                        // view matches what is bound. A failure status is turned into an
                        // ApiException for the error view.
                        if (groupRes.isSuccessful()) {
                            if (groupRes.data != null && groupRes.data.size() > 0) {
                                showDataView();
                                adapter.setData(groupRes.data);
                                adapter.notifyDataSetChanged();
                                refreshLayout.handleFinishRefreshData(true);
                                scheduleRefresh();
                            } else {
                                stopScheduling();
                                adapter.setData(new ArrayList<GoodsGroupListBean>());
                                adapter.notifyDataSetChanged();
                                showNoDataView();
                            }
                        } else {
                            showErrorView(new ApiException(groupRes.getStatusCode(), groupRes.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view also hides the refresh layout.
                        showErrorView(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Launches through the router path declared on this class with FLAG_ACTIVITY_NEW_TASK, so a
     * non-activity context can start it, and passes the extras that onCreate reads.
     */
    public static void start(Context context, String groupId, String extra_title) {
        com.didi.drouter.api.DRouter.build("/recommendCourse")
                .setActivityFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_group_id", groupId)
                .putExtra("extra_title", extra_title)
                .start(context);
    }

    /**
     * Runs each tick against the activity it was built with.
     */
    private static class RefreshHandler extends WeakHandler<RecommendCourseListActivity> {

        public RefreshHandler(RecommendCourseListActivity owner) {
            super(owner);
        }

        // 定时局部刷新列表项
        @Override
        protected void handleMessage(RecommendCourseListActivity target, Message msg) {
            // Rebinds every row with the "time" payload, which lets the adapter apply a partial
            // bind instead of a full one. It then posts the next tick only while a time-limited
            // item remains, so once the last limited item is gone the ticking ends.
            target.adapter.notifyItemRangeChanged(
                    0, target.adapter.getItemCount(), "time");
            if (target.hasDiscountedLimit()) {
                target.scheduleRefresh();
            }
        }
    }


}
