/*
 * Screen that lists the user's courses in a pull-to-refresh RecyclerView, with a presenter doing
 * the loading and answering through this class's CourseListView methods. onCreate wires the view
 * binding, adapter and presenter, then asks for the first page. showCourseList rebuilds every row,
 * appendCourseList adds later pages, and showEmpty and showLoadEnd change the refresh footer
 * state. Each goods item becomes a row model that shares one event listener and one expand
 * listener. Taps go to handleGoodsClick, pin and unpin go to the presenter, and expanding inserts
 * child rows plus a collapse row in place. A successful pin or unpin reloads the first page.
 */
package com.lorlanex.android.tiku.mycourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appinfo.AppInfoHolder;

import com.android.tiku.fireman.R;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.velrono.data.server.sc.entity.BrandBean;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity;
import com.zaltenex.newclass.studycenter.schooltimetable.pruduct.StudyGoodsDetailActivity;
import com.zaltenex.newclass.utils.NoteShareHelper;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.socialcircle.model.SocialCircleParams;
import com.lorlanex.android.tiku.AppConstants;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.mycourse.adapter.StudyCenterAdapter;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBaseCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBuyCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterChildCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCollapseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterNoCourseModel;
import com.lorlanex.android.tiku.mycourse.presenter.CourseListPresenterImpl;
import com.lorlanex.android.tiku.mycourse.presenter.MyCourseContract;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCourseViewHolder;
import com.lorlanex.android.tiku.mycourse.widget.HqwxDownloadDialog;
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.ActivityMyCourseV2Binding;

import java.util.List;

import miniprogram.MiniProgramConfig;
import account.AccountNavigation;
import com.edu24lib.phone.NetworkHelper;
import refresh.OnRefreshLoadMoreListener;

/**
 * 我的课程页面 v2
 */
public class MyCourseActivityV2 extends AppBaseActivity implements MyCourseContract.CourseListView {

    /**
     * View binding inflated in onCreate; the refresh layout and the status view are both taken
     * from it.
     */
    ActivityMyCourseV2Binding binding;
    /**
     * Taken from refreshLayout rather than from the binding, so it is the list that the refresh
     * layout itself scrolls.
     */
    protected RecyclerView recyclerView;
    protected HqwxRefreshLayout refreshLayout;

    // 课程列表分类
    private int goodsType = 0;
    // 页码，从1开始
    private int page = 1;
    // 二级分类
    private int secondCategory = 0;

    // 是否正在请求课程置顶接口
    private boolean isTopRequesting = false;

    /**
     * Created and attached in onCreate before the first load; every network request from this
     * screen goes through it.
     */
    MyCourseContract.CourseListPresenter presenter;
    /**
     * Holds two lists: the raw goods list (getGoodsList) and the row models that are displayed
     * (getDataList). They match one to one only while no child rows are expanded.
     */
    private StudyCenterAdapter adapter;

    /**
     * Plain intent with no extras, so the screen always opens with the default filters and page 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * The order matters: the adapter must exist before updateAdapterContent runs. The presenter
     * must be attached before loadCourses or the status-view retry can call it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCourseV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshLayout = binding.refreshLayout;
        refreshLayout.setFooterViewFinishDuration(0);
        recyclerView = refreshLayout.getRecyclerView();
        // 关闭嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        // Inherited field. Pointing it at this layout's status view makes onError, showCourseList
        // and showEmpty act on this view.
        mLoadingDataStatusView = binding.statusView;
        adapter = new StudyCenterAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Tapping the status view, for example after an error, retries the first-page load.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadCourses();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 绑定视图
        presenter = new CourseListPresenterImpl<>();
        // Registers this activity as the view the presenter reports back to.
        presenter.onAttach(this);
        // When offline, both handlers stop their own spinner, because no request is sent and
        // nothing else would finish it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull HqwxRefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(MyCourseActivityV2.this)) {
                    ToastUtils2.show(MyCourseActivityV2.this, "当前网络不可用");
                    MyCourseActivityV2.this.refreshLayout.finishLoadMore();
                    return;
                }

                // Next page with the current filters; appendCourseList or showLoadEnd stops the
                // footer afterwards.
                requestCourseList();
            }

            @Override
            public void onRefresh(@NonNull HqwxRefreshLayout refreshLayout) {

                if (!NetworkUtils.isNetworkAvailable(MyCourseActivityV2.this)) {
                    ToastUtils2.show(MyCourseActivityV2.this, "当前网络不可用");
                    MyCourseActivityV2.this.refreshLayout.finishRefresh();
                    return;
                }
                // 重新加载课程列表
                loadCourses();
            }
        });
        loadCourses();
    }

    /**
     * The last argument is passed as 0. The presenter's answer is applied by the view methods
     * below, such as showCourseList.
     */
    private void loadCourses() {
        // 加载课程列表
        presenter.loadFirstPage(secondCategory, goodsType, page, 0);
    }

