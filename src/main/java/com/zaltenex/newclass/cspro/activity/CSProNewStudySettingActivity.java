/*
 * Runs a study-plan setup wizard. It shows either a welcome screen, which offers to skip or to
 * relaunch as a first setting, or a four-page ViewPager whose steps collect choices into one
 * shared DailyStudySettingV3UploadBean. A presenter loads the plan list, common data and teacher
 * plan detail, and its callbacks push that data into the step fragments through StepPagerAdapter,
 * which records fragment tags so pages can be looked up by position. Pressing next on page index 2
 * saves the setting, and the in-page loading view reports completion, cut-task messages or failure
 * back through listeners installed in showLoading. Success moves to the last page, may write
 * calendar reminders, and closes the screen after two seconds unless it is a first setting.
 */
package com.zaltenex.newclass.cspro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import appinfo.AppInfoHolder;

import com.velrono.data.server.cspro.entity.CSProCutTaskMsg;
import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.velrono.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.velrono.data.server.response.CommonRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingBaseFragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep1Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep2Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep3Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep4Fragment;
import com.zaltenex.newclass.cspro.presenter.StudySettingContract;
import com.zaltenex.newclass.cspro.presenter.StudySettingPresenterImpl;
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingDialog;
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog;
import com.zaltenex.newclass.cspro.widget.delete.CutTipsHolder;
import com.zaltenex.newclass.cspro.widget.delete.DelayTaskHolder;
import com.zaltenex.newclass.storage.PrefStore;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.DialogQueue;
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtil;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityStudySettingBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.EduLog;

import de.greenrobot.event.EventBus;

import event.BuyGoodsEvent;
import event.CategoryEventType;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import track.StudyPlanTracker;

import parser.LongParser;

public class CSProNewStudySettingActivity extends AppBaseActivity implements StudySettingContract.View2 {

    private ActivityStudySettingBinding binding;
    public int categoryId;//一级分类id
    private String categoryName;//一级分类名称
    private int secondCategoryId;//二级分类id
    private String secondCategoryName;//二级分类名称
    private int goodsId;
    private String goodsName;
    private long productId;
    private int resetType;

    private StudySettingContract.Presenter<StudySettingContract.View2> presenter;
    private CommonRes.CommonDataBean commonData;

    private StepPagerAdapter stepAdapter;

    /**
     * Number of wizard pages; getCount, the indicator loop and isLastStep all depend on it, so the
     * indicator layout must hold this many children.
     */
    private int stepCount = 4;
    /**
     * Index of the page being shown; it is kept in step with viewPager.setCurrentItem by every
     * navigation method.
     */
    private int currentStep = 0;
    /**
     * Lowest page the user can go back to: 0 for a first setting, 1 otherwise (set in initData),
     * which hides page 0 from an adjusted plan.
     */
    private int startStep = 0;
    private boolean firstSetting;
    private boolean welcomeView;
    private DialogQueue dialogQueue;

    private Handler handler;
    /**
     * Indexed by the day digits 1 to 7 used in day strings, so "135" reads as Monday, Wednesday,
     * Friday; index 0 is empty so digit 0 adds nothing.
     */
    private String[] weekdayNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private CSProScheduleLoadingDialog.OnLoadCompletionListener loadCompletionListener;
    private CSProScheduleLoadingDialog.OnLoadFailedListener loadFailedListener;
    /**
     * Position in planList of the chosen plan; it stays 0 until a selection or a category match in
     * onPlanListLoaded changes it.
     */
    private int selectedPlanIndex;
    private List<CSProTeacherPlanDetailBean> planList;

    /**
     * Preference key under which the skip button stores the current time in milliseconds.
     */
    public static String skipPlanKey = "key_click_skip_plan";

    /**
     * Single upload object that collects the days, study length, calendar settings and reset flag;
     * it is handed out through getStudySettingUpload and sent as-is by submitPlan.
     */
    DailyStudySettingV3UploadBean studySettingUpload = new DailyStudySettingV3UploadBean();

    protected boolean useLoadingDialog() {
        return true;
    }

    /**
     * Opens the setting pages directly (no welcome view) as an adjustment of an existing plan
     * rather than a first setting.
     */
    public static void start(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName,
                             int goodsId, String goodsName, long productId) {
        startActivity(context, categoryId, categoryName, secondCategoryId, secondCategoryName,
                goodsId, goodsName, productId, false, false);
    }

