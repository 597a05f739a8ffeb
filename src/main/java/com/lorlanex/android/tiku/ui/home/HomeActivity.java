/*
 * Hosts the app's bottom-tab home screen: a pager that is kept in step with a TabLayout whose tabs
 * are looked up by their HomeTabView text, with pages for home, exercise, an optional learning
 * card, the live Flutter page and the personal page. onCreate attaches a presenter and the
 * learning-card listener, then setupData loads the stored category's question boxes, builds the
 * fragments before the adapter that holds them, registers the unread-message receiver and
 * EventBus, applies tab extras, starts syncs and queues startup tasks. onInfoChanged adds or
 * removes the learning-card tab and its adapter page together, so tab order and page order must
 * stay identical. Pending QR and paper values in SpStorage are consumed once per intent, and
 * onDestroy undoes the registrations made during setup and clears the shared stores.
 */
package com.lorlanex.android.tiku.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import account.AccountManager;
import account.CategoryProvider;

import analytics.AnalyticsManager;

import exception.ApiException;

import app.ui.binding.HomeBinding;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.DataManager;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.msgcenter.UnReadMsgRes;
import com.zaltenex.ghost.utils.HashUtils;
import com.zaltenex.newclass.flutter.LiveFlutterFragment;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.member.MemberManager;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.BaseEvent;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.task.ScheduledTask;
import com.lorlanex.android.task.Task;
import com.lorlanex.android.task.TaskQueue;
import com.lorlanex.android.task.Tasks;
import com.lorlanex.android.tiku.AppConstants;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;
import com.lorlanex.android.tiku.common.base.BasePermissionActivity;
import com.lorlanex.android.tiku.common.ui.IndexViewPager;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.kickoff.GetUserSecTokenWorker;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.PermissionStorage;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexFragment;
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexActionListener;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexActiveObserver;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexResultCallback;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexTaskHandler;
import com.lorlanex.android.tiku.ui.equitycard.HomeEquityCardFragment;
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager;
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.lorlanex.android.tiku.ui.home.index.HomeIndexFragment;
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore;
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore;
import com.lorlanex.android.tiku.ui.home.task.impl.AdDialogTask;
import com.lorlanex.android.tiku.ui.home.task.impl.AppUpdateTask;
import com.lorlanex.android.tiku.ui.home.task.impl.BannerTask;
import com.lorlanex.android.tiku.ui.home.task.impl.WelsaNexActiveTask;
import com.lorlanex.android.tiku.ui.home.task.impl.ChooseYearTask;
import com.lorlanex.android.tiku.ui.home.task.impl.GuidePedometerTask;
import com.lorlanex.android.tiku.ui.home.task.impl.GuideTask;
import com.lorlanex.android.tiku.ui.home.task.impl.MigrationTask;
import com.lorlanex.android.tiku.ui.home.task.impl.NewGiftTask;
import com.lorlanex.android.tiku.ui.home.task.impl.NoticeTask;
import com.lorlanex.android.tiku.ui.home.widget.HomeTabView;
import com.lorlanex.android.tiku.ui.personal.PersonalFragment;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LauncherUrlManager;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.LoginResponseHandlerImpl;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.utils.helper.QrScanHelper;
import com.lorlanex.android.tiku.widgets.CourseApplyDialog;
import com.lorlanex.android.tiku.widgets.OnLiveTipsDialog;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.router.RouteNavigator;

import tabbar.TabBarHost;