    /**
     * Restores the three query fields to the exact values that isEmptyState treats as the
     * unfiltered first page.
     */
    private void resetQueryParams() {
        goodsType = 0;
        page = 1;
        secondCategory = 0;
    }

    /**
     * One instance shared by every course row and child row. Delete, go-use and suspend do nothing
     * on this screen; only item taps and pin or unpin act.
     */
    private StudyCenterCourseViewHolder.CourseEventListener courseEventListener = new StudyCenterCourseViewHolder.CourseEventListener() {
        @Override
        public void onDeleteClick(DBUserGoods item) {

        }

        @Override
        public void onGoUseClick(DBUserGoods item) {

        }

        @Override
        public void onSuspendClick(DBUserGoods item) {

        }

        @Override
        public void onItemClick(View v, DBUserGoods item, int position) {
            handleGoodsClick(item);
        }

        @Override
        public void onSetTopClick(DBUserGoods item) {
            // Offline taps only show a toast. A course that is already pinned (getSafeIsGoodsUp
            // above 0) ignores the pin tap, and success arrives in onRestoreSuccess.
            if (!NetworkHelper.isConnected(MyCourseActivityV2.this)) {
                ToastUtils2.show(MyCourseActivityV2.this, "请检查当前网络状态！");
                return;
            }

            // 当前的课程未置顶
            if (item.getSafeIsGoodsUp() <= 0) {
                // 置顶
                presenter.restoreGoods(item);
            }
        }

        @Override
        public void onCancelTopClick(DBUserGoods item) {
            // The mirror of the pin case: unpinning is only requested when getSafeIsGoodsUp is
            // above 0, and success arrives in onCancelGoodsUpSuccess.
            if (!NetworkHelper.isConnected(MyCourseActivityV2.this)) {
                ToastUtils2.show(MyCourseActivityV2.this, "请检查当前网络状态！");
                return;
            }
            // 当前的课程置顶了
            if (item.getSafeIsGoodsUp() > 0) {
                // 取消置顶
                presenter.cancelGoodsUp(item);
            }
        }
    };
    /**
     * Shared by all course rows. The clicked view's tag must be the row's StudyCenterCourseModel,
     * because expandChildCourses casts it.
     */
    private View.OnClickListener expandViewClickListener = this::expandChildCourses;

    /**
     * Appends one course row per goods item at the end of the row list, in list order, each with
     * validType 2. It also sends one live-info request per item, so 10 goods mean 10 loadLiveInfo
     * calls. It does not notify the adapter; callers do that afterwards.
     */
    private void appendCourseModels(List<DBUserGoods> goodsList) {
        for (int i = 0; i < goodsList.size(); i++) {
            DBUserGoods goods = goodsList.get(i);
            StudyCenterCourseModel courseModel = new StudyCenterCourseModel();
            courseModel.setGoods(goods);
            courseModel.setCourseEventListener(courseEventListener);
            courseModel.setExpandViewClickListener(expandViewClickListener);
            courseModel.setValidType(2);
            adapter.addData(courseModel);

            // 获取直播信息
            presenter.loadLiveInfo(goods);
        }
    }

    /**
     * Uses the same filter and page fields as loadCourses.
     */
    private void requestCourseList() {
        presenter.loadNextPage(secondCategory, goodsType, page);
    }


