/*
 * Shows the course list for one recommendation activity, picked by an integer id from the launch
 * extras, with an optional banner carousel as the list header. onCreate builds the views, creates
 * the refresh handler and the presenter, then asks the presenter to load data. The presenter
 * reports back through the ViewCallback, which fills the banner pager and the list adapter and
 * moves the loading layout between its loading, error and empty states. While the list holds any
 * limited-discount group, a one-second handler tick redraws the list and schedules itself again.
 * Touch scrolling and onStop pause the tick; scroll idle, onResume and fresh list data restart it.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.adapter.BannerAdapter;
import com.lorlanex.android.tiku.adapter.HomeGoodsGroupRecommendAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.RecommendActivityInfo;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.offlinecourse.WeakActivityHandler;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.TkBannerUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;
import app.router.RouteNavigator;
import callback.DataCallback;
import callback.DataError;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩推荐 列表页
 */

@Router(path = "/excellentRecommendCourse", interceptor = LoginInterceptor.class)
public class ExcellentRecommendCourseActivity extends AppBaseActivity {
    /**
     * 课程列表
     */
    private ListView listView;
    /**
     * header
     */
    private View headerView;
    /**
     * banner轮播pager
     */
    private LoopViewPager viewPager;
    /**
     * banner轮播指示器
     */
    private LooperCircleIndicator indicator;
    /**
     * 列表适配器
     */
    private HomeGoodsGroupRecommendAdapter adapter;
    /**
     * 页面数据回调
     */
    private RecommendCoursePresenter.ViewCallback bannerCallback = new RecommendCoursePresenter.ViewCallback() {

        // Builds a new BannerAdapter for every response and swaps it into the pager. Any exception
        // thrown while doing so is logged and swallowed, so a bad banner payload leaves the list
        // itself working.
        @Override
        public void onRefreshBanner(List<Banner> banners) {
            try {
                BannerAdapter bannerAdapter;
                // 移除banner和indicator
                if (banners == null || banners.size() <= 0) {
                    // With no banners the whole header, pager and indicator included, is taken off
                    // the list. The adapter then gets a one-item list holding a blank Banner, with
                    // the flag set to true, and no click listener.
                    listView.removeHeaderView(headerView);
                    banners = new ArrayList<>();
                    banners.add(new Banner());
                    bannerAdapter = new BannerAdapter(banners, true, ExcellentRecommendCourseActivity.this);
                } else {
                    // Pads the list with a copy of the last banner in front and a copy of the
                    // first at the end, so both ends have wrap-around neighbours. For example [A,
                    // B, C] becomes [C, A, B, C, A]. The original list is left untouched.
                    ArrayList<Banner> bannerList = new ArrayList<>();
                    Banner firstBanner = banners.get(0);
                    Banner lastBanner = banners.get(banners.size() - 1);
                    bannerList.addAll(banners);
                    bannerList.add(firstBanner);
                    bannerList.add(0, lastBanner);
                    bannerAdapter = new BannerAdapter(bannerList, false, ExcellentRecommendCourseActivity.this);
                    bannerAdapter.setClickListener(new BannerAdapter.OnBannerClickListener() {
                        @Override
                        public void onBannerClick(View view, Banner banner, int position) {
                            // The click position is reported one-based as a string, together with
                            // fixed page and section labels.
                            TkBannerUtils.jumpByBanner(ExcellentRecommendCourseActivity.this,
                                    banner, "活动分类课程",
                                    "活动分类课程轮播图",
                                    String.valueOf(position + 1));
                        }
                    });
                }
                bannerAdapter.setEventId("Tiku_Kechengliebiaobanner_click");
                bannerAdapter.setRoundCorners(false);
                viewPager.setAdapter(bannerAdapter);
                // This check reads the original list, or the one-item placeholder, never the
                // padded list. A single banner turns swiping off, so the pager cannot move between
                // its copies.
                if (banners.size() > 0) {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setViewPager(viewPager);
                    if (banners.size() == 1) {
                        viewPager.setScrollable(false);
                    } else {
                        viewPager.setScrollable(true);
                    }
                } else {
                    indicator.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.e(this, "onRefreshBanner: ", e);
            }
        }

        @Override
        public void dismissLoadingDialog() {
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            // Error state 2 keeps the layout visible; its retry listener, set in initViews,
            // reloads the same activity id.
            loadingLayout.setState(2);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            loadingLayout.setEmptyContent(R.mipmap.icon_empty_course, R.string.no_content);
            // State 3 is the empty state; the empty icon and text are set before the state is
            // switched.
            loadingLayout.setState(3);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRefreshListData(List<GoodsGroupRecommendBean> classList) {
            // The adapter's data is replaced, not appended. The one-second tick starts only if the
            // new data holds a limited-discount group.
            adapter.setData(classList);
            adapter.notifyDataSetChanged();
            if (hasDiscountedGoods()) {
                restartRefreshTimer();
            }
        }

        @Override
        public void showLoadingDialog() {
            loadingLayout.setState(1);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int rowPosition, long id) {
            if (adapterView.getId() == R.id.lv_excellent_course) {
                try {
                    MobclickAgent.onEvent(ExcellentRecommendCourseActivity.this, "Tiku_Kechengliebiao_click");
                    HiidoUtil.onEvent(ExcellentRecommendCourseActivity.this, "Tiku_Kechengliebiao_click");
                    // ListView row positions count header views, so they are subtracted to get the
                    // adapter index. With the banner header present, row 1 maps to item 0 and is
                    // reported as "1".
                    int position = rowPosition - listView.getHeaderViewsCount();
                    GoodsGroupRecommendBean goodsGroupRecommendBean = adapter.getItem(position);
                    if (position >= 0 && goodsGroupRecommendBean != null) {
                        GoodsDetailActivity.start(ExcellentRecommendCourseActivity.this,
                                goodsGroupRecommendBean.getGoodsGroupId(),
                                "活动分类课程",
                                "活动分类课程列表",
                                String.valueOf(position + 1));
                    }
                } catch (Exception e) {
                    Logger.e(this, "onItemClick: ", e);
                }
            }

            // Runs for every click, whichever list raised it and whether or not a detail page was
            // opened.
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, rowPosition);
        }
    };
    /**
     * 活动id
     */
    private int activityId;
    /**
     * presenter
     */
    private RecommendCoursePresenter presenter;

    private LoadingLayout loadingLayout;

    /**
     * 定时刷新限时商品列表
     */
    private RefreshHandler refreshHandler;

    /**
     * The header is inflated with no parent, keeping the pager and indicator references used by
     * onRefreshBanner. It is added before setAdapter, which older Android versions require for
     * header views.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_banner_header, null);
        viewPager = headerView.findViewById(R.id.lvp_advertise);
        indicator = headerView.findViewById(R.id.home_indicator);
        listView.addHeaderView(headerView);
    }

    /**
     * Scans every group with no early exit and returns true if at least one is marked as a limited
     * discount. An empty adapter gives false.
     */
    private boolean hasDiscountedGoods() {
        boolean hasDiscountedGoods = false;
        for (GoodsGroupRecommendBean group : adapter.getData()) {
            if (group.isDiscountedLimit()) {
                hasDiscountedGoods = true;
            }
        }
        return hasDiscountedGoods;
    }

    private void initViews() {
        TextView titleLeft = findViewById(R.id.tv_arrow_title);
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView titleMiddle = findViewById(R.id.tv_middle_title);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading. createIntent leaves
        // the extra out when the title is empty.
        if (TextUtils.isEmpty(title)) {
            titleMiddle.setText("限时抢购");
        } else {
            titleMiddle.setText(title);
        }
        listView = findViewById(R.id.lv_excellent_course);
        adapter = new HomeGoodsGroupRecommendAdapter(this);
        initHeaderView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Touch scrolling pauses the tick and going idle restarts it, so redraws do not
                // run during a drag. A fling state leaves the timer as it is.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (hasDiscountedGoods()) {
                        restartRefreshTimer();
                    }
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    stopRefreshTimer();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout loadingLayout) {
                // Retry reuses the activity id read in onCreate and goes through the presenter's
                // normal loading flow again.
                presenter.loadData(ExcellentRecommendCourseActivity.this, activityId);
            }
        });
    }

    private void restartRefreshTimer() {
        // Clears any pending tick before scheduling a new one, so repeated calls from scroll,
        // resume and data refresh keep at most one message with what 0 queued.
        if (refreshHandler.hasMessages(0)) {
            refreshHandler.removeMessages(0);
        }
        refreshHandler.resume();
        // The tick fires after 1000 ms. RefreshHandler schedules the next one, so the cycle goes
        // on only while discounted groups remain.
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(0), 1000);
    }

    private void stopRefreshTimer() {
        refreshHandler.pause();
    }

    /**
     * Starts the screen directly with an Intent built by createIntent.
     */
    public static void start(Context context, int activityId, String title) {
        context.startActivity(createIntent(context, activityId, title));
    }

    public static void startByRouter(Context context, int activityId, String title) {
        RouteNavigator.build("/excellentRecommendCourse")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putString("title", title)
                .putInt("activityId", activityId)
                .start(context);
    }

    public static Intent createIntent(Context context, int activityId, String title) {
        Intent intent = new Intent(context, ExcellentRecommendCourseActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // The id is always written. onCreate treats 0, or a missing extra, as invalid.
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityId = getIntent().getIntExtra("activityId", 0);
        // Without a usable activity id the screen closes before any view or handler is set up.
        if (this.activityId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_excellent_recommend_course);
        initViews();
        // The handler must exist before loadData, because the data callback may call
        // restartRefreshTimer on it.
        refreshHandler = new RefreshHandler(this);
        presenter = new RecommendCoursePresenter(this);
        presenter.setViewCallback(bannerCallback);
        // The activity itself is passed as the request argument to the data loader. The
        // presenter's callback was attached one line earlier so that the loading state is shown
        // right away.
        presenter.loadData(this, activityId);
        MobclickAgent.onEvent(this, "Tiku_Kechengliebiao_pv");
        HiidoUtil.onEvent(this, "Tiku_Kechengliebiao_pv");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the tick only if previously loaded data still holds discounted groups. Before
        // any data arrives this does nothing.
        if (hasDiscountedGoods()) {
            restartRefreshTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the tick whenever the screen is no longer visible. onResume starts it again.
        stopRefreshTimer();
    }

    /**
     * Holds the Context and the view callback, loads a recommend activity through DataLoader, and
     * maps the outcomes onto the ViewCallback methods. Every call on the callback is null-checked,
     * so loading without a callback simply does nothing visible.
     */
    private static class RecommendCoursePresenter {

        private Context context;

        private ViewCallback viewCallback;

        public RecommendCoursePresenter(Context context) {
            this.context = context;
        }

        public void loadData(final BaseRequest2 request2, int activityId) {
            if (viewCallback != null) {
                viewCallback.showLoadingDialog();
            }
            DataLoader.getInstance()
                    .loadRecommendActivity(context, request2, activityId, new DataCallback() {
                        @Override
                        public void onDataBack(Object data) {
                            // A null result counts as empty: it shows the no-data view and returns
                            // without hiding the loading layout, which onNoData has already made
                            // visible.
                            RecommendActivityInfo recommendActivityInfo = (RecommendActivityInfo) data;
                            if (recommendActivityInfo != null) {
                                // 刷新轮播图片
                                if (recommendActivityInfo.banner != null && viewCallback != null) {
                                    viewCallback.onRefreshBanner(recommendActivityInfo.banner);
                                }
                                // 刷新课程列表
                                if (recommendActivityInfo.classList != null && viewCallback != null) {
                                    viewCallback.onRefreshListData(recommendActivityInfo.classList);
                                }
                            } else {
                                if (viewCallback != null) {
                                    viewCallback.onNoData();
                                }
                                return;
                            }
                            // This runs after every successful response that carries data.
                            if (viewCallback != null) {
                                viewCallback.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onDataFail(DataError dataError) {
                            // DATA_EMPTY shows the empty view. Any other failure shows the error
                            // view with its retry action.
                            if (dataError == DataError.DATA_EMPTY) {
                                if (viewCallback != null) {
                                    viewCallback.onNoData();
                                }
                            } else {
                                if (viewCallback != null) {
                                    viewCallback.onError();
                                }
                            }
                        }
                    });
        }

        public void setViewCallback(ViewCallback viewCallback) {
            this.viewCallback = viewCallback;
        }

        public interface ViewCallback {
            /**
             * 刷新轮播图
             *
             * @param banners
             */
            void onRefreshBanner(List<Banner> banners);

            /**
             * 刷新列表数据回调
             */
            void onRefreshListData(List<GoodsGroupRecommendBean> classList);

            /**
             * 显示加载对话框
             */
            void showLoadingDialog();

            /**
             * 移除加载对话框
             */
            void dismissLoadingDialog();

            /**
             * 错误回调
             */
            void onError();

            /**
             * 无内容回调
             */
            void onNoData();
        }
    }

    /**
     * Each message redraws the list and re-arms the one-second tick while discounted goods remain.
     * The base class passes in the activity it was built with.
     */
    private static class RefreshHandler extends com.lorlanex.android.tiku.offlinecourse.WeakActivityHandler<ExcellentRecommendCourseActivity> {
        public RefreshHandler(ExcellentRecommendCourseActivity activity) {
            super(activity);
        }

        @Override
        protected void handleActivityMessage(ExcellentRecommendCourseActivity activity, Message message) {
            // notifyDataSetChanged rebinds the visible rows without changing the data set.
            activity.adapter.notifyDataSetChanged();
            if (activity.hasDiscountedGoods()) {
                activity.restartRefreshTimer();
            }
        }
    }
}
