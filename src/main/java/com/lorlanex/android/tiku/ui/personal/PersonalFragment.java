/*
 * Builds and drives the personal-center screen: profile header, order, coupon and credit badges, a
 * sale card, and a four-column grid of tool shortcuts. onCreateView inflates the binding, attaches
 * three presenters, fills menuItems, wires listeners and calls refreshData. The presenters answer
 * through the show*, on*Loaded and on*Success callbacks, which update badges or add and remove
 * grid entries. menuItems is the same list the grid adapter reads, and the static sharedWechatSale
 * is read by the adapter's static click handler. onResume repeats part of the refresh, and the
 * onEventMainThread handlers react to category, comment, profile and payment events.
 */
package com.lorlanex.android.tiku.ui.personal;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrono.data.DataManager;
import com.velrono.data.courseschedule.CourseScheduleManager;
import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.velrono.data.server.integration.entity.UserIntegration;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.coupon.CouponTypeListActivity;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.flutter.MyFlutterActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.utils.ViewUtils;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.SpaceItemDecoration;
import com.lorlanex.android.task.TaskCenter;
import com.lorlanex.android.task.TaskManager;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.msgcenter.MessageCenterActivity;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.QuestionBoxCache;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.HqwxDownloadActivity;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.welsanex.WelsaNexController;
import com.lorlanex.android.tiku.ui.collection.MyCollectionActivity;
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity;
import com.lorlanex.android.tiku.ui.guideline.GuideLineActivity;
import com.lorlanex.android.tiku.ui.help.helpcenter.HelpActivity;
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.lorlanex.android.tiku.ui.home.task.impl.NotificationTask;
import com.lorlanex.android.tiku.ui.material.MaterialPackageListActivity;
import com.lorlanex.android.tiku.ui.mynote.MyNoteActivity;
import com.lorlanex.android.tiku.ui.report.MyReportActivity;
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.wechatsale.presenter.SaleInfoContract;
import com.lorlanex.android.wechatsale.presenter.UserIntegrationPresenter;
import com.lorlanex.android.wechatsale.presenter.WechatSaleContract;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter;
import com.lorlanex.android.wechatsale.presenter.WechatSaleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tanodxyz.itext722g.R;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.PersonalFragmentBinding;

import event.HomeworkEvent;
import event.PaymentEvent;

import launcher.ChapterUnlockLauncher;

import account.AccountManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements several presenter view interfaces so each presenter reports straight back to this
 * fragment. The TYPE_ constants are the keys stored in each ToolsItem and switched on in
 * handleItemClick; their numeric order is not the order shown in the grid.
 */
public class PersonalFragment extends AppScreenAutoBaseFragment implements View.OnClickListener, WechatSaleView, PersonalContract.View, WechatSaleContract.WechatSaleCallback, SaleInfoContract.ViewCallback {

    /**
     * My report
     */
    public static final int TYPE_MY_REPORT = 1;
    /**
     * Wrong book
     */
    public static final int TYPE_WRONG_BOOK = 2;
    /**
     * Exercise record
     */
    public static final int TYPE_EXERCISE_RECORD = 3;
    /**
     * My collect
     */
    public static final int TYPE_MY_COLLECT = 4;
    /**
     * My note
     */
    public static final int TYPE_MY_NOTE = 5;

    /**
     * My material
     */
    public static final int TYPE_MY_MATERIAL = 6;

    /**
     * Follow the official account
     */
    public static final int TYPE_OFFICIAL_ACCOUNT = 7;

    /**
     * Guideline
     */
    public static final int TYPE_GUIDELINE = 8;

    /**
     * Help
     */
    public static final int TYPE_HELP = 9;

    /**
     * Reward
     */
    public static final int TYPE_REWARD = 10;

    /**
     * Widget
     */
    public static final int TYPE_WIDGET = 11;


    /**
     * Sends the loadWechatSale and loadWechatSaleDetail requests in fetchCounts. onDestroyView
     * sets it to null, and fetchCounts and onDestroy check for null before using it.
     */
    private WechatSalePresenter orderCountPresenter;
    private PersonalContract.Presenter personalPresenter;
    private UserIntegrationPresenter userIntegrationPresenter;
    private PersonalFragmentBinding binding;