@Router(path = "/home", interceptor = LoginInterceptor.class)
public class HomeActivity extends BasePermissionActivity implements HomeContract.View2,
        WelsaNexDialogLauncher, WelsaNexActionListener,
        EquityCardManager.EquityCardInfoListener, TabBarHost {
    /**
     * Request code checked in onActivityResult; a successful result that carries data reloads the
     * question boxes.
     */
    public static final int REQUEST_CODE_CHOOSE_CATEGORY = 200;

    /**
     * Values for the extra_tab_type extra; handleIntentTab maps each one to a tab title rather
     * than a position, and TAB_TYPE_LIVE_EXERCISE resolves to the same live tab as TAB_TYPE_LIVE.
     */
    public static final int TAB_TYPE_HOME = 0;
    public static final int TAB_TYPE_LIVE = 1;
    public static final int TAB_TYPE_EQUITY_CARD = 2;
    public static final int TAB_TYPE_LIVE_EXERCISE = 3;
    /**
     * Values for the older extra_tab extra: TAB_LIVE and TAB_EQUITY_CARD are resolved by title,
     * while any other value is used directly as a page index.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_LIVE = 1;
    public static final int TAB_EQUITY_CARD = 3;
    public static final int TAB_TYPE_MINE = 4;
    public static final int TAB_MINE = 2;
    public static final int TAB_TYPE_EXERCISE = 5;

    /**
     * Tab labels that also serve as lookup keys, because findTabIndexByTitle compares them with
     * each HomeTabView's text, so changing a label here changes both the tab and every lookup.
     */
    private static final String TITLE_HOME = "首页";
    private static final String TITLE_EXERCISE = "练习";
    private static final String TITLE_LIVE = "直播刷题";
    private static final String TITLE_MINE = "我的";

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressedTime = 0;
    private IndexViewPager viewPager;
    /**
     * Question boxes of the current category; loadQuestionBoxes replaces it with a fresh list,
     * which is empty when no category is stored, and ON_SWITCH_BOX events can overwrite it.
     */
    private List<QuestionBox> questionBoxes;
    private HomePresenter<HomeContract.View2> presenter;

    private LiveFlutterFragment liveFragment;
    private HomeIndexFragment homeIndexFragment;
    private PersonalFragment personalFragment;
    private HomeEquityCardFragment equityCardFragment;
    private CategoryWelsaNexFragment welsaNexFragment;
    private HomeBinding binding;

    /**
     * Latest learning-card info from EquityCardManager; a non-null value means the learning-card
     * page is shown, and the adapter's getItem reads it to shift pages 2 and 3.
     */
    private EquityCardInfoModel equityCardInfo = null;
    /**
     * Tab页适配器
     */
    private HomeBottomBarPagerAdapter pagerAdapter = null;
    private int currentTabIndex = 0;
    /***
     * 刷题活动弹窗观察者
     */
    WelsaNexActiveObserver welsaNexActiveObserver;
    /***
     * 成员变量持有 Disposable
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Listens on LocalBroadcastManager for unread-message results: a positive total shows the
     * count on the personal page, a missing payload or a zero total hides it, and nothing happens
     * before personalFragment exists.
     */
    private BroadcastReceiver unreadMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("hqwx.service.action.CHECK_UNREAD_MSG".equals(action)) {
                UnReadMsgRes.DataBean dataBean = (UnReadMsgRes.DataBean) intent.getSerializableExtra("extra_unread_data");
                if (personalFragment != null) {
                    if (dataBean != null && dataBean.total > 0) {
                        personalFragment.updateMessageCount(dataBean.total);
                    } else {
                        personalFragment.hideMessageCount();
                    }
                }
            }
        }
    };

    private CourseApplyDialog courseApplyDialog;
    private GoodsLiveDetailBean goodsLiveDetail;

    /**
     * Starts the activity with a plain explicit intent from the given context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the /home route with FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start
     * it.
     */
    public static void launchHome(Context context) {
        RouteNavigator.build("/home")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }

    /**
     * Adds extra_tab, which handleIntentTab reads; the values are TAB_HOME and the related
     * constants.
     */
    public static void launchWithTab(Context context, int tab) {
        RouteNavigator.build("/home")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_tab", tab)
                .start(context);
    }

    /**
     * Adds extra_tab_type, which handleIntentTab checks before extra_tab; use the TAB_TYPE_
     * constants.
     */
    public static void launchWithTabType(Context context, int tabType) {
        RouteNavigator.build("/home")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_tab_type", tabType)
                .start(context);
    }

    @Override
    protected boolean isUIFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupData runs, since initTabs and onInfoChanged add tabs
        // to binding.tabLayout.
        binding = HomeBinding.inflate(LayoutInflater.from(this));
        mLoadingDataStatusView = binding.loadingStatusView;
        setContentView(binding.getRoot());

        // Starts with light status-bar icons; the page listener in initTabs later switches between
        // light and dark icons as pages change.
        setStatusBarWhiteIcons();
        StatusBarUtil.setColor(this, 0);

        viewPager = findViewById(R.id.home_view_pager);
        // The presenter is attached with this activity as its HomeContract.View2 and is detached
        // in onDestroy.
        presenter = new HomePresenter<>(ApiFactory.getInstance().getServerApi(),
                DataManager.getInstance().getLiveApi(),
                DataManager.getInstance().getMessageApi(),
                ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);

        // Crash reports are tagged with a hash of the user id rather than the raw id.
        CrashReport.setUserId(this, HashUtils.hash(String.valueOf(UserHelper.getUserId())));
        //电商学习卡数据初始化
        EquityCardManager.Companion.getInstance().addInfoListener(this);
        setupData();
        AnalyticsManager.getInstance().init(UserHelper.getUserId(), UserHelper.getNickname(),
                AppConstants.getOrgIdOrDefault(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Requests the live question each time the activity becomes visible, not only when it is
        // created.
        fetchLiveQuestion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Each registration made in setupData and onCreate is undone here before super.onDestroy.
        if (unreadMsgReceiver != null) {
            LocalBroadcastManager
                    .getInstance(this).unregisterReceiver(unreadMsgReceiver);
        }
        EventBus.getDefault().unregister(this);
        CheckKickoffWorker.stop(this);
        if (presenter != null) {
            presenter.onDetach();
        }
        // The shared stores are reached through getInstance, so their values are reset to null and
        // the next home screen starts without this screen's sale and message data.
        HomeSaleStore.getInstance().getSaleBean().setValue(null);
        HomeMessageStore.getInstance().getMessages().setValue(null);
        EquityCardManager.Companion equityCardManager = EquityCardManager.Companion;
        equityCardManager.getInstance().removeInfoListener(this);
        equityCardManager.getInstance().dispose();

        /**
         * 销毁章节练习活动数据持有缓存
         */
        ChapterActiveCache.Companion.getInstance().clearCache();

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to an existing instance repeats the launch-time steps: the pending launcher
        // URL, the category check, the tab extras, then the one-shot QR and paper values.
        // handleIntentTab receives the new intent itself, because getIntent still returns the
        // original one here.
        LauncherUrlManager.getInstance().consume(this);
        checkChooseExam();
        handleIntentTab(intent);

        consumePendingQrSolution();
        consumePendingPaperDetail();

        consumePendingQrKnowledge();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data triggers a reload; cancelled or data-less
        // results keep the current boxes.
        if (REQUEST_CODE_CHOOSE_CATEGORY == requestCode && resultCode == RESULT_OK && data != null) {
            reloadQuestionBoxes();
        }
    }

    /**
     * Reads the stored value and clears it before acting on it, so each pending QR solution opens
     * at most once, even if the launch fails; returns true when one was launched.
     */
    private boolean consumePendingQrSolution() {
        String qrSolutionName = SpStorage.getInstance().getPendingQrSolution(this);
        SpStorage.getInstance().setPendingQrSolution(this, "");
        if (!TextUtils.isEmpty(qrSolutionName)) {
            QrScanHelper.launchQrSolutionActivity(this, qrSolutionName, false);
            return true;
        }
        return false;
    }

    private boolean consumePendingPaperDetail() {
        String paperInfo = SpStorage.getInstance().getPendingPaperInfo(this);
        SpStorage.getInstance().setPendingPaperInfo(this, "");
        if (!TextUtils.isEmpty(paperInfo)) {
            // The stored value is split on commas, and its first and second fields are passed to
            // the paper brief screen.
            String[] infoItems = paperInfo.split("[,]");
            ActUtils.toPaperBriefAct(this, infoItems[0], infoItems[1], "试卷详情");
            return true;
        }
        return false;
    }

    /**
     * Uses the same read-then-clear pattern as consumePendingQrSolution, for a pending QR
     * knowledge point.
     */
    private boolean consumePendingQrKnowledge() {
        String knowledge = SpStorage.getInstance().getPendingQrKnowledge(this);
        SpStorage.getInstance().setPendingQrKnowledge(this, "");
        if (!TextUtils.isEmpty(knowledge)) {
            QrScanHelper.launchQrSolutionKnowledgeActivity(this, knowledge, false);
            return true;
        }
        return false;
    }

    /**
     * 初始化操作
     */
    private void setupData() {
        // Order matters: the category check may open the course manager, and init must build the
        // fragments and tabs before handleIntentTab looks up tabs and before EventBus delivers
        // events that touch the pager.
        checkChooseExam();
        init();
        registerReceiver();
        EventBus.getDefault().register(this);

        LauncherUrlManager.getInstance().consume(this);
        handleIntentTab(getIntent());
        // The security-token worker is enqueued only for a logged-in user.
        if (UserHelper.isLogined(this)) {
            GetUserSecTokenWorker.enqueueWork(this.getApplicationContext());
        }
        // The static flag is cleared at once, so the course apply dialog is scheduled only once,
        // three seconds later, each time the flag has been set.
        if (TenThousandSimExamActivity.sIsVisible) {
            TenThousandSimExamActivity.sIsVisible = false;
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCourseApplyDialog();
                }
            }, 3000);
        }

        startSyncService();

        // Requests the free live classes for the stored category, passing the user's
        // authorization.
        presenter.getFreeLiveClassRes(SpStorage.getInstance().getCategoryId(this),
                UserHelper.getAuthorization());

        // A full user-data sync runs when the last sync is more than 30 minutes old (30 * 60 *
        // 1000 = 1,800,000 ms); a stored time of 0 always qualifies.
        long lastSyncTime = SpStorage.getInstance().getLastSyncTime();

        //数据不同步，上次同步时间与当前时间差>30分钟
        if (System.currentTimeMillis() - lastSyncTime > 30 * 60 * 1000) {
            MyIntentService.syncUserData(this.getApplicationContext());
        }

        MemberManager.init(this.getApplicationContext());
        // Startup tasks are queued last, after the fragments, tabs and member data are set up.
        initTasks();
    }

    private void handleIntentTab(Intent intent) {
        // A course-tab request opens the course screen as a separate activity instead of switching
        // pages.
        boolean starCourseTab = intent.getBooleanExtra("extra_switch_course_tab", false);
        if (starCourseTab) {
            // 课程 tab
            MyCourseActivityV2.start(HomeActivity.this);
        }

        // extra_tab_type takes precedence: when it is present and non-negative, this method
        // returns without reading extra_tab.
        int newTabType = intent.getIntExtra("extra_tab_type", -1);
        if (newTabType >= 0) {
            int tab = -1;
            String tabTitle = "";
            switch (newTabType) {
                case TAB_TYPE_HOME:
                    tabTitle = TITLE_HOME;
                    break;
                case TAB_TYPE_LIVE:
                case TAB_TYPE_LIVE_EXERCISE:
                    tabTitle = TITLE_LIVE;
                    break;
                case TAB_TYPE_EQUITY_CARD:
                    tabTitle = getResources().getString(R.string.home_equity_card_plus_title);
                    break;
                case TAB_TYPE_MINE:
                    tabTitle = TITLE_MINE;
                    break;
                case TAB_TYPE_EXERCISE:
                    tabTitle = TITLE_EXERCISE;
                    break;
                default:
                    break;
            }

            // Unknown tab types leave the title empty and change nothing.
            if (TextUtils.isEmpty(tabTitle)) {
                return;
            }
            // findTabIndexByTitle yields 0 when no tab carries the title, and that value does not
            // pass the check below.
            tab = findTabIndexByTitle(tabTitle);
            if (tab > 0 && tab < viewPager.getChildCount()) {
                viewPager.setCurrentItem(tab);
            }
            return;
        }

        // Legacy indexes: TAB_LIVE and TAB_EQUITY_CARD are translated by title into the current
        // positions of those tabs, because inserting the learning-card tab moves the live tab from
        // 2 to 3; other values are used as page indexes unchanged.
        int tab = intent.getIntExtra("extra_tab", -1);
        if (tab == TAB_LIVE) {
            tab = findTabIndexByTitle(TITLE_LIVE);
            //旧的直播刷题tab
        } else if (tab == TAB_EQUITY_CARD) {
            tab = findTabIndexByTitle(getResources().getString(R.string.home_equity_card_plus_title));
        }
        // Unlike the tab-type path, this path animates the switch and accepts index 0.
        if (tab >= 0 && viewPager != null && tab < viewPager.getChildCount()) {
            viewPager.setCurrentItem(tab, true);
        }
    }

    /**
     * 启动同步服务
     */
    private void startSyncService() {
        MyIntentService.startSync(this);
    }

    /**
     * All page fragments are created here and must be non-null before HomeBottomBarPagerAdapter is
     * constructed, since its constructor keys its position map on them.
     */
    private void initFragments() {
        homeIndexFragment = HomeIndexFragment.newInstance();
        Log.i("HomeActivity", "LiveFlutterFragment start : ");
        CategoryProvider categoryProvider = AccountManager.getCategoryProvider();
        String secondCategoryId = SpStorage.getInstance().getCategoryId(this);
        // A missing or non-numeric stored category becomes 0 rather than causing an error.
        int categoryIdInt = NumberParser.INSTANCE.parseIntOrDefault(secondCategoryId, 0);
        // The live Flutter page receives its arguments as one query-style string; for a stored
        // category 123 it reads firstCategoryId=<from
        // provider>&secondCategoryId=123&intentSecondCategoryId=<from
        // provider>&interestSecondCategoryIds=123.
        String bundleArguments = "firstCategoryId=" + categoryProvider.getFirstCategoryId(categoryIdInt) +
                "&secondCategoryId=" + categoryIdInt
                + "&intentSecondCategoryId=" + categoryProvider.getIntentSecondCategoryId(this)
                + "&interestSecondCategoryIds=" + categoryIdInt;
        Log.i("HomeActivity", "LiveFlutterFragment : " + bundleArguments);
        liveFragment = LiveFlutterFragment.Companion.newInstance(bundleArguments);
        personalFragment = PersonalFragment.newInstance();
        equityCardFragment = HomeEquityCardFragment.newInstance();
        welsaNexFragment = CategoryWelsaNexFragment.Companion.newInstance(0);
    }

    /**
     * Sends the user to the course manager when the stored category has no question boxes, which
     * includes the case where no category is stored.
     */
    private void checkChooseExam() {
        boolean isNoQuestionBox = hasNoQuestionBox(this);
        Logger.info(this, "keepon checkChooseExam " + isNoQuestionBox);
        if (isNoQuestionBox) {
            ActUtils.toCourseMangerAct(this, true, true, true);
        }
    }

    /**
     * loadQuestionBoxes runs before the fragments and tabs are built, and the question-box sync
     * starts after them.
     */
    private void init() {
        loadQuestionBoxes();
        initFragments();
        initTabs();
        startQuestionBoxService();
    }

    /**
     * Reloads the boxes for the current category. Only a non-empty result refreshes the live
     * classes, posts ON_SWITCH_BOX with the list (which this activity also receives) and restarts
     * the box sync, while the learning-card state is refreshed in every case.
     */
    private void reloadQuestionBoxes() {
        loadQuestionBoxes();
        if (questionBoxes != null && questionBoxes.size() > 0) {
            presenter.getFreeLiveClassRes(SpStorage.getInstance().getCategoryId(HomeActivity.this),
                    UserHelper.getAuthorization());
            BaseEvent myEvent = new HomeworkEvent(HomeworkEvent.Type.ON_SWITCH_BOX);
            myEvent.put("questionBoxes", questionBoxes);
            EventBus.getDefault().post(myEvent);
            startQuestionBoxService();
        }
        updateWelsaNexState();
    }

    /**
     * Returns true when the stored category id is empty or when that category has no stored boxes.
     */
    private boolean hasNoQuestionBox(Context context) {
        String questionBoxId = SpStorage.getInstance().getCategoryId(context);
        if (TextUtils.isEmpty(questionBoxId)) {
            return true;
        }

        int classId = Integer.parseInt(questionBoxId);
        List<QuestionBox> boxes = SpStorage.getInstance().getQuestionBoxes(context, classId);

        return boxes == null || boxes.size() <= 0;
    }

    /***
     * 设置刷题模块章节练习的能量值和次数
     */
    private void updateWelsaNexState() {
        // Asks EquityCardManager to refresh the learning-card info for the current category; this
        // activity is registered as its listener through onInfoChanged.
        String categoryId = SpStorage.getInstance().getCategoryId(this);
        EquityCardManager.Companion.getInstance().refreshEquityCard(categoryId);
    }

    /**
     * An empty or non-numeric category id throws NumberFormatException, which is caught so that no
     * sync starts.
     */
    private void startQuestionBoxService() {
        String questionBoxId = SpStorage.getInstance().getCategoryId(this);
        int boxId;
        try {
            boxId = Integer.parseInt(questionBoxId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        MyIntentService.syncQuestionBox(this, boxId);
    }

    private void setQuestionBoxes(List<QuestionBox> questionBoxes) {
        this.questionBoxes = questionBoxes;
    }

    private void loadQuestionBoxes() {
        // Starts from a fresh empty list, so callers see an empty list, not null, when no category
        // is stored.
        questionBoxes = new ArrayList<>();
        String classId = SpStorage.getInstance().getCategoryId(this);
        if (TextUtils.isEmpty(classId)) {  // 判断题库id是否为空
            return;
        }
        List<QuestionBox> boxes = SpStorage.getInstance().getQuestionBoxes(this, Integer.parseInt(classId));
        if (boxes != null && boxes.size() > 0) {
            questionBoxes = boxes;
            // updatePermissions clears every box's selected flag first, so at most one box ends up
            // selected below, and none if the stored id matches no box.
            updatePermissions(questionBoxes);
            // 获取选中的题库
            String checkedBoxId = SpStorage.getInstance().getSelectedBoxId(this);
            // An empty stored selection or "0" selects the first box and stores both its id and
            // its category id; otherwise the box whose id equals the stored id is selected, and
            // only its category id is stored again.
            if (TextUtils.isEmpty(checkedBoxId) || "0".equals(checkedBoxId)) { // 无缓存或选择的考点，默认选择第一个考点
                questionBoxes.get(0).setIsSelected(true);
                SpStorage.getInstance().setSelectedBoxId(this, questionBoxes.get(0).getId() + "");
                SpStorage.getInstance().setSelectedBoxCategoryId(this, questionBoxes.get(0).getCategory_id() + "");
            } else { // 有缓存，搜索匹配
                for (QuestionBox qb : questionBoxes) {
                    // Ids are compared as Long, so the stored string must be numeric; for a stored
                    // "42", the box with id 42 is marked selected.
                    if (qb.getId().equals(Long.valueOf(checkedBoxId))) {
                        qb.setIsSelected(true);
                        SpStorage.getInstance().setSelectedBoxCategoryId(this, qb.getCategory_id() + "");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Debug helper that counts the boxes with the selected flag set and logs that count after the
     * given prefix.
     */
    private void logSelectedBoxCount(String prefix) {
        int count = 0;
        for (QuestionBox box : questionBoxes) {
            if (box.getIsSelected()) {
                count++;
            }
        }
        LogUtils.v(this, prefix + "printSelectBoxCnt=" + count);
    }

    /**
     * 更新题库权限
     */
    private void updatePermissions(List<QuestionBox> boxes) {
        // Sets each box's permission value from the Permission stored for this user and box. No
        // record, or a record whose getPermisson is non-null, gives 0; otherwise the PermissionTwo
        // list decides: 1 when the first entry, or either of the first two when there are several,
        // is true, and 2 when none is.
        int userId = UserHelper.getUserId(this);
        for (QuestionBox box : boxes) {
            box.setIsSelected(false);
            Permission permission = PermissionStorage.getInstance().getPermission(StringUtils.intToString(userId, box.getId()));
            if (permission != null) {
                if (permission.getPermisson() != null) {
                    box.setPermission(0);
                } else {
                    List<PermissionTwo> integers = permission.getPermissionTwos();
                    // Example: entries [false, true, ...] give 1, and a single [false] gives 2;
                    // entries after the second are never checked.
                    if (integers.size() > 1) {
                        if (integers.get(0).getPermission() || integers.get(1).getPermission()) {
                            box.setPermission(1);
                        } else {
                            box.setPermission(2);
                        }
                    } else {
                        if (integers.get(0).getPermission()) {
                            box.setPermission(1);
                        } else {
                            box.setPermission(2);
                        }
                    }
                }
            } else {
                box.setPermission(0);
            }
        }
    }


    /**
     * Task debugging is switched off before any task is created.
     */
    private void initTasks() {
        Task.Companion.setDebug(false);

        // ChooseYearTask is added to the same shared Tasks.queue, but only when
        // LoginResponseHandlerImpl.isLoginRegister() is true.
        if (LoginResponseHandlerImpl.isLoginRegister()) {
            Tasks.queue.add(new ChooseYearTask(this, 0));
        }

        TaskQueue taskManager = Tasks.queue;
        // The other startup tasks share that queue. Only the WelsaNex task carries a handler, and
        // its completion creates the observer that onActionClicked and showStartDialog pass their
        // calls to.
        taskManager.add(new WelsaNexActiveTask(this, 1, new WelsaNexTaskHandler() {
            @Override
            public void bindTask(ScheduledTask task) {
            }

            @Override
            public void onTaskStart(Task task) {
            }

            @Override
            public void onTaskPause(Task task) {
            }

            @Override
            public void onTaskCancel(Task task) {
            }

            @Override
            public void onTaskComplete(Task task) {
                initWelsaNexObserver();
            }
        }));
        taskManager.add(new MigrationTask(this, 1));
        taskManager.add(new NewGiftTask(this, 2));
        taskManager.add(new BannerTask(this, 3));
        taskManager.add(new AdDialogTask(this, 4,
                getSupportFragmentManager()));
        taskManager.add(new AppUpdateTask(this, 7, getSupportFragmentManager()));
        taskManager.add(new NoticeTask(this, 6));
        // The queue is started only after all startup tasks have been added.
        taskManager.start(this);
    }

    /**
     * Chooses the guide task by app variant: the pedometer guide for the economist variant, the
     * plain guide for any other.
     */
    private Task createInitTask() {
        if (AppVariantChecker.INSTANCE.isEconomistApp(this)) {
            return new GuidePedometerTask(this, 1);
        }
        return new GuideTask(this, 1);
    }

    /**
     * Idempotent: if the task completes again, no second lifecycle observer is added.
     */
    private void initWelsaNexObserver() {
        if (welsaNexActiveObserver == null) {
            welsaNexActiveObserver = new WelsaNexActiveObserver(this);
            getLifecycle().addObserver(welsaNexActiveObserver);
        }
    }

    /**
     * The adapter is set first, then four HomeTabView tabs in the order Home, Exercise, Live,
     * Mine, which matches the adapter's pages 0, 1, 2 and 3 when no learning card is shown.
     */
    private void initTabs() {
        HomeBottomBarPagerAdapter adapter = new HomeBottomBarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter = adapter);
        // An offscreen limit of 5 covers every page, including the optional learning-card page, so
        // switching tabs never destroys a page's view.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setScrollable(false);

        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setCustomView(new HomeTabView.Builder(this)
                        .setIcon(R.drawable.selector_home_bottom_bar_home)
                        .setText(TITLE_HOME)
                        .build())
        );
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setCustomView(new HomeTabView.Builder(this)
                        .setIcon(R.drawable.selector_home_bottom_bar_exercise)
                        .setText(TITLE_EXERCISE)
                        .build())
        );
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setCustomView(new HomeTabView.Builder(this)
                        .setIcon(R.drawable.selector_home_bottom_bar_live)
                        .setText(TITLE_LIVE)
                        .build())
        );
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setCustomView(new HomeTabView.Builder(this)
                        .setIcon(R.drawable.selector_home_bottom_bar_mine)
                        .setText(TITLE_MINE)
                        .build())
        );
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // When the learning-card page refuses to be left, the tab for the current page is
                // selected again, which undoes the user's tap; that selection passes the check
                // because it targets the learning-card tab itself.
                if (!canSelectTab(viewPager.getCurrentItem(), tab)) {
                    //不具有切换到其他Tab的权限,进行状态还原
                    binding.tabLayout.getTabAt(findTabPositionByPage(viewPager.getCurrentItem()))
                            .select();
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // The tab position is used directly as the pager index, which relies on tabs and
                // pages being in the same order.
                viewPager.setCurrentItem(tab.getPosition());
                currentTabIndex = viewPager.getCurrentItem();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page is changed from code, such as by
                // handleIntentTab or by events; selecting only on a mismatch avoids a redundant
                // selection callback.
                int currentItem = binding.tabLayout.getSelectedTabPosition();
                int pagerItem = findTabPositionByPage(position);
                //两个位置不同才进行点击
                if (currentItem != pagerItem) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(pagerItem);
                    if (tab != null) {
                        tab.select();
                    }
                }
                currentItem = binding.tabLayout.getSelectedTabPosition();
                TabLayout.Tab tabCurrent = binding.tabLayout.getTabAt(currentItem);
                // The learning-card page gets light icons. Every other page gets dark icons, and
                // only the live page also gets a top padding equal to the status-bar height; the
                // live page is found by title because its position depends on whether the
                // learning-card tab is present.
                String title = getResources().getString(R.string.home_equity_card_plus_title);
                if (tabCurrent != null
                        && tabCurrent.getCustomView() != null
                        && tabCurrent.getCustomView() instanceof HomeTabView
                        && title.equals(((HomeTabView) tabCurrent.getCustomView()).getText())) {
                    setStatusBarWhiteIcons();
                } else {
                    setStatusBarDarkIcons();
                    int tab = findTabIndexByTitle(TITLE_LIVE);
                    if (position == tab) {
                        binding.container.setPadding(0, DensityUtils.getStatusBarHeight(HomeActivity.this), 0, 0);
                    } else {
                        binding.container.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * setDarkFont(false) gives light status-bar icons, and setStatusBarDarkIcons passes true to
     * get dark ones.
     */
    public void setStatusBarWhiteIcons() {
        StatusBarUtil.setDarkFont(this, false);
    }

    public void setStatusBarDarkIcons() {
        StatusBarUtil.setDarkFont(this, true);
    }

    /**
     * 当前页为学习卡页且目标Tab不是学习卡Tab时，由学习卡页判断能否切换
     */
    private boolean canSelectTab(int position, TabLayout.Tab tab) {
        // getItem returns the existing fragment field for the current page rather than creating
        // one, so the instanceof check sees the learning-card fragment that is actually shown.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(position);
            String title = getResources().getString(R.string.home_equity_card_plus_title);
            boolean isEquityCardTab = tab.getCustomView() instanceof HomeTabView
                    && title.equals(((HomeTabView) tab.getCustomView()).getText());
            // Moving to the learning-card tab, or leaving any other page, is always allowed; only
            // leaving the learning-card page asks the fragment, and a false answer blocks the
            // switch.
            if (!isEquityCardTab && fragment instanceof HomeEquityCardFragment) {
                return ((HomeEquityCardFragment) fragment).checkEquityCardBeforeBuy();
            }

        }
        return true;
    }

    /**
     * Maps a page index to a tab position by counting only the tabs that carry a HomeTabView; it
     * returns 0 when there are too few such tabs. With every tab a HomeTabView, page 3 maps to
     * position 3.
     */
    private int findTabPositionByPage(int page) {
        int count = binding.tabLayout.getTabCount();
        int index = -1;
        int result = 0;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null
                    && tab.getCustomView() != null
                    && tab.getCustomView() instanceof HomeTabView) {
                //每找到一个有效的index++
                index++;
                if (index == page) {
                    //找到页面对应的position
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the title's index among the HomeTabView tabs, or 0 when no tab matches; after the
     * learning-card tab is inserted at position 2, TITLE_LIVE yields 3 instead of 2.
     */
    private int findTabIndexByTitle(String title) {
        int count = binding.tabLayout.getTabCount();
        int result = 0;
        int index = -1;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null && tab.getCustomView() instanceof HomeTabView) {
                index++;
                if (title.equals(((HomeTabView) tab.getCustomView()).getText())) {
                    result = index;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Raw TabLayout position, which equals the page index as long as tabs and pages share one
     * order.
     */
    public int getSelectedTabPosition() {
        return binding.tabLayout.getSelectedTabPosition();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: the first shows a toast and records its time, a
        // second one inside the window finishes the activity and exits the app, and a later press
        // starts the window again. Returning true consumes the key, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressedTime) > 2000) {
                ToastUtils.show(this, "再按一次退出应用", Toast.LENGTH_SHORT);
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                finish();
                TikuApp.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTabBarVisible(boolean vis) {
        binding.rgHomeFramelayout.setVisibility(vis ? View.GONE : View.VISIBLE);
    }

    /**
     * EventBus delivers onEventMainThread calls on the main thread, so the pager and dialog work
     * in these cases needs no posting to the UI thread.
     */
    public void onEventMainThread(HomeworkEvent action) {
        switch (action.type) {
            case ON_SHOW_COURSE_APPLY_DIALOG: {
                showCourseApplyDialog();
                break;
            }
            case ON_SWITCH_BOX: {
                // The event's payload must be a List of QuestionBox; it replaces the activity's
                // current list, including when reloadQuestionBoxes posted the event.
                List<QuestionBox> questionBoxes = (List<QuestionBox>) action.get("questionBoxes");
                setQuestionBoxes(questionBoxes);
                break;
            }
            case ON_SWITCH_CATEGORY: {
                reloadQuestionBoxes();
                break;
            }
            case ON_TO_LIVE_FRAGMENT: {
                viewPager.setCurrentItem(1);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on each learning-card info change: it finds any existing learning-card tab by title,
     * adds or removes that tab together with the adapter page, then posts UPDATE_CHAPTER_ENERGY.
     */
    @Override
    public void onInfoChanged(@NonNull String categoryId, @Nullable EquityCardInfoModel info) {
        // Stored before the adapter is notified, because getItem reads it to decide whether
        // position 2 is the learning-card page.
        equityCardInfo = info;

        int count = binding.tabLayout.getTabCount();
        String title = "";
        TabLayout.Tab tab = null;
        title = getResources().getString(R.string.home_equity_card_plus_title);
        for (int i = 0; i < count; i++) {
            tab = binding.tabLayout.getTabAt(i);
            if (tab != null
                    && tab.getCustomView() != null
                    && tab.getCustomView() instanceof HomeTabView
                    && title.equals(((HomeTabView) tab.getCustomView()).getText())) {
                break;
            }
            // Cleared on each pass that does not match, so after the loop tab is either the
            // learning-card tab or null.
            tab = null;
        }

        // Only a change in presence has an effect: info with no tab adds one, no info with a tab
        // removes it, and other combinations leave the tabs alone. The tab goes in at count - 2,
        // so with four tabs it lands at position 2, between Exercise and Live, which matches the
        // adapter's page 2.
        if (equityCardInfo != null && tab == null) {
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                            .setCustomView(new HomeTabView.Builder(this)
                                    .setIcon(R.drawable.selector_home_bottom_bar_equity_card)
                                    .setTextColor(R.drawable.selector_home_bottom_equity_card_text_color)
                                    .setText(title)
                                    .build())
                    , count - 2);
            if (pagerAdapter != null) {
                pagerAdapter.showEquityCardTab();
            }
        } else if (equityCardInfo == null && tab != null) {
            binding.tabLayout.removeTab(tab);
            if (pagerAdapter != null) {
                pagerAdapter.hideEquityCardTab();
            }
        }

        // Posted on every call, even when no tab was added or removed.
        EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY));
    }

    @Override
    public void showFreeLiveCourses(FreeOnLiveCourseResponse response) {
        handleFreeLiveCourses(response);
    }

    @Override
    public void showLiveDetail(GoodsLiveDetailBean data) {
        // Null data keeps the previously stored detail.
        if (data == null) {
            return;
        }
        goodsLiveDetail = data;
    }

    /**
     * Only a response with status 0 and a data list is handled. Start and end times are in
     * seconds: startTime is multiplied by 1000 for the today check, while the in-progress check
     * compares against the current time in seconds.
     */
    private void handleFreeLiveCourses(FreeOnLiveCourseResponse response) {
        if (response != null && response.status == 0) {
            if (response.data == null) {
                return;
            }

            List<FreeOnLiveCourseResponse.CourseBean> todayCourse = new ArrayList<>();
            List<FreeOnLiveCourseResponse.CourseBean> todayBookedCourse = new ArrayList<>();
            for (int i = 0; i < response.data.size(); i++) {
                FreeOnLiveCourseResponse.CourseBean bean = response.data.get(i);
                long currentTimeMills = System.currentTimeMillis() / 1000;

                if (Utils.isToday(bean.startTime * 1000L)) {
                    todayCourse.add(bean);
                }
                // A course counts as live now when startTime < now < endTime, with both bounds
                // excluded: with start 1000 and end 2000, now 1500 qualifies and now 2000 does
                // not. Only such courses whose isBook is "1" get a tips dialog.
                if (bean.startTime < currentTimeMills
                        && bean.endTime > currentTimeMills) {   // 当前时间大于开始时间，当前时间小于结束时间
                    if (bean.isBook != null && bean.isBook.equals("1")) {
                        todayBookedCourse.add(bean);
                    }
                }
            }

            if (todayBookedCourse.size() > 0) {
                for (FreeOnLiveCourseResponse.CourseBean bean : todayBookedCourse) {
                    showOnLiveTips(bean);
                }
            }

            if (todayCourse.size() > 0) {
                onLiveTabShown();
            }
        }
    }

    private void onLiveTabShown() {
    }

    private void showOnLiveTips(FreeOnLiveCourseResponse.CourseBean bean) {
        // Each section's tips dialog appears only once: ids already in the stored set are skipped,
        // and an id is added and saved only after its dialog is actually shown, so a finishing
        // activity does not mark it.
        Set<String> onLivePopedList = SpStorage2.getInstance().getOnLivePoppedSectionIds();
        if (onLivePopedList != null && onLivePopedList.contains(bean.sectionId + "")) {
            return;
        }

        OnLiveTipsDialog dialog = new OnLiveTipsDialog(this, bean.image, bean.teacherName, bean.overview, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (!isFinishing()) {
            dialog.showDialog();

            if (onLivePopedList == null) {
                onLivePopedList = new HashSet<>();
            }
            onLivePopedList.add(bean.sectionId + "");
            SpStorage2.getInstance().setOnLivePoppedSectionIds(onLivePopedList);
        }
    }

    /**
     * Does nothing unless an exam id greater than 0 is recorded. The dialog's action opens goods
     * detail for that id, cast to int, and closes the dialog if the activity is not finishing.
     */
    private void showCourseApplyDialog() {
        if (TenThousandSimExamActivity.sCurrentExamId > 0) {
            courseApplyDialog = new CourseApplyDialog(this);
            courseApplyDialog.setOnViewClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    GoodsDetailActivity.start(getApplicationContext(),
                            (int) TenThousandSimExamActivity.sCurrentExamId, "首页", "万人模考弹窗");
                    if (!isFinishing()) {
                        courseApplyDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (!isFinishing()) {
                courseApplyDialog.showDialog();
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        // ApiException failures are logged at debug level with only their message; other
        // throwables are logged as errors together with their stack.
        if (e instanceof ApiException) {
            Logger.d(this, "onGetLiveQuestionFailure: " + e.getMessage());
        } else {
            Logger.e(this, "onGetLiveQuestionFailure: ", e);
        }
    }

    /**
     * Parses the stored category id; an empty or non-numeric value ends the call, and an id of 0
     * or less sends no request.
     */
    private void fetchLiveQuestion() {
        String questionBoxId = SpStorage.getInstance().getCategoryId(this);
        int classId;
        try {
            classId = Integer.parseInt(questionBoxId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        if (classId > 0) {
            presenter.getLiveQuestion(classId);
        }
    }

    /**
     * Registers the unread-message receiver for the one action it handles; onDestroy unregisters
     * it.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("hqwx.service.action.CHECK_UNREAD_MSG");
        if (unreadMsgReceiver != null) {
            LocalBroadcastManager
                    .getInstance(this).registerReceiver(unreadMsgReceiver, filter);
        }
    }

    /**
     * Pager adapter that keeps its titles, stable item ids and fragment-to-position entries in
     * step, so that the learning-card page can be inserted at position 2 and removed at run time.
     */
    private class HomeBottomBarPagerAdapter extends FragmentPagerAdapter {

        private static final String TAG = "HomeBottomBarPagerAdapt";
        /**
         * Fragment-to-position map read by getItemPosition; a fragment missing from it gets
         * POSITION_NONE, which makes the pager remove its page.
         */
        private LinkedHashMap<Object, Integer> fragmentPositions = new LinkedHashMap<>();
        /**
         * The titles drive getCount; the resource array is expected to hold the four base titles,
         * since showEquityCardTab inserts only when the size is 4.
         */
        List<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.home_bottom_bar_tiltes)));
        /**
         * Item ids move with their fragments, which keeps the fragment tags that
         * FragmentPagerAdapter builds from getItemId unchanged when pages shift.
         */
        List<Long> itemIds = new ArrayList<>();

        public HomeBottomBarPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and leaves the
            // other pages started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The base ids run from 0 to size - 1, so four titles give ids 0, 1, 2 and 3.
            for (int i = 0; i < titles.size(); i++) {
                itemIds.add((long) i);
            }
            fragmentPositions.put(homeIndexFragment, 0);
            fragmentPositions.put(welsaNexFragment, 1);
            fragmentPositions.put(liveFragment, 2);
            fragmentPositions.put(personalFragment, 3);
        }

        public void showEquityCardTab() {
            fragmentPositions.clear();
            fragmentPositions.put(homeIndexFragment, 0);
            fragmentPositions.put(welsaNexFragment, 1);
            fragmentPositions.put(equityCardFragment, 2);
            fragmentPositions.put(liveFragment, 3);
            fragmentPositions.put(personalFragment, 4);
            // Guarded so that repeated calls insert the title only once. The new id is the size
            // after insertion: with four base titles the learning-card page gets id 5, which no
            // base page uses.
            if (titles.size() == 4) {
                titles.add(2, getResources().getString(R.string.home_equity_card_plus_title));
                itemIds.add(2, (long) titles.size());
            }
            notifyDataSetChanged();
        }

        public void hideEquityCardTab() {
            fragmentPositions.clear();
            fragmentPositions.put(homeIndexFragment, 0);
            fragmentPositions.put(welsaNexFragment, 1);
            fragmentPositions.put(liveFragment, 2);
            fragmentPositions.put(personalFragment, 3);
            String title = getResources().getString(R.string.home_equity_card_plus_title);
            if (titles.contains(title)) {
                // Removes the id equal to titles.size() before removing the title; with five
                // titles this is 5, the id showEquityCardTab gave the learning-card page.
                // Long.valueOf makes this remove that value rather than the element at that index.
                itemIds.remove(Long.valueOf(titles.size()));
                titles.remove(title);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the existing fragment fields, with positions 2 and 3 shifting by one when
         * learning-card info is present. With info, 2 is the learning card, 3 live and 4 personal;
         * without it, 2 is live and 3 personal. Positions outside 0 to 4 throw.
         */
        @Override
        public Fragment getItem(int position) {
            Log.i(TAG, "getItem: " + position);
            switch (position) {
                case 0:
                    return homeIndexFragment;
                case 1:
                    return welsaNexFragment;
                case 2:
                    if (equityCardInfo != null) {
                        return equityCardFragment;
                    }
                    return liveFragment;
                case 3:
                    if (equityCardInfo != null) {
                        return liveFragment;
                    }
                    return personalFragment;
                case 4: {
                    return personalFragment;
                }
                default: {
                    throw new IllegalArgumentException("Unknown page adapter position:" + position);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return itemIds.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            Integer position = fragmentPositions.get(object);
            if (position == null) {
                return POSITION_NONE;
            } else {
                return position;
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Ignored until the WelsaNex task has completed and created the observer.
     */
    @Override
    public void onActionClicked() {
        if (welsaNexActiveObserver != null) {
            welsaNexActiveObserver.onActionClicked();
        }
    }

    /**
     * Passes the call on only when the observer exists and implements WelsaNexDialogLauncher;
     * otherwise the callback is not invoked here.
     */
    @Override
    public void showStartDialog(@NonNull Activity activity, @NonNull String month, boolean isOpenActive, @NonNull WelsaNexResultCallback callback) {
        if (welsaNexActiveObserver != null && welsaNexActiveObserver instanceof WelsaNexDialogLauncher) {
            welsaNexActiveObserver.showStartDialog(activity, month, isOpenActive, callback);
        }
    }
}