    /**
     * Scans the raw goods list for the first item whose id equals goodsId; its index is then used
     * as the row position to refresh. If no item matches, nothing happens. The int id is widened
     * to long for the comparison.
     */
    @Override
    public void onLiveInfoUpdated(long goodsId) {
        if (adapter == null) return;

        int adapterSize = adapter.getGoodsList().size();
        // 关联商品ID,更新该条课程
        for (int i = 0; i < adapterSize; i++) {
            if (adapter.getGoodsList().get(i).getGoodsId().intValue() == goodsId) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Shows an error view chosen from the throwable. Tapping it retries through the listener set
     * in onCreate.
     */
    @Override
    public void onError(Throwable e) {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.showErrorViewByThrowable(e);
        }
        Logger.e(this, " MyCourseActivityV2 onError ", e);
    }

    @Override
    public void onDeleteSuccess(int id) {
    }

    /**
     * Reloads the first page so that the list order reflects the new pin state.
     */
    @Override
    public void onCancelGoodsUpSuccess(int id) {
        ToastUtils2.showSuccess(MyCourseActivityV2.this, "取消置顶成功");
        isTopRequesting = false;
        // 重新加载课程列表
        loadCourses();
    }

    /**
     * The presenter's error text is shown as given.
     */
    @Override
    public void showCancelError(String error) {
        ToastUtils2.show(MyCourseActivityV2.this, error);
    }


    /**
     * Replaces the whole list. It re-enables refresh and load-more and clears the no-more-data
     * flag that showEmpty or showLoadEnd may have set. Both adapter lists are cleared, which also
     * drops any expanded child rows. setGoodsList must run before updateAdapterContent, because
     * that method reads getGoodsList.
     */
    @Override
    public void showCourseList(List<DBUserGoods> courseList) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishRefresh();
        mLoadingDataStatusView.hide();
        refreshLayout.setVisibility(View.VISIBLE);

        adapter.clearGoodsList();
        adapter.clearData();
        adapter.setGoodsList(courseList);
        updateAdapterContent();
        adapter.notifyDataSetChanged();
    }

    /**
     * A non-empty goods list becomes course rows. An empty list becomes a single placeholder row:
     * with secondCategory 0, goodsType 0 and page 1 it is the buy-course row, while with goodsType
     * 3 it is the no-course row built with the current page.
     */
    private void updateAdapterContent() {
        if (adapter.getGoodsList().size() > 0) {
            // 填充课程数据
            appendCourseModels(adapter.getGoodsList());
        } else {
            if (isEmptyState()) {
                StudyCenterBuyCourseModel buyCourse = new StudyCenterBuyCourseModel();
                adapter.addData(buyCourse);
            } else {
                StudyCenterNoCourseModel noCourseModel = new StudyCenterNoCourseModel(page);
                adapter.addData(noCourseModel);
            }
        }
    }

    /**
     * True only when all three query fields are still at their defaults.
     */
    private boolean isEmptyState() {
        return secondCategory == 0 && goodsType == 0 && page == 1;
    }