    /**
     * The ToolsAdapter is given this same list instance, so adding or removing items here changes
     * the grid once notifyDataSetChanged is called. onCreateView clears and rebuilds it.
     */
    private final List<ToolsItem> menuItems = new ArrayList<>();

    /**
     * Set only by a non-report success; cleared by a report success and by any failure. While it
     * is set, taps on the sale entry jump directly instead of fetching again.
     */
    private ISaleBean wechatSale;
    /**
     * Checked and reset in onResume; while it is true, the next resume calls onAfterFetch.
     */
    private boolean needsRefresh = false;

    /**
     * 企微相关数据缓存
     */
    private static ISaleBean sharedWechatSale;

    /**
     * Refresh data
     */
    private void refreshData() {
        // Starts six independent loads. personalPresenter is used without a null check, so
        // initPresenter must run first. fetchCounts(true) also requests user credits, and
        // refreshWechatSale loads coupons.
        this.fetchCounts(true);
        this.refreshWechatSale();
        this.loadUnpayOrderCount();
        this.refreshUserInfo();

        personalPresenter.loadShareRewardActivity();

        this.personalPresenter.loadIntegration(UserHelper.getAuthorization(), false);
    }



    /**
     * Plain factory with no arguments; the fragment reads no arguments bundle.
     */
    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public void onGetWechatSaleSuccess(boolean isReport, ISaleBean saleBean) {
        // isReport picks the mode: true fills the inline card from the result, false caches the
        // bean and opens the sale list right away.
        if (isReport) {
            this.wechatSale = null;
            if (saleBean != null) {
                showWechatSaleEntry(saleBean);
                String categoryName = saleBean.getSecondCategoryAlias();
                // Fallback for the description text: an empty alias is replaced by the alias
                // looked up from the category id, or by an empty string when the id is 0 or less.
                // For example, alias "" with category 0 formats the description with "".
                if (TextUtils.isEmpty(categoryName)) {
                    if (saleBean.getCategory() > 0) {
                        categoryName = AccountManager.getInstance().getCategoryAlias(saleBean.getCategory());
                    } else {
                        categoryName = "";
                    }
                }
                binding.wechatSaleLayout.setWechatSaleData(saleBean, "我的",
                        getString(com.android.tiku.fireman.R.string.tiku_personal_wechat_sale_title),
                        getString(com.android.tiku.fireman.R.string.tiku_wechat_sale_report_desc, categoryName));
            } else {
                hideWechatSaleEntry();
            }
        } else {
            // Caching the bean lets later taps on the entry skip the network request.
            this.wechatSale = saleBean;
            jumpToWechatSale(saleBean);
        }
    }

    private void jumpToWechatSale(ISaleBean saleBean) {
        if (saleBean != null && getActivity() != null) {
            // openSaleList does not receive the bean; it reads the second category id from
            // SpStorage again.
            saleBean.setFromPage(4);
            openSaleList();
        }

    }