    /**
     * Same launch as start but also passes isReset, which onCreate copies into the upload bean;
     * the extra keys must match those read in onCreate.
     */
    public static void startWithReset(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName,
                                      int goodsId, String goodsName, long productId, int isReset) {
        Intent intent = new Intent(context, CSProNewStudySettingActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_category_name", categoryName);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_second_category_name", secondCategoryName);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("isFirstSetting", false);
        intent.putExtra("isWelcomeView", false);
        intent.putExtra("isReset", isReset);
        context.startActivity(intent);
    }

    /**
     * Shared launcher; welcomeView chooses the welcome screen and firstSetting starts the wizard
     * at page 0 instead of page 1.
     */
    public static void startActivity(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName,
                                     int goodsId, String goodsName, long productId, boolean welcomeView, boolean firstSetting) {
        Intent intent = new Intent(context, CSProNewStudySettingActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_category_name", categoryName);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_second_category_name", secondCategoryName);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("isFirstSetting", firstSetting);
        intent.putExtra("isWelcomeView", welcomeView);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Absent extras fall back to 0, false or null, so a bare launch behaves as a non-welcome
        // adjustment with all ids 0.
        Intent intent = getIntent();
        if (intent != null) {
            categoryId = intent.getIntExtra("intent_category_id", 0);
            categoryName = intent.getStringExtra("intent_category_name");
            secondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            secondCategoryName = intent.getStringExtra("intent_second_category_name");
            goodsId = intent.getIntExtra("intent_goods_id", 0);
            goodsName = intent.getStringExtra("intent_goods_name");
            productId = intent.getLongExtra("intent_product_id", 0);
            firstSetting = intent.getBooleanExtra("isFirstSetting", false);
            welcomeView = intent.getBooleanExtra("isWelcomeView", false);
            resetType = intent.getIntExtra("isReset", 0);
            studySettingUpload.setIsReset(resetType);
        }

        initView();
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this, false);
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter and removing finishRunnable keep late network callbacks and the
        // delayed finish from reaching a destroyed activity; queued dialogs are dropped too.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
            handler = null;
        }
        if (dialogQueue != null) {
            dialogQueue.clear();
        }
    }

    private void initView() {
        if (welcomeView) {
            binding.welcomeLayout.setVisibility(View.VISIBLE);
            binding.settingLayout.setVisibility(View.GONE);
            String appName = AppInfoHolder.INSTANCE.getAppName(this);
            // Falls back to a fixed name when the app name can't be read.
            if (TextUtils.isEmpty(appName)) {
                appName = "云私塾";
            }
            binding.welcomeTitleText.setText(String.format("欢迎来到%s，为自己制定一个\n学习目标并努力完成吧！", appName));
            // Colors characters 17 to 19 of the tip text from the layout; that text must be at
            // least 20 characters long or setSpan throws.
            SpannableString DValue = new SpannableString(binding.welcomeTipText.getText());
            DValue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.highlight_color)),
                    17, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.welcomeTipText.setText(DValue);

            binding.skipButton.setOnClickListener(v -> {
                // Records when the user skipped, under skipPlanKey, before closing.
                PrefStore.getInstance().saveLongByKey(this, skipPlanKey, System.currentTimeMillis());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Starting relaunches this activity as a first setting without the welcome view and
            // finishes the current instance.
            binding.startButton.setOnClickListener(this::onRestartClick);
            String nickName;
            // Greets by nickname, or by user name when no nickname is set.
            if (TextUtils.isEmpty(AccountUtils.getNickName())) {
                nickName = AccountUtils.getUserName();
            } else {
                nickName = AccountUtils.getNickName();
            }
            binding.greetingText.setText("Hi～爱学习的" + nickName);
        } else {
            binding.welcomeLayout.setVisibility(View.GONE);
            binding.settingLayout.setVisibility(View.VISIBLE);
            stepAdapter = new StepPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(stepAdapter);
            // A limit of 3 with four pages keeps every page alive, so fragment state survives
            // moving back and forth between steps.
            binding.viewPager.setOffscreenPageLimit(3);
            // 关闭
            binding.closeButton.setOnClickListener(this::onCloseClick);
            // 下一步
            binding.nextButton.setOnClickListener(this::onNextClick);
            // 上一步
            binding.prevButton.setOnClickListener(this::onPrevClick);
            // initData is only reached on the setting path; the welcome path creates no presenter
            // or adapter.
            initData();
        }
    }

    private void initData() {
        // The presenter is created once and attached to this view; onDestroy detaches it.
        if (presenter == null) {
            presenter = new StudySettingPresenterImpl<>();
            presenter.onAttach(this);
        }
        // For an adjustment, the first indicator dot is hidden, the wizard jumps to page 1, and
        // the teacher plan detail for the passed category is requested at once.
        if (!firstSetting) {
            binding.stepIndicator.getChildAt(0).setVisibility(View.GONE);
            startStep = 1;
            goToStep(startStep);
            presenter.getTeacherPlanDetail(goodsId, categoryId, productId, secondCategoryId, firstSetting, resetType);
            binding.titleText.setText("调整计划");
        }
        // Both paths then request the goods' plan list and the recommended common data; results
        // arrive in onPlanListLoaded and onCommonDataLoaded.
        binding.stepIndicator.getChildAt(startStep).setSelected(true);
        presenter.getPlanInfoListByGoodsId(goodsId);
        presenter.getRecommendSetting(categoryId, productId, goodsId);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        // On page index 2, next saves the plan instead of moving on; reaching the last page
        // happens only through onSettingResult after a successful save.
        if (isSecondStep()) {
            submitPlan(0);
        } else {
            goNextStep();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPrevClick(View view) {
        goPrevStep();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRestartClick(View view) {
        // Relaunches as a first setting, skipping the welcome view, then closes this instance so
        // only the wizard remains.
        startActivity(CSProNewStudySettingActivity.this, categoryId, categoryName,
                secondCategoryId, secondCategoryName,
                goodsId, goodsName, productId, false, true);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean isStartStep() {
        return currentStep == startStep;
    }

    /**
     * Page index 1, the first page shown for an adjusted plan.
     */
    private boolean isFirstStep() {
        return currentStep == 1;
    }

    /**
     * Page index 2, the page whose next button submits the plan.
     */
    private boolean isSecondStep() {
        return currentStep == 2;
    }

    /**
     * Page index stepCount - 1, i.e. 3, where both step buttons are hidden.
     */
    private boolean isLastStep() {
        return currentStep == stepCount - 1;
    }

    /**
     * Jumps straight to a page, updates the dots, and hides the back button only on startStep.
     */
    private void goToStep(int stepIndex) {
        currentStep = stepIndex;
        binding.viewPager.setCurrentItem(currentStep);
        updateStepIndicator(currentStep);
        if (isStartStep()) {
            binding.prevButton.setVisibility(View.GONE);
        } else {
            binding.prevButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateStepIndicator(int step) {
        // Selects every dot up to and including the current step, so step 2 lights dots 0, 1 and
        // 2.
        for (int i = 0; i < stepCount; ++i) {
            if (i <= step) {
                binding.stepIndicator.getChildAt(i).setSelected(true);
            } else {
                binding.stepIndicator.getChildAt(i).setSelected(false);
            }
        }
        // The next button reads as "generate plan" only on the submitting page.
        if (isSecondStep()) {
            binding.nextButton.setText("生成学习计划");
        } else {
            binding.nextButton.setText("下一步");
        }
    }

    private void goNextStep() {
        // Guarded so calls on the last page change nothing but still hide the buttons below.
        if (currentStep < stepCount - 1) {
            currentStep = currentStep + 1;
            binding.viewPager.setCurrentItem(currentStep);
            updateStepIndicator(currentStep);
            binding.prevButton.setVisibility(View.VISIBLE);
            // The newly shown page gets the plan chosen so far, then the next button's enabled
            // state is refreshed from that page.
            CSProTeacherPlanDetailBean CSProTeacherPlanDetailBean = getSelectedPlan();
            getCurrentFragment().setSelectedPlan(CSProTeacherPlanDetailBean);
            refreshSelectedDays(null, false);
        }
        // On the last page both buttons go away; setStepButtonsVisibility also sets isReset to 1
        // on the upload bean.
        if (isLastStep()) {
            setStepButtonsVisibility(View.GONE);
        }
    }

    private void goPrevStep() {
        // Never goes below startStep, so an adjustment can't return to page 0.
        if (currentStep > startStep) {
            currentStep = currentStep - 1;
            binding.viewPager.setCurrentItem(currentStep);
            updateStepIndicator(currentStep);
            // The next button is shown again because the last page hid it.
            binding.nextButton.setVisibility(View.VISIBLE);
            refreshSelectedDays(null, false);
        }
        if (isStartStep()) {
            binding.prevButton.setVisibility(View.GONE);
        }
    }

    /**
     * Page index 0 maps to Step1, 1 to Step2, 2 to Step3, and any other index to Step4; only Step2
     * gets the category and goods arguments.
     */
    protected Fragment createStepFragment(int step) {
        Fragment fragment = null;
        switch (step) {
            case 0:
                fragment = CSProNewStudySettingStep1Fragment.newInstance();
                break;
            case 1:
                fragment = CSProNewStudySettingStep2Fragment.newInstance(categoryId, categoryName,
                        secondCategoryId, secondCategoryName, goodsId, goodsName, firstSetting);
                break;
            case 2:
                fragment = CSProNewStudySettingStep3Fragment.newInstance();
                break;
            default:
                fragment = CSProNewStudySettingStep4Fragment.newInstance(firstSetting);
        }
        return fragment;
    }

    /**
     * Besides showing or hiding both buttons, each call sets the upload bean's reset flag to 1, so
     * later saves carry isReset 1 whatever the launch passed.
     */
    public void setStepButtonsVisibility(int visibility) {
        binding.prevButton.setVisibility(visibility);
        binding.nextButton.setVisibility(visibility);
        studySettingUpload.setIsReset(1);
    }

    /**
     * Posts two EventBus events: a plan-changed event and a study-status update that carries this
     * categoryId.
     */
    public void postStudyStatusEvents() {
        EventBus.getDefault().post(BuyGoodsEvent.create(CategoryEventType.ON_CHANGE_CSPRO_PLAN));
        BuyGoodsEvent updateStudyStatusEvent = new BuyGoodsEvent(CategoryEventType.CSPRO_UPDATE_STUDY_STATUS);
        updateStudyStatusEvent.put("categoryId", categoryId);
        EventBus.getDefault().post(updateStudyStatusEvent);
    }

    /**
     * Returns null while no plan list has loaded or when selectedPlanIndex is beyond its end.
     */
    public CSProTeacherPlanDetailBean getSelectedPlan() {
        if (planList != null && planList.size() > selectedPlanIndex) {
            return planList.get(selectedPlanIndex);
        }
        return null;
    }

    public DailyStudySettingV3UploadBean getStudySettingUpload() {
        return studySettingUpload;
    }

    /**
     * Called by pages with their current selection. It returns at once when the current page has
     * no recorded fragment, and otherwise always syncs the next button with the page's
     * isNextEnabled.
     */
    public void refreshSelectedDays(Set<Integer> sets, boolean isStep2) {
        if (getCurrentFragment() == null) return;
        binding.nextButton.setEnabled(getCurrentFragment().isNextEnabled());
        if (sets != null && sets.size() > 0) {
            // Day pages pass zero-based weekday indexes; each is shifted by one and the digits are
            // joined in the set's iteration order, so {0, 2, 4} gives "135".
            if (isStep2) {
                String temp = "";
                Iterator<Integer> it = sets.iterator();
                while (it.hasNext()) {
                    temp += (it.next() + 1);
                }
                studySettingUpload.setDay(temp);

            } else {
                // On a first setting the first element of the set is taken as the plan index and
                // that plan's detail is fetched; the index must lie within planList, since
                // getSelectedPlan returns null otherwise.
                if (firstSetting) {
                    selectedPlanIndex = Integer.parseInt(sets.toArray()[0].toString());
                    CSProTeacherPlanDetailBean planDetail = getSelectedPlan();
                    presenter.getTeacherPlanDetail(goodsId, planDetail.getCategoryId(), planDetail.getProductId(),
                            secondCategoryId, firstSetting, resetType);
                }
            }
        }
    }

    @Nullable
    private CSProNewStudySettingBaseFragment getCurrentFragment() {
        // Looks up the fragment through recorded tags, so it returns null for a page not yet
        // instantiated.
        return (CSProNewStudySettingBaseFragment) stepAdapter.getFragment(binding.viewPager.getCurrentItem());
    }

    @Nullable
    private CSProNewStudySettingBaseFragment getFragmentAt(int position) {
        return (CSProNewStudySettingBaseFragment) stepAdapter.getFragment(position);
    }

    /**
     * Kept apart from selectedPlanIndex; submitPlan reads this plan to decide whether saving is
     * blocked.
     */
    @Override
    public void onSelectedPlanChanged(CSProTeacherPlanDetailBean planDetailBean) {
        selectedPlan = planDetailBean;
    }

    /**
     * Last plan reported through onSelectedPlanChanged; it is null until a page reports one.
     */
    private CSProTeacherPlanDetailBean selectedPlan;

    @Override
    public void onPlanListLoaded(List<CSProTeacherPlanDetailBean> planList) {
        // A null list only shows a toast and leaves any earlier list in place.
        if (planList != null) {
            this.planList = planList;
            CSProNewStudySettingBaseFragment fg = getCurrentFragment();
            if (fg != null) {
                fg.setPlanList(this.planList);
            }
            // For an adjustment the plan whose category equals the launched categoryId is chosen;
            // if none matches, selectedPlanIndex keeps its previous value.
            if (!firstSetting) {
                if (this.planList != null) {
                    int listSize = this.planList.size();
                    for (int i = 0; i < listSize; i++) {
                        CSProTeacherPlanDetailBean planDetailBean = this.planList.get(i);
                        if (planDetailBean.getCategoryId() == categoryId) {
                            selectedPlanIndex = i;
                            break;
                        }
                    }
                    if (fg != null) {
                        fg.setSelectedPlan(getSelectedPlan());
                    }
                    refreshSelectedDays(null, false);
                }
            }

        } else {
            ToastUtils2.show(this, "推荐设置数据为空");
        }
    }

    /**
     * Returns to startStep with both buttons reset. A first setting also clears the page's plan
     * list and reloads it, and the recommended data is always requested again.
     */
    public void resetToStartStep() {
        currentStep = startStep;
        binding.viewPager.setCurrentItem(currentStep);
        updateStepIndicator(currentStep);
        binding.prevButton.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.VISIBLE);
        if (firstSetting) {
            getCurrentFragment().setPlanList(null);
            presenter.getPlanInfoListByGoodsId(goodsId);
            refreshSelectedDays(null, false);
        }
        presenter.getRecommendSetting(categoryId, productId, goodsId);
    }

    @Override
    public void onCutTaskMsg(CSProCutTaskMsg cutTaskMsg) {
        // Types 1 to 4 go to the loading view as tasks to cut or delay; any other type marks
        // loading complete. The loading view answers through the listeners set in showLoading, and
        // a null message is ignored.
        if (cutTaskMsg != null) {
            if (cutTaskMsg.getType() >= 1 && cutTaskMsg.getType() <= 4) {
                binding.loadingView.setLoadTriggerDeleteTask(cutTaskMsg);
            } else {
                binding.loadingView.setLoadComplete();
            }
        }
    }

    /**
     * The dialog's change-study-time action submits the plan again with action type 1; it is
     * queued at priority 2.
     */
    public void showCutTipsDialog(final CSProCutTaskMsg cutTaskMsg) {
        CSProDeleteBaseDialog baseDialog = new CSProDeleteBaseDialog(this);
        CutTipsHolder cutTipsHolder = new CutTipsHolder();
        cutTipsHolder.setCsProCutTaskMsg(cutTaskMsg);
        cutTipsHolder.setSettingPlan(true);
        cutTipsHolder.setChangeStudyTime(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                submitPlanWithType(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 1);
                return null;
            }
        });
        baseDialog.setContentHolder(() -> cutTipsHolder);
        showDialog(2, baseDialog);
    }

    private void showLoadFailed(String tips) {
        onSettingResult(false, tips);
    }

    /**
     * Shows the server message and tip with a single confirm button, which resubmits with action
     * type 2; queued at priority 1.
     */
    private void showDelayTaskDialog(boolean isVolunteerProduct, final CSProCutTaskMsg cutTaskMsg) {
        CSProDeleteBaseDialog baseDialog = new CSProDeleteBaseDialog(this);
        DelayTaskHolder delayTaskHolder = new DelayTaskHolder();
        DelayTaskHolder.DelayTaskButtonStatus delayTaskButtonStatus = new DelayTaskHolder.DelayTaskButtonStatus(
                1, "确认", null, null);
        delayTaskHolder.setBtStatus(delayTaskButtonStatus);
        delayTaskHolder.setMessage(cutTaskMsg.getMessage());
        delayTaskHolder.setTipMsg(cutTaskMsg.getTips());
        delayTaskHolder.setCenterBtClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                submitPlanWithType(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 2);
                return null;
            }
        });
        baseDialog.setContentHolder(() -> delayTaskHolder);
        showDialog(1, baseDialog);
    }

    /**
     * Restores the pager in place of the loading view, then sends types 1 and 2 to the current
     * page and shows the delay dialog for types 3 and 4. Other types do nothing, and a null
     * message counts as a successful save.
     */
    private void handleCutTaskMsg(CSProCutTaskMsg cutTaskMsg) {
        if (cutTaskMsg != null) {
            binding.loadingView.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            if (cutTaskMsg.getType() == 1) {
                dispatchCutTask(cutTaskMsg);
            } else if (cutTaskMsg.getType() == 2) {
                dispatchCutTask(cutTaskMsg);
            } else if (cutTaskMsg.getType() == 3) {
                showDelayTaskDialog(false, cutTaskMsg);
            } else if (cutTaskMsg.getType() == 4) {
                showDelayTaskDialog(false, cutTaskMsg);
            }
        } else {
            onSettingResult(true, null);
        }
    }

    private void dispatchCutTask(final CSProCutTaskMsg cutTaskMsg) {
        CSProNewStudySettingBaseFragment fg = getCurrentFragment();
        if (fg != null) {
            fg.showCutTask(cutTaskMsg);
        }
    }

    /**
     * Saves the shared upload bean through the presenter with type and effect type set to 1,
     * unless the network is down or the reported plan has a positive reason code with text, which
     * is only shown as a toast.
     */
    private void submitPlan(int actionType) {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils2.show(getApplicationContext(), "当前网络不可用");
        } else {
            if (selectedPlan != null && selectedPlan.getReason() > 0 && !TextUtils.isEmpty(selectedPlan.getReasonSting())) {
                ToastUtils2.show(getApplicationContext(), selectedPlan.getReasonSting());
            } else {
                studySettingUpload.setType(1);
                studySettingUpload.setEffectType(1);
                presenter.saveStudySetting(studySettingUpload, goodsId, categoryId, productId, AccountUtils.getPassport(), actionType);

                // Tracking follows the save call; any exception here, such as a day digit above 7
                // indexing past weekdayNames, is only logged and doesn't affect the save.
                try {
                    String planDay = null;
                    // Converts the recommended day digits into weekday names, e.g. "246" becomes
                    // Tuesday, Thursday, Saturday; planDay stays null when there is no common data
                    // or no days.
                    if (commonData != null) {
                        if (!TextUtils.isEmpty(commonData.day)) {
                            planDay = "";
                            String day = commonData.day;
                            int dayLen = day.length();
                            for (int i = 0; i < dayLen; i++) {
                                planDay += weekdayNames[Integer.parseInt(day.substring(i, i + 1))];
                            }
                        }
                    }
                    // 0.5 is used as the recommended daily length when no common data has loaded.
                    float planDailyStudyMins = 0.5f;
                    if (commonData != null) {
                        planDailyStudyMins = commonData.dailyStudyLength;
                    }
                    // The user's chosen days go through the same digit-to-name conversion for
                    // comparison in the tracking event.
                    String day = studySettingUpload.getDay();
                    String selectedPlanDay = null;
                    if (!TextUtils.isEmpty(day)) {
                        selectedPlanDay = "";
                        int dayLen = day.length();
                        for (int i = 0; i < dayLen; i++) {
                            selectedPlanDay += weekdayNames[Integer.parseInt(day.substring(i, i + 1))];
                        }
                    }
                    StudyPlanTracker.trackPlanSetting(this, goodsId, goodsName, secondCategoryId, secondCategoryName,
                        categoryId, categoryName, firstSetting ? "新建计划" : "调整计划",
                        planDay, selectedPlanDay, planDailyStudyMins, studySettingUpload.getDailyStudyLength(), studySettingUpload.isCalendar);
                } catch (Exception e) {
                    EduLog.d(this, e.getMessage());
                }
            }
        }
    }

    /**
     * Delegates to submitPlan; the type argument is not passed on.
     */
    private void submitPlanWithType(int type, int actionType) {
        submitPlan(actionType);
    }

    @Override
    public void onSaveStudySettingFailure(Throwable e) {
        // Logs the error and hands its message to the loading view, whose failure listener leads
        // to onSettingResult(false, ...).
        EduLog.e(this, " CSProStudySettingActivity onSaveStudySettingFailure ", e);
        binding.loadingView.setLoadFailed(e.getMessage());
    }

    /**
     * Final step of a save: the pager replaces the loading view, then success or failure is
     * handled.
     */
    public void onSettingResult(boolean isSuccess, String msg) {
        binding.loadingView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        if (isSuccess) {
            // Success moves from page 2 to the last page, which hides both step buttons.
            goNextStep();
            // Reminders are written only when the user asked for them and calendar permission is
            // already granted; existing events with the same title are deleted first so repeated
            // saves don't duplicate them.
            if (studySettingUpload.isCalendar && PermissionUtil.hasCalendarPermission(this)) {
                String calendarTitle = "云私塾" + secondCategoryName + "今日学习任务提醒";
                // Requires getDay() to be non-null and calendarTime to hold hour and minute
                // separated by a colon, e.g. "20:30".
                String day = studySettingUpload.getDay();
                int len = day.length();
                String[] dailyStudyTime = studySettingUpload.calendarTime.split(":");
                Calendar noticeCal = Calendar.getInstance();
                noticeCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dailyStudyTime[0]));
                noticeCal.set(Calendar.MINUTE, Integer.parseInt(dailyStudyTime[1]));
                noticeCal.set(Calendar.SECOND, 0);
                CalendarReminderUtil.deleteCalendarEvent(this, calendarTitle);
                for (int i = 0; i < len; i++) {
                    int dayOfWeek = LongParser.parseInt(day.substring(i, i + 1));
                    // Moves the reusable calendar to the start of the current week, then forward
                    // by the day digit; with the first day of week Sunday (1) and today a
                    // Wednesday (4), digit 1 gives -4 + 1 + 1 = -2, i.e. Monday. The calendar is
                    // not reset between iterations, so each step starts from the date the previous
                    // one reached.
                    noticeCal.add(Calendar.DAY_OF_MONTH, -noticeCal.get(Calendar.DAY_OF_WEEK) + noticeCal.getFirstDayOfWeek() + dayOfWeek);
                    long starMillis = noticeCal.getTimeInMillis();
                    // Each reminder lasts 30 minutes (30 * 60 * 1000 ms) from the chosen time.
                    long endMillis = starMillis + 30 * 60 * 1000;
                    CalendarReminderUtil.addCalendarEvent(this, calendarTitle, "嗨～你制定的今日学习计划开始啦～",
                            starMillis, endMillis, true, 5);
                }
            }
            // An adjustment closes itself two seconds after success; the null check keeps a second
            // success from posting another finish.
            if (handler == null && !firstSetting) {
                handler = new Handler();
                handler.postDelayed(finishRunnable, 2000);
            }
        } else {
            // On failure the current page shows the message, and the wizard stays on the same
            // step.
            CSProNewStudySettingBaseFragment fg = getCurrentFragment();
            if (fg != null) {
                fg.onSaveFailed(msg);
            }
        }
    }

    /**
     * Remembers this goods id in the stored ignored set and posts the status events; a missing
     * stored set starts a new one.
     */
    private void markCourseSettingDone() {
        binding.loadingView.setLoadComplete();
        Set<String> studyPlans = PrefStore.getInstance().getIgnoredCsproGoodsIds();
        if (studyPlans == null) {
            studyPlans = new HashSet<>();
        }
        // The id is stored as a string, and adding an id already present changes nothing.
        studyPlans.add(goodsId + "");
        PrefStore.getInstance().saveIgnoredCsproGoodsIds(studyPlans);
        postStudyStatusEvents();
    }

    @Override
    public void onSaved(long taskId) {
        // The save call returned, so the loading view is told to complete and the goods is
        // recorded as set up; the task id is not used.
        markCourseSettingDone();
    }

    @Override
    public void onRecommendPlanFail(Throwable e) {
        EduLog.e(this, "onGetRecommendPlanSettingFail: ", e);
    }

    @Override
    public void onPlanInfoFail(Throwable e) {
        EduLog.e(this, "onGetPlanInfoListByGoodsIdFail: ", e);
    }

    @Override
    public void onCommonDataLoaded(CommonRes.CommonDataBean commonData) {
        if (commonData != null) {
            this.commonData = commonData;
            // A positive daily length has no effect here.
            if (commonData.dailyStudyLength > 0) {
                if (TextUtils.isEmpty(commonData.day)) {
                } else {
                }
            }
            // Pages 1 and 2 may not be instantiated yet. With no recorded tag, getFragmentAt
            // returns null and that page gets the data in instantiateItem instead.
            CSProNewStudySettingBaseFragment page1 = getFragmentAt(1);
            if (page1 != null) {
                page1.setCommonData(commonData);
            }
            CSProNewStudySettingBaseFragment page2 = getFragmentAt(2);
            if (page2 != null) {
                page2.setCommonData(commonData);
            }
        } else {
            ToastUtils2.show(this, "科目数据为空");
        }
    }

    /**
     * Pager for the wizard pages that records each page's fragment tag at instantiation, so the
     * activity can reach live fragments by position.
     */
    public class StepPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        /**
         * Position to FragmentManager tag, filled in instantiateItem and read by getFragment.
         */
        private SparseArray<String> fragmentTags;

        public StepPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
            fragmentTags = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return stepCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Called by the base adapter only when no fragment for this position exists yet in the
            // manager.
            return createStepFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base call may return a fragment restored by the FragmentManager rather than a
            // new one, so tags and common data are applied on every instantiation.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                fragmentTags.put(position, ((Fragment) item).getTag());// 保存每个页面Tag
            }
            // Pages created after common data arrived get it here, since onCommonDataLoaded could
            // only reach pages already recorded.
            if (commonData != null && item instanceof CSProNewStudySettingBaseFragment) {
                ((CSProNewStudySettingBaseFragment) item).setCommonData(commonData);
            }
            return item;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the step indicator shows progress instead.
            return "";
        }

        @Nullable
        public Fragment getFragment(int position) {
            // Returns null for positions never instantiated; otherwise it looks the tag up in the
            // activity's support FragmentManager.
            String tag = fragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    /**
     * 显示弹框
     */
    private void showDialog(int priority, @NonNull Dialog dialog) {
        // The queue is created on first use and cleared in onDestroy.
        if (dialogQueue == null) {
            dialogQueue = new DialogQueue(2);
        }
        dialogQueue.addDialog(priority, dialog, true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // With useLoadingDialog returning true, the in-page loading view is used instead of the
        // base loading dialog, and it routes outcomes: completion to onSettingResult(true),
        // cut-task messages to handleCutTaskMsg, failure tips to onSettingResult(false).
        if (useLoadingDialog()) {
            loadCompletionListener = new CSProScheduleLoadingDialog.OnLoadCompletionListener() {

                @Override
                public void onComplete() {
                    onSettingResult(true, null);
                }

                @Override
                public void onTriggerDeleteTask(CSProCutTaskMsg cutTaskMsg) {
                    handleCutTaskMsg(cutTaskMsg);
                }
            };
            loadFailedListener = tips -> showLoadFailed(tips);
            binding.loadingView.setOnLoadCompletionListener(loadCompletionListener);
            binding.loadingView.setOnLoadFailedListener(loadFailedListener);
            binding.loadingView.show();
            binding.loadingView.setVisibility(View.VISIBLE);
            // Hides the pager and both buttons while saving; the buttons call also sets the upload
            // bean's isReset to 1.
            binding.viewPager.setVisibility(View.GONE);
            setStepButtonsVisibility(View.GONE);

        } else {
            super.showLoading();
        }
    }

    /**
     * Posted by onSettingResult to close an adjusted plan after success; it finishes only when
     * isActive() returns true, and onDestroy removes it.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActive()) {
                finish();
            }
        }
    };
}