    /**
     * The tag must be the collapse model created in expandChildCourses. The rows from its first to
     * its end item and the collapse row just after them are removed, then the row just above them
     * is treated as the parent course.
     */
    private View.OnClickListener collapseClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof StudyCenterCollapseModel) {
                StudyCenterCollapseModel collapseModel = (StudyCenterCollapseModel) v.getTag();
                // Positions are looked up at click time from the stored row objects, so rows added
                // or removed above since the expansion do not put them out of date. With children
                // at rows 5 to 7 and the collapse row at 8, startPos is 5, endPos is 7 and the
                // call is removeRangeData(5, 9).
                int startPos = adapter.getChildAdapterPosition(collapseModel.getFirstChild());
                int endPos = adapter.getChildAdapterPosition(collapseModel.getEndChild());
                adapter.removeRangeData(startPos, endPos + 2);
                adapter.notifyDataSetChanged();
                // In that example this reads row 4, the parent. Resetting its isExpandState to 0
                // keeps the goods state in line with the rows now shown.
                ListItemModel courseModel = adapter.getItem(startPos - 1);
                if (courseModel instanceof StudyCenterCourseModel) {
                    DBUserGoods goods = ((StudyCenterCourseModel) courseModel).getGoods();
                    if (goods != null) {
                        goods.setIsExpandState(0);
                    }
                } else {
                    // Reached when the row above the removed range is not a course row; the logs
                    // record the stored rows, both positions and the list size.
                    Logger.d("error", "展开收起失败： " + collapseModel.getFirstChild() + " / " + collapseModel.getEndChild() + " / " + courseModel);
                    Logger.d("error", "展开收起失败： " + startPos + " / " + endPos + " / " + adapter.getDataList().size());
                }
            } else {
                // A missing or foreign tag changes nothing and is only logged.
                Logger.d("error", "展开收起失败： object is no instanceof StudyCenterCollapseModel: " + tag);
            }
            // Click tracking runs on every path, including the failure paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 向下展开子课程
     *
     * @param v 展开子课程的按钮
     */
    @SensorsDataInstrumented
    private void expandChildCourses(View v) {
        // Any tag other than a StudyCenterCourseModel makes the cast throw. A null or empty
        // sub-list, or a parent that is no longer in the adapter (pos below 0), inserts nothing.
        StudyCenterCourseModel parent = (StudyCenterCourseModel) v.getTag();
        if (parent.getGoods().getSubList() != null && parent.getGoods().getSubList().size() > 0) {
            List<DBUserGoods> subList = parent.getGoods().getSubList();
            int pos = adapter.getChildAdapterPosition(parent);
            if (pos >= 0) {
                // Child i goes to pos + i + 1, so the children sit directly under the parent in
                // sub-list order. A parent at row 4 with 3 children gets rows 5, 6 and 7.
                for (int i = 0; i < subList.size(); i++) {
                    DBUserGoods goods = subList.get(i);
                    StudyCenterBaseCourseModel courseModel = new StudyCenterChildCourseModel();
                    courseModel.setGoods(goods);
                    courseModel.setCourseEventListener(courseEventListener);
                    adapter.addData(pos + i + 1, courseModel);
                }
                StudyCenterCollapseModel collapse = new StudyCenterCollapseModel();
                // The first and last child rows are stored as objects for collapseClickListener.
                // In the example they are rows 5 and 7 (pos + size), and the collapse row goes to
                // 8 (pos + size + 1).
                collapse.setFirstChild(adapter.getItem(pos + 1));
                collapse.setEndChild(adapter.getItem(subList.size() + pos));
                collapse.setItemClickListener(collapseClickListener);
                adapter.addData(pos + subList.size() + 1, collapse);
                // Marks the goods item as expanded; the collapse listener sets it back to 0.
                parent.getGoods().setIsExpandState(1);
                adapter.notifyDataSetChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void appendCourseList(List<DBUserGoods> moreCourseList) {
        // The footer is stopped first, even when the page is null or empty. In that case no data
        // changes, but the adapter is still notified.
        refreshLayout.finishLoadMore();
        if (moreCourseList != null && moreCourseList.size() > 0) {
            // New goods are added to the raw list, and rows are appended in the same order, so
            // goods index and row index stay aligned while nothing is expanded.
            adapter.addGoodsList(moreCourseList);
        }

        if (moreCourseList != null && moreCourseList.size() > 0) {
            appendCourseModels(moreCourseList);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 获取课程列表
     */
    @Override
    public List<DBUserGoods> getCourseList() {
        return null;
    }

    @Override
    public void showDeleteError(String errorMsg) {

    }

    /**
     * Stops both spinners and blocks further load-more. The next showCourseList clears this flag.
     */
    @Override
    public void showLoadEnd() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        refreshLayout.setNoMoreData(true);
    }


    /**
     * Same flow as unpinning: confirm, then reload the first page so the pinned course moves.
     */
    @Override
    public void onRestoreSuccess(int goodsId) {
        ToastUtils2.showSuccess(MyCourseActivityV2.this, "置顶成功");
        isTopRequesting = false;
        // 重新加载课程列表
        loadCourses();
    }

    @Override
    public void showRestoreError(String error) {
        ToastUtils2.show(MyCourseActivityV2.this, error);
    }

    @Override
    public void onSuspendSuccess(int goodsId) {

    }

    @Override
    public void onLastVideoLogLoaded(ShowLastUserGoodsVideoLogBean bean) {

    }

    @Override
    public void showSuspendError(String error) {

    }

    /**
     * The full-screen loading view appears only when no rows are shown yet, so refreshing a filled
     * list keeps its rows visible.
     */
    @Override
    public void showLoadingView() {
        if (adapter == null || adapter.isEmpty()) {
            super.showLoadingView();
        }
        // 否则不展示数据状态View
    }

    /**
     * Disables load-more and clears only the raw goods list. The row models already in the adapter
     * are left in place, and the adapter is not notified.
     */
    @Override
    public void showEmpty() {
        mLoadingDataStatusView.hide();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
        adapter.clearGoodsList();
    }

    /**
     * 处理课程点击
     */
    private void handleGoodsClick(DBUserGoods dbUserGoods) {
        // The MBA variant handles the tap inside this app. Other variants either open the mini
        // program for trial courses, or hand off to another installed app.
        boolean isMba = AppVariantChecker.INSTANCE.isMbaApp(this);
        if (isMba) {
            if (dbUserGoods == null) {
                return;
            }
            // 需要签约的课程
            if (dbUserGoods.isNeedSign()) {
                // 未过期且有效的课程，提示签约
                if (!dbUserGoods.isGoodsOutOfDate() && dbUserGoods.isGoodsVaild()) {
                    showSignDialog(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(),
                            dbUserGoods.getSafeBuyType(), dbUserGoods.getSafeSecondCategoryId());
                } else if (!dbUserGoods.isGoodsVaild()) {
                    // 无效未签约，点击不可进入
                    ToastUtils2.show(this, "无效未签约协议课程，不可以操作~");
                } else if (dbUserGoods.isGoodsOutOfDate()) {
                    ToastUtils2.show(this, "商品有协议未签约！");
                }
            } else if (dbUserGoods.isCsPro1()) {
                // An expired CS Pro course stops at the expired dialog. Otherwise the brand is
                // saved before launch, or cleared when the goods item has none, so values saved
                // for an earlier course do not remain.
                if (dbUserGoods.isGoodsOutOfDate()) {
                    // 过期课程提示
                    showCourseExpiredDialog(dbUserGoods);
                    return;
                }
                BrandBean brandBean = dbUserGoods.getBrandBean();
                if (brandBean != null) {
                    AppInfoHolder.INSTANCE.saveBrandName(this, brandBean.getName());
                    AppInfoHolder.INSTANCE.saveBrandMonoImgUrl(this, brandBean.getMonoImgUrl());
                    AppInfoHolder.INSTANCE.saveBrandColorImgUrl(this, brandBean.getColorImgUrl());
                } else {
                    AppInfoHolder.INSTANCE.clearBrand(this);
                }
                Log.v("3699启动", "  getTaskId:-> " + getTaskId() + "  getPackageName:-> " + getPackageName());
                CSProNewHomeActivity.Launcher.start(
                        this,
                        dbUserGoods.getGoodsId(),
                        dbUserGoods.getGoodsName(),
                        dbUserGoods.getSecondCategory(),
                        dbUserGoods.getSafeEndTime(),
                        dbUserGoods.getSafeBuyOrderId(),
                        dbUserGoods.getSafeBuyType(),
                        dbUserGoods.getSafeGoodsType(),
                        dbUserGoods.getSecondCategoryName(),
                        dbUserGoods.getSafeScheduleType()
                );
            } else {
                // General courses: an expired course gets the expired dialog. A VIP course whose
                // VIP is not in effect is blocked. The null check on getIsVIPGoods stops a null
                // Integer from throwing when it is unboxed for == 1.
                if (dbUserGoods.isGoodsOutOfDate()) {
                    // 过期课程提示
                    showCourseExpiredDialog(dbUserGoods);
                    return;
                }
                // VIP课程，且VIP已失效
                if (dbUserGoods.getIsVIPGoods() != null && dbUserGoods.getIsVIPGoods() == 1 && !dbUserGoods.isVIPEffect()) {
                    ToastUtils2.show(this, "VIP权益已失效，无法进入学习");
                    return;
                }
                // Schedule type 2 opens the schedule-course flow with parameters copied from the
                // goods item; any other type opens the goods detail screen.
                if (dbUserGoods.getSafeScheduleType() == 2) {
                    SocialCircleParams socialCircleParams = new SocialCircleParams();
                    socialCircleParams.setGoodsId(dbUserGoods.getGoodsId());
                    socialCircleParams.setGoodsName(dbUserGoods.getGoodsName());
                    socialCircleParams.setCategoryId(dbUserGoods.getCategoryId());
                    socialCircleParams.setSecondCategory(dbUserGoods.getSecondCategory());
                    socialCircleParams.setBuyOrderId(dbUserGoods.getBuyOrderId());
                    socialCircleParams.setGoodsCircleId(dbUserGoods.getGoodsCircleId());
                    socialCircleParams.setBuyType(dbUserGoods.getSafeBuyType());
                    socialCircleParams.setIsStudyPro(dbUserGoods.getIsStudyPro());
                    socialCircleParams.setSourcePage("学习中心");
                    NoteShareHelper.openScheduleCourse(this, socialCircleParams, dbUserGoods, 0);
                } else {
                    StudyGoodsDetailActivity.start(this, dbUserGoods);
                }
            }
        } else if (dbUserGoods.isTrialCourse()) {
            // 试听课程跳转小程序
            launchMiniProgram(
                    this,
                    AppConstants.MiniProgramOriginIds.sOriginIdA,
                    "pages/myCourse/myCourse?utm_source=tikuapp");
        } else {
            // 弹框提示
            if (AppUtils.getLaunchAppIntent(this, "com.zaltenex.newclass") != null) {
                String message = isMba ?
                        "即将启动\"环球青藤\"开始学习" : "即将启动\"环球网校\"开始学习";
                new CommonDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(@Nullable CommonDialog dialog, int which) {
                                if (isMba) {
                                    AppUtils.launchHqqtAppStudyCenter(MyCourseActivityV2.this);
                                } else {
                                    AppUtils.launchHqwxAppStudyCenter(MyCourseActivityV2.this);
                                }
                            }
                        })
                        .setLeftButton(R.string.cancel, null)
                        .show();
            } else {
                new HqwxDownloadDialog(this).show();
            }
        }
    }

    // 签约弹框
    private void showSignDialog(int goodsId, long orderId, int buyType, int parentKcId) {
        // Cannot be dismissed by tapping outside, so the user must press one of the two buttons.
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(getResources().getString(R.string.course_sign_string))
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.sign_dialog_right_text_notice, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // When the ids name no single order, the general agreement list opens.
                        // Otherwise the sign screen opens for this goods and order, with
                        // parentKcId and a trailing 0 passed through.
                        if (goodsId == 0 && orderId == 0 && buyType == 0) {
                            // 课程id、订单id、购买方式都为0
                            AccountNavigation.toAgreementList(MyCourseActivityV2.this);
                        } else {
                            AccountNavigation.toAgreementSign(MyCourseActivityV2.this, goodsId, orderId, buyType, parentKcId, 0);
                        }
                    }
                })
                .setCancelable(false)
                .build()
                .show();
    }

    //过期提示弹框
    private void showCourseExpiredDialog(DBUserGoods dbUserGoods) {
        // Can be dismissed. The left button opens the course service screen and passes the goods
        // item's current expiry flag.
        new CommonDialog.Builder(this)
                .setTitle("课程已过期")
                .setLeftButton("查看课程服务", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Guards against a null goods item before its getters are used.
                        if (dbUserGoods == null) {
                            return;
                        }
                        // 进入课程服务
                        NewExamServiceActivity.start(MyCourseActivityV2.this,
                                dbUserGoods.getGoodsId(),
                                dbUserGoods.getSafeBuyOrderId(),
                                dbUserGoods.getSafeBuyType(),
                                dbUserGoods.getSafeSecondCategoryId(),
                                dbUserGoods.isGoodsOutOfDate());
                    }
                })
                .setRightButton("取消", null)
                .setCancelable(true)
                .build()
                .show();
    }

    /**
     * 跳转小程序
     *
     * @param context
     * @param originId  小程序原始ID
     * @param extraData 小程序页面路径和参数
     */
    private void launchMiniProgram(Context context, String originId, String extraData) {
        // Any exception from the WeChat SDK calls is caught and only logged, so a failed launch
        // leaves the user on this screen without a message. The result of sendReq is not checked.
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //微信小程序中的原始ID
            req.userName = originId;
            //拉起小程序页面的可带参路径
            req.path = extraData;
            // The mini program type comes from shared config rather than being chosen per call.
            req.miniprogramType = MiniProgramConfig.MINI_PROGRAM_TYPE;
            api.sendReq(req);
        } catch (Exception e) {
            Logger.e(this, "  pullMiniProgram ", e);
        }
    }
}