    private void showWechatSaleEntry(ISaleBean saleBean) {
        // Shows the entry and the card together; hideWechatSaleEntry hides the same pair.
        binding.wechatSaleEntry.setVisibility(View.VISIBLE);
        binding.wechatSaleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetWechatSaleFailed(boolean isReport, Throwable error) {
        // A failure in either mode hides the card and drops the cached bean, so the next tap
        // fetches again.
        hideWechatSaleEntry();
        this.wechatSale = null;
    }

    /**
     * Refresh user info
     */
    private void refreshUserInfo() {
        // When logged out, the avatar and name fall back to defaults, but tvStudentNumber is not
        // touched and keeps its earlier text.
        User user = UserHelper.getUser(this.getContext());
        if (user != null) {
            // Glide shows the default avatar if loading the face URL fails.
            Glide.with(this.getContext())
                    .load(user.getFace())
                    .error(R.mipmap.default_ic_avatar)
                    .into(this.binding.ivAvatar);
            this.binding.tvUsername.setText(user.getNickName());
            this.binding.tvTopbarUsername.setText(user.getNickName());
            this.binding.tvStudentNumber.setText("学号：" + UserHelper.getUserId());
        } else {
            this.binding.ivAvatar.setImageResource(R.mipmap.default_ic_avatar);
            this.binding.tvUsername.setText("点击登录");
            this.binding.tvTopbarUsername.setText("点击登录");
        }
    }

    private void initPresenter() {

        // Each presenter is attached with this fragment as its view and is detached in
        // onDestroyView.
        this.orderCountPresenter = new WechatSalePresenter(DataManager.getInstance().getWechatSaleApi());
        this.orderCountPresenter.onAttach(this);

        this.personalPresenter = new PersonalPresenter();
        this.personalPresenter.onAttach(this);

        // CourseScheduleManager is initialised with the current authorization before getInstance()
        // is called, so the credit presenter gets its API object.
        CourseScheduleManager.init(UserHelper.getAuthorization());
        this.userIntegrationPresenter = new UserIntegrationPresenter(CourseScheduleManager.getInstance().getApi());
        this.userIntegrationPresenter.onAttach(this);

    }

    private void initViews() {
        // The top-bar name stays hidden until the scroll listener reports that the bar is shown.
        binding.tvTopbarUsername.setVisibility(View.GONE);

        // 下载小红点
        binding.ivPointsUnclaimed.setVisibility(SpStorage.getInstance().isDownloadEntryClicked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; its root is the view returned at the end of this method.
        this.binding = PersonalFragmentBinding.inflate(inflater);

        // The presenters must exist before refreshData runs at the end of this method.
        this.initPresenter();

        // Both the top bar and the scroll view are padded for the status bar.
        ViewUtils.fitStatusBar(getActivity(), binding.topBar);
        ViewUtils.fitStatusBar(getActivity(), binding.scrollview);

        initViews();
        initListeners();

        String chanel = ChannelUtils.getChannel(this.getContext()); // 渠道号
        String appId = Manifest.getAppId(getContext());
        // The download entry is hidden for the channel "hw" (case-insensitive) or for any of the
        // three listed app ids, and shown otherwise.
        if (TextUtils.equals("hw", chanel.toLowerCase())
                || TextUtils.equals("tk_zixue", appId)
                || TextUtils.equals("tk_mba", appId)
                || TextUtils.equals("tk_chengrengaokao", appId)
        ) {
            binding.layoutDownload.setVisibility(View.GONE);
        } else {
            binding.layoutDownload.setVisibility(View.VISIBLE);
        }

        // Cleared first because onCreateView can run again on the same instance when the view is
        // recreated; without this, the items would be duplicated.
        menuItems.clear();
        menuItems.add(new ToolsItem(TYPE_MY_REPORT, com.android.tiku.fireman.R.mipmap.personal_ic_my_report, "我的报告"));
        menuItems.add(new ToolsItem(TYPE_WRONG_BOOK, com.android.tiku.fireman.R.mipmap.personal_ic_my_wrong_book, "错题本"));
        menuItems.add(new ToolsItem(TYPE_EXERCISE_RECORD, com.android.tiku.fireman.R.mipmap.personal_ic_exercise_record, "练习记录"));
        menuItems.add(new ToolsItem(TYPE_MY_COLLECT, com.android.tiku.fireman.R.mipmap.personal_ic_my_collect, "我的收藏"));
        menuItems.add(new ToolsItem(TYPE_MY_NOTE, com.android.tiku.fireman.R.mipmap.personal_ic_my_note_book, "我的笔记"));
        menuItems.add(new ToolsItem(TYPE_MY_MATERIAL, com.android.tiku.fireman.R.mipmap.personal_ic_my_material, "我的资料"));
        menuItems.add(new ToolsItem(TYPE_GUIDELINE, com.android.tiku.fireman.R.drawable.personal_ic_guideline, "刷题攻略"));
        // The help item is left out for the MBA variant, which shifts every later index. In the
        // non-MBA list, items 0–5 run from report to material, guideline is 6, help is 7 and
        // widget is 8.
        if (!AppVariantChecker.INSTANCE.isMbaApp(requireContext())) {
            menuItems.add(new ToolsItem(TYPE_HELP, com.android.tiku.fireman.R.drawable.personal_ic_help, "帮助中心"));
        }
        menuItems.add(new ToolsItem(TYPE_WIDGET, com.android.tiku.fireman.R.drawable.personal_ic_widget, "桌面小组件"));

        binding.wechatSaleEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same logic as onWechatAddClick: use the cached bean if there is one, otherwise
                // request details with fetchCounts(false).
                if (wechatSale != null) {
                    jumpToWechatSale(wechatSale);
                } else {
                    fetchCounts(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.wechatSaleLayout.setWechatAddClickListener((v, adBean) -> onWechatAddClick(v, adBean));

        // Four columns. The spacing below is based on a 305dp-wide row holding four 64dp items.
        binding.gvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));

        int layoutWidth = DensityUtils.dp2px(getContext(), 305f);
        int itemWidth = DensityUtils.dp2px(getContext(), 64f);
        // Splits the space left over into three gaps. At density 2: 610px − 4 × 128px = 98px, and
        // 98 / 3 = 32px, with integer division dropping 2px.
        int space = (layoutWidth - itemWidth * 4) / 3;
        binding.gvTools.addItemDecoration(new SpaceItemDecoration(space, DensityUtils.dp2px(getContext(), 20f)));
        binding.gvTools.setAdapter(new ToolsAdapter(menuItems, this));

        // Tapping the credits card opens the integration page in MyFlutterActivity.
        binding.clIntegration.setOnClickListener(v -> {
            MyFlutterActivity.openIntegrationPage(requireActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs last because the callbacks write into the binding and the refresh uses the
        // presenters.
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        // orderCountPresenter is detached in onDestroyView, so it is only detached here if it is
        // still set.
        if(orderCountPresenter != null) {
            orderCountPresenter.onDetach();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // orderCountPresenter is also set to null here, so onDestroy skips it and fetchCounts
        // stops sending sale requests.
        if(userIntegrationPresenter != null) {
            userIntegrationPresenter.onDetach();
        }
        if(orderCountPresenter != null) {
            orderCountPresenter.onDetach();
            orderCountPresenter = null;
        }
        if(personalPresenter != null) {
            personalPresenter.onDetach();
        }

        super.onDestroyView();
    }

    private  void initListeners() {
        // observe view scroll -> let topbar layoutBg change to white
        binding.topBar.setOnTopBarShowListener(new HQConstraintLayout.OnTopBarShowListener() {
            @Override
            public void onTopBarShow(boolean show) {
                // When the top bar shows, its background turns opaque white and the name appears;
                // otherwise the background is fully transparent.
                if (show) {
                    binding.tvTopbarUsername.setVisibility(View.VISIBLE);
                    binding.topBar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    binding.tvTopbarUsername.setVisibility(View.GONE);
                    binding.topBar.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        });

        // Each of these views routes to onClick(View), which switches on the view id.
        binding.ivTopbarSetting.setOnClickListener(this);
        binding.layoutMyCourse.setOnClickListener(this);
        binding.layoutMyOrder.setOnClickListener(this);
        binding.layoutMyLogistics.setOnClickListener(this);
        binding.layoutMyCoupon.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvUsername.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);
        binding.layoutFeedback.setOnClickListener(this);
        binding.layoutDownload.setOnClickListener(this);
        binding.tvStudentNumber.setOnClickListener(this);
        binding.ivTopbarMsgcenter.setOnClickListener(this);

        // Enlarges the touch area of each small top-bar icon by 3dp on every side.
        int iconRound = DensityUtils.dp2px(requireContext(), 3);
        ViewUtils.expandTouchArea(binding.ivTopbarSetting, iconRound, iconRound, iconRound, iconRound);
        ViewUtils.expandTouchArea(binding.ivTopbarMsgcenter, iconRound, iconRound, iconRound, iconRound);
        ViewUtils.expandTouchArea(binding.ivScan, iconRound, iconRound, iconRound, iconRound);

    }


    private void deleteDownloadRecords(){
        // Wraps the stored id list in parentheses for an IN clause. For example, stored "3,5"
        // becomes "where _id in (3,5)".
        String selectedRecordIds = "(" + SpStorage.getInstance().getRecordIdsToDelete(getContext()) + ")";

        String whereClause = "where _id in " + selectedRecordIds;
        QuestionBoxCache.getInstance().delete(whereClause);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every branch falls through to the analytics tracking call after the switch.
        switch (view.getId()) {
            case com.android.tiku.fireman.R.id.iv_topbar_setting:
                ActUtils.toSettingAct(getActivity(), false);
                break;
            case com.android.tiku.fireman.R.id.layout_my_course:
                MyCourseActivityV2.start(getActivity());
                break;
            case com.android.tiku.fireman.R.id.layout_my_order:
                OrderGroupListActivity.start(getActivity());
                break;
            case com.android.tiku.fireman.R.id.layout_my_logistics:
                DeliveryListActivity.start(getActivity());
                break;
            case com.android.tiku.fireman.R.id.layout_my_coupon:
                CouponTypeListActivity.start(getActivity());
                break;
            case com.android.tiku.fireman.R.id.iv_avatar:
            case com.android.tiku.fireman.R.id.tv_username:
                UserInfoActivity.start(getActivity());
                break;
            case com.android.tiku.fireman.R.id.iv_scan:
                // Runtime permissions exist only from API level M, so older devices go straight to
                // the scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        ActUtils.toQRScanAct(getActivity(), false);
                    } else {
                        // Without the camera permission, an explanation dialog is shown first. Its
                        // right button still opens the scan screen; its left button's handler does
                        // nothing.
                        new CommonDialogV1.Builder(requireActivity())
                                .setTitle("\"" + getString(com.android.tiku.fireman.R.string.tiku_app_name) + "\"想访问您的相机")
                                .setMessage("用于扫描题目二维码，进入题目详情页")
                                .setRightButton("好", new CommonDialogV1.OnDialogButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialogV1 dialog, int which) {
                                        ActUtils.toQRScanAct(getActivity(), false);
                                    }
                                }).setLeftButton("不允许", new CommonDialogV1.OnDialogButtonClickListener() {
                            @Override
                            public void onClick(CommonDialogV1 dialog, int which) {
                            }
                        }).show();
                    }
                } else {
                    ActUtils.toQRScanAct(getActivity(), false);
                }
                break;
            case com.android.tiku.fireman.R.id.layout_feedback:
                ActUtils.toFeedBackAct(getActivity(), false);
                break;
            case com.android.tiku.fireman.R.id.layout_download:
                HqwxDownloadActivity.start(getActivity());
                // Saves the click and hides the red dot, matching the check in initViews so the
                // dot stays hidden in later views.
                SpStorage.getInstance().setDownloadEntryClicked();

                binding.ivPointsUnclaimed.setVisibility(View.GONE);
                break;
            case com.android.tiku.fireman.R.id.tv_student_number:
                // Copies the numeric user id as text and confirms with a toast.
                ClipboardUtils.copyText(getActivity(), UserHelper.getUserId() + "");
                ToastUtils2.showSuccess(getActivity(), "复制成功");
                break;
            case com.android.tiku.fireman.R.id.iv_topbar_msgcenter:
                MessageCenterActivity.start(getActivity());
                break;
            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onEventMainThread(HomeworkEvent event) {
        // A category switch reloads the sale and credit data. The read events lower the local
        // comment counters.
        switch (event.type) {
            case ON_SWITCH_CATEGORY:
                this.fetchCounts(true);
                break;
            case ON_READ_QUESTION_COMMENT: {
                // Only the counter changes here; the badge text is refreshed only in the
                // goods-comment branch.
                questionCommentCount--;
            }
            break;
            case ON_READ_GOODS_COMMENT: {
                goodsCommentCount--;
                // The text changes only while the total is above 0. For example, goods 2 and
                // question 1 become 1 + 1 = 2, shown as "2"; at 0 the old text stays.
                int total = goodsCommentCount + questionCommentCount;
                if (total > 0) {
                    binding.tvTopbarMessageCount.setText(total + "");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * isDirect true loads the sale report plus credits; false loads sale details only.
     */
    private void fetchCounts(boolean isDirect) {
        String courseIntent;
        int bizId;
        // The app id "tikuapp" gets "3" and 2; every other app id gets "4" and 3. openSaleList
        // repeats this choice.
        if (TextUtils.equals(Manifest.getAppId(requireContext()), "tikuapp")) {
            courseIntent = "3";
            bizId = 2;
        } else {
            courseIntent = "4";
            bizId = 3;
        }
        //微信营销
        if(orderCountPresenter != null && getActivity() != null) {
            String categoryId = SpStorage.getInstance().getSecondCategoryId(getActivity());
            // This return leaves the whole method, so with no saved category the credit load and
            // onAfterFetch are skipped too.
            if (TextUtils.isEmpty(categoryId)) return;
            if (isDirect) {
                orderCountPresenter.loadWechatSale(
                        UserHelper.getAuthorization(), Integer.parseInt(categoryId),
                        4,   // 个人中心页
                        courseIntent,
                        2,
                        bizId,
                        courseIntent
                );
            } else {
                orderCountPresenter.loadWechatSaleDetail(
                        UserHelper.getAuthorization(),
                        Integer.parseInt(categoryId),
                        4,
                        courseIntent,
                        2,
                        bizId,
                        courseIntent,
                        0L
                );
            }
        }

        // Credits load only on direct refreshes, not when the user taps the sale entry.
        if (isDirect) {
            if (userIntegrationPresenter != null) {
                userIntegrationPresenter.loadUserIntegration("tikuapp_grzx", getCategoryId(),
                        3, ChapterUnlockLauncher.getSourceTag(getActivity()));
            }
            onAfterFetch();
        }
    }

    private void onAfterFetch() {
    }

    @Override
    public void showIntegration(UserIntegration userIntegration) {
        //积分
        WelsaNexController.Companion.getInstance().setScroe(userIntegration.credit);
        // The credit value is stored in WelsaNexController before the label is updated.
        binding.tvIntegration.setText(userIntegration.credit+"积分待使用");
    }

    @Override
    public void showShareRewardId(long rewardId) {
        // Inserts the reward item just before the last item. In a 9-item list it goes to index 8,
        // and the widget item moves to 9.
        menuItems.add(menuItems.size()-1,
                new ToolsItem(TYPE_REWARD, com.android.tiku.fireman.R.drawable.personal_ic_reward_activity, "打卡奖励"));
        binding.gvTools.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onWechatSaleBeanLoaded(@Nullable ISaleBean saleBean) {

    }

    @Override
    public void onWechatSaleLoaded(@Nullable WechatSaleBean alibcSaleBean) {
        int categoryId = getCategoryId();
        // Fills in an empty second-category name from the saved category id, but only when that id
        // parses to a value above 0.
        if(alibcSaleBean != null && TextUtils.isEmpty(alibcSaleBean.getSecondCategoryName()) && categoryId > 0) {
            alibcSaleBean.setSecondCategoryName(AccountManager.getInstance().getCategoryName(getCategoryId()));
        }
        // Static so that the static item-click handler can read it; it is shared by all instances
        // of this fragment.
        sharedWechatSale = alibcSaleBean;
        if(sharedWechatSale != null) {
            // Adds the official-account item at index 6 only if it is missing and the app is not
            // the MBA variant, so repeated loads do not duplicate it.
            if(!hasMenuItem(TYPE_OFFICIAL_ACCOUNT) && !AppVariantChecker.INSTANCE.isMbaApp(requireContext())) {
                menuItems.add(6, new ToolsItem(TYPE_OFFICIAL_ACCOUNT, com.android.tiku.fireman.R.drawable.personal_ic_official_account, "关注公众号"));
                binding.gvTools.getAdapter().notifyDataSetChanged();
            }
        }else {
            // A null result removes the item, so the grid offers it only while data is cached.
            removeMenuItem(TYPE_OFFICIAL_ACCOUNT);
        }
    }

    @Override
    public void onLoadError(@Nullable Throwable throwable) {

    }

    private int getCategoryId(){
        // Any parse failure, including a missing or non-numeric stored id, returns 0.
        try {
            return Integer.parseInt(SpStorage.getInstance().getSecondCategoryId(getActivity()));
        }catch (Exception exception){
            return 0;
        }
    }

    private void loadUnpayOrderCount() {
        // The result arrives in showOrderCount, or in showOrderError on failure.
        personalPresenter.loadOrderCount();
    }

    /**
     * Both start at 0 and are changed only by the HomeworkEvent handler in this class.
     */
    int goodsCommentCount = 0;
    int questionCommentCount = 0;

    private void refreshWechatSale() {
        // Despite the method's name, this loads coupons; the result arrives in showCoupons.
        if(personalPresenter != null) {
            personalPresenter.loadCoupons();
        }
    }

    private void hideWechatSaleEntry() {
        binding.wechatSaleEntry.setVisibility(View.GONE);
        binding.wechatSaleLayout.setVisibility(View.GONE);
    }

    public void updateMessageCount(int totalMessagesCount) {
        // Skipped when the fragment is not added, because the binding may not be usable then.
        if (isAdded()) {
            if (totalMessagesCount > 0) {
                binding.tvTopbarMessageCount.setVisibility(View.VISIBLE);
                binding.tvTopbarMessageCount.setText(String.valueOf(totalMessagesCount));
            } else {
                binding.tvTopbarMessageCount.setVisibility(View.GONE);
            }
        }
    }

    public void hideMessageCount() {
        if (isAdded()) {
            binding.tvTopbarMessageCount.setVisibility(View.GONE);
        }
    }

    private void openSaleList() {
        String couresIntent ;
        int bizId;
        if (TextUtils.equals(Manifest.getAppId(requireContext()), "tikuapp")) {
            couresIntent = "3";
            bizId = 2;
        } else {
            couresIntent = "4";
            bizId = 3;
        }
        String categoryId = SpStorage.getInstance().getSecondCategoryId(getActivity());
        // Uses the same literal arguments as loadWechatSale in fetchCounts and labels the source
        // with the page title.
        ChapterUnlockLauncher.launch(
                requireContext(),
                Integer.parseInt(categoryId),
                4,               // 个人中心页
                couresIntent,
                2,
                bizId,
                couresIntent,
                "个人中心"
        );
    }

    private void onWechatAddClick(View v, ISaleBean bean) {
        // Same branch as the entry's click listener, but without the analytics call.
        if (wechatSale != null) {
            jumpToWechatSale(wechatSale);
        } else {
            fetchCounts(false);
        }
    }

    @Override
    public void showOrderCount(int count) {
        // A count of 0 or less hides the unpaid-orders label.
        if (count > 0) {
            binding.tvMyOrderUnpayCount.setText(count + "笔待付款");
            binding.tvMyOrderUnpayCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvMyOrderUnpayCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void
    showOrderError(Throwable throwable) {
        Logger.e(this, " getUnpayOrderCount onError ", throwable);
    }

    @Override
    public void showCoupons(TypeUserCouponBeanList couponBeanList) {
        // A null list or a total of 0 hides the coupon badge.
        if(couponBeanList != null && couponBeanList.total > 0) {
            binding.tvMyUnuseCouponCount.setVisibility(View.VISIBLE);
            binding.tvMyUnuseCouponCount.setText(String.valueOf(couponBeanList.total));
        }else {
            binding.tvMyUnuseCouponCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCouponError(Throwable throwable) {
        Logger.e(this, " PersonalFragment onGetUnusedCouponFailure ", throwable);
    }

    @Override
    public void showCreditError(Throwable throwable) {
        Logger.e(this, "onGetUserIntegrationFailure: ", throwable);
    }

    public void onEventMainThread(AppMessage msg) {
        // Both the avatar-change and the nickname-change messages reload the profile header from
        // UserHelper.
        if ("account_change_header_success".equals(msg.getType())) {
            this.refreshUserInfo();
        } else if ("account_change_nickname_success".equals(msg.getType())) {
            this.refreshUserInfo();
        }
    }

    public void onEventMainThread(PaymentEvent e) {
        // Both payment-success types are only logged; nothing on screen changes.
        switch (e.type) {
            case WX_PAY_SUCCESS:
            case PAY_SUCCESS:
                Logger.info("pay","支付成功更新状态 : " + e);
                break;
            default:
                break;
        }
    }


    /**
     * Static nested class, so it holds no implicit reference to the fragment. The fragment is held
     * only through a WeakReference.
     */
    private static class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder> {

        private final List<ToolsItem> items;
        private final WeakReference<PersonalFragment> fragmentRef;

        @NonNull
        @Override
        public ToolsAdapter.ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ToolViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(com.android.tiku.fireman.R.layout.person_item_tools, parent, false));
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
            ToolsItem item = items.get(position);
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);

            tvTitle.setText(item.getTitle());
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
            if(item.getType() == TYPE_REWARD) {
                holder.itemView.findViewById(com.android.tiku.fireman.R.id.tv_title_tag).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(com.android.tiku.fireman.R.id.tv_title_tag).setVisibility(View.GONE);
            }
            // The tag is read back by handleItemClick. Setting it on every bind makes a recycled
            // holder report the item it currently shows.
            holder.itemView.setTag(item);
        }

        private ToolsAdapter(List<ToolsItem> tools, PersonalFragment personalFragment) {
            this.items = tools;
            this.fragmentRef = new WeakReference<>(personalFragment);
        }

        private class ToolViewHolder extends RecyclerView.ViewHolder {
            public ToolViewHolder(@NonNull View itemView) {
                super(itemView);
                // The listener is attached once per holder, and the item is looked up through the
                // view's tag at click time.
                itemView.setOnClickListener(v -> handleItemClick(itemView, v));
            }

            @SensorsDataInstrumented
            private static void handleItemClick(View itemView, View v) {
                switch ((((ToolsItem) v.getTag()).getType())) {
                    case TYPE_MY_REPORT:
                        MyReportActivity.start(itemView.getContext());
                        break;
                    case TYPE_WRONG_BOOK:
                        CSProParams params = new CSProParams();
                        // Category ids that cannot be parsed become 0 before the wrong-question
                        // screen opens.
                        params.setCategoryId(NumberParser.INSTANCE.parseIntOrDefault(SpStorage.getInstance()
                                .getCategoryId(itemView.getContext()), 0));
                        params.setSecondCategoryId(NumberParser.INSTANCE.parseIntOrDefault(SpStorage.getInstance()
                                .getSecondCategoryId(itemView.getContext()), 0));
                        WrongQuestionSetCategoryActivity.Companion.start(itemView.getContext(), params);
                        break;
                    case TYPE_EXERCISE_RECORD:
                        ExerciseRecordActivity.launch(itemView.getContext());
                        break;
                    case TYPE_MY_COLLECT:
                        MyCollectionActivity.launch(itemView.getContext());
                        break;
                    case TYPE_MY_NOTE:
                        MyNoteActivity.start(itemView.getContext());
                        break;
                    case TYPE_MY_MATERIAL:
                        MaterialPackageListActivity.start(itemView.getContext());
                        break;
                    case TYPE_OFFICIAL_ACCOUNT:
                        // With no cached sale data, a "no data" toast is shown instead of
                        // launching.
                        if(sharedWechatSale != null) {
                            ChapterUnlockLauncher.launchWithData(
                                    itemView.getContext(),
                                    "个人中心",
                                    sharedWechatSale
                            );
                        }else {
                            ToastUtils2.showShort(newInstance().getActivity(), "暂无数据");
                        }
                        break;
                    case TYPE_GUIDELINE:
                        GuideLineActivity.start(itemView.getContext());
                        break;
                    case TYPE_HELP:
                        HelpActivity.start(itemView.getContext());
                        break;
                    case TYPE_REWARD:
                        // Opens the reward page in BrowseActivity with share options.
                        BrowseActivity.launchWithShareOptions(itemView.getContext(),
                                "https://m.learning.example/micropage/xhs"  , false, true);
                        break;
                    case TYPE_WIDGET:
                        PersonWidgetActivity.start(itemView.getContext());
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

    /**
     * Linear scan that skips null entries; an empty list returns false.
     */
    public boolean hasMenuItem(int type) {
        if (menuItems != null && menuItems.size() > 0) {
            for (int i = 0 ; i< menuItems.size() ; i++) {
                ToolsItem toolsItem = menuItems.get(i);
                if (toolsItem != null && toolsItem.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeMenuItem(int type) {
        if (menuItems != null && menuItems.size() > 0) {
            for (int i = 0 ; i< menuItems.size() ; i++) {
                ToolsItem toolsItem = menuItems.get(i);
                if (toolsItem != null && toolsItem.getType() == type) {
                    // Removes only the first match and returns at once, so removing during the
                    // loop does not skip elements.
                    menuItems.remove(i);
                    ((ToolsAdapter) binding.gvTools.getAdapter()).notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only, a NotificationTask is queued and TaskCenter's manager is
        // started, which needs an AppCompatActivity host.
        if (!resumed) {
            resumed = true;
            if (getActivity() instanceof AppCompatActivity) {
                TaskManager taskManager = TaskCenter.manager;
                taskManager.addTask(new NotificationTask(getActivity(), 1));
                taskManager.start((AppCompatActivity) getActivity());
            }
        } else {
            // Later resumes refresh the unpaid-order count and the coupons, and start
            // MyIntentService.
            loadUnpayOrderCount();
            refreshWechatSale();
            MyIntentService.start(getActivity());
        }
        // Runs on every resume, first or not.
        deleteDownloadRecords();
        if (needsRefresh) {
            needsRefresh = false;
            onAfterFetch();
        }
    }

    /**
     * False for each new instance, so the first-resume branch runs once per fragment instance.
     */
    private boolean resumed;

    @Override
    protected String trackPageTitle() {
        // Page title reported to the base fragment's tracking.
        return "我的";
    }

}
