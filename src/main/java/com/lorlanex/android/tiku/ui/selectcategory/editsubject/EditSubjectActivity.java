/*
 * Lets the user choose which question boxes of one second-level category to study, and stores that
 * choice. onCreate reads the category id, name and jump-to-home flag from the intent, attaches
 * four presenters, and requests the boxes for the categories CategoryManager returns for that id.
 * The loaded list is filtered, cached in QuestionBoxCache and split into already selected and
 * remaining boxes for the adapter. Tapping the right title view stores the selection in SpStorage
 * and, if the category differs from the last one, saves it on the server before onSaveSuccess.
 * onSaveSuccess updates sync state and posts EventBus events, then either requests a WeChat sale
 * page or asks for entrance assessments, whose callbacks decide how the activity finishes.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.velrono.data.DataManager;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataconverter.CategoryConverter;
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts;
import com.lorlanex.android.tiku.presenter.MaterialListPresenter;
import com.lorlanex.android.tiku.push.PushManager;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.QuestionBoxCache;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity;
import com.lorlanex.android.tiku.ui.testprediction.presenter.CategoryBoxListContract;
import com.lorlanex.android.tiku.ui.testprediction.presenter.CategoryBoxListPresenter;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.LoginResponseHandlerImpl;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.wechatsale.presenter.WechatSaleView;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import account.AccountManager;
import account.AccountNavigation;
import assessment.presenter.EntranceAssessmentContract;
import assessment.presenter.EntranceAssessmentPresenter;
import event.BuyGoodsEvent;
import event.CategoryEventType;
import event.HomeworkEvent;
import app.router.RouteNavigator;

/**
 * 描述: 修改科目页面
 */
public class EditSubjectActivity extends AppBaseActivity implements View.OnClickListener, EntranceAssessmentContract.View2, TikuPresenterContracts.MaterialView, WechatSaleView, CategoryBoxListContract.View {

    /**
     * Request code passed by startForResult, so the caller receives the RESULT_OK set in
     * finishEdit under code 0.
     */
    public static final int REQUEST_CODE_DEFAULT = 0;

    /**
     * onActivityResult runs finishAfterSave with the stored selection only for a result carrying
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT_SUBJECT = 941;

    private RecyclerView recyclerView;

    private EditSubjectRecycleAdapter adapter;

    /**
     * Int cast of the long intent extra; it keys the stored selection, the server save, the WeChat
     * sale request and the push topic.
     */
    private int secondCategoryId;
    private String secondCategoryName;
    private CryErrorPage errorPage;
    /**
     * Read from the intent with a default of true, so the first start overload, which does not put
     * this extra, always leads home after saving.
     */
    private boolean jumpToHome;
    /**
     * Entrance assessment presenter; finishAfterSave calls it, and it answers through
     * onCategoryIdsLoaded or onCategoryIdsFailed.
     */
    EntranceAssessmentContract.Presenter presenter;
    CategoryBoxListPresenter categoryBoxListPresenter;
    WechatSalePresenter wechatSalePresenter;
    /**
     * Only used by notifyPageStatus when an item is clicked; the materials it may report go to the
     * empty showMaterials.
     */
    private TikuPresenterContracts.PageStatusView<TikuPresenterContracts.MaterialView> materialPresenter;

    /**
     * 当前分类下的全部题库
     */
    private List<QuestionBox> questionBoxes = new ArrayList<>();

    /**
     * Opens the chat recommend route in a new task with the sale data as JSON; unlike the other
     * endings of the save flow, this page is not finished here.
     */
    private void openChatRecommend(Context context, String consultTeacherJsonString, String belongPage) {
        RouteNavigator.build("/addChatRecommendAct")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("extra_consult_teacher_json", consultTeacherJsonString)
                .withString("extra_belongPage", belongPage)
                .withBoolean("extra_isShowJump", true)
                .withString("extra_title", "领取注安高频考点及配套习题")
                .navigation(context);
    }

    /**
     * A null or empty id list shows the error page and sends no request, so the list stays hidden.
     */
    private void loadCategoryBoxes(List<Categories> categoriesList) {
        List<Long> categoryIds = CategoryConverter.toCategoryIds(categoriesList);
        if (categoryIds == null || categoryIds.isEmpty()) {
            showErrorPage("没有查找到相关科目QAQ");
            return;
        }
        requestCategoryBoxes(categoriesList, categoryIds);
    }

    /**
     * The presenter answers through onGetCategoryBoxListSuccess or onGetCategoryBoxListFailed.
     */
    private void requestCategoryBoxes(List<Categories> categoriesList, List<Long> categoryIds) {
        categoryBoxListPresenter.getCategoryBoxList(categoryIds);
    }

    /**
     * Joins box ids with commas and no trailing comma: ids 5, 8 and 13 give "5,8,13", and an empty
     * list stores "".
     */
    private void saveCategoryIds(List<QuestionBox> mSelectedData) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSelectedData.size(); i++) {
            sb.append(mSelectedData.get(i).getId());
            if (i < mSelectedData.size() - 1) {
                sb.append(",");
            }
        }
        SpStorage.getInstance().setQuestionBoxIds(getApplicationContext(), sb.toString());
    }

    /**
     * Box ids that filterExceptCategories removes, but only for boxes whose second category is
     * 7484.
     */
    private static final int[] EXCEPT_CATEGORY_IDS = {9582, 9583, 9584};

    /**
     * Saves only the second category id on the server; the boxes are not sent and are just handed
     * on to onSaveResult for the local steps.
     */
    @SuppressLint("CheckResult")
    private void saveUserCategories(List<QuestionBox> questionBoxes) {
        // The request runs on the io scheduler while results and errors are observed on the main
        // thread, where they dismiss the loading indicator and touch views.
        ApiFactory.getInstance().getTikuApi()
                .saveUserCategory(UserHelper.getUserPassport(this), secondCategoryId, Manifest.getAppId(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSaveStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRes -> onSaveResult(questionBoxes, baseRes),
                        throwable -> onSaveError(throwable));
    }

    /**
     * Leaves out the jump-to-home extra, so onCreate sets jumpToHome to true; needFinish closes
     * the calling activity after the launch.
     */
    public static void start(Activity activity, long categoryId, String typeName, boolean needFinish) {
        Intent intent = new Intent(activity, EditSubjectActivity.class);
        intent.putExtra("extra_second_category", categoryId);
        intent.putExtra("extra_second_category_name", typeName);
        activity.startActivity(intent);
        if (needFinish) {
            activity.finish();
        }
    }

    /** As start, with where to go after saving (home when jumpToHome). */
    public static void start(Activity activity, long categoryId, String typeName, boolean needFinish, boolean jumpToHome) {
        Intent intent = new Intent(activity, EditSubjectActivity.class);
        intent.putExtra("extra_second_category", categoryId);
        intent.putExtra("extra_second_category_name", typeName);
        intent.putExtra("extra_is_jump_to_home", jumpToHome);
        activity.startActivity(intent);
        if (needFinish) {
            activity.finish();
        }
    }

    /**
     * Same extras as the second start overload, but launched for a result under
     * REQUEST_CODE_DEFAULT.
     */
    public static void startForResult(Activity activity, long categoryId, String typeName, boolean needFinish, boolean jumpToHome) {
        Intent intent = new Intent(activity, EditSubjectActivity.class);
        intent.putExtra("extra_second_category", categoryId);
        intent.putExtra("extra_second_category_name", typeName);
        intent.putExtra("extra_is_jump_to_home", jumpToHome);
        activity.startActivityForResult(intent, REQUEST_CODE_DEFAULT);
        if (needFinish) {
            activity.finish();
        }
    }

    /**
     * Asks which of the saved boxes' categories have an entrance assessment; the answer arrives in
     * onCategoryIdsLoaded or onCategoryIdsFailed.
     */
    private void finishAfterSave(List<QuestionBox> questionBoxes) {
        // Builds a comma list with no leading comma: category ids 10, 10 and 12 give "10,10,12",
        // so duplicates are kept.
        StringBuilder categoryIds = new StringBuilder();
        for (QuestionBox questionBox : questionBoxes) {
            categoryIds.append(categoryIds.length() == 0 ? "" : ",").append(questionBox.getCategory_id());
        }
        presenter.getEntranceAssessment(UserHelper.getAuthorization(), categoryIds.toString());
    }

    /**
     * Changes the given list in place and returns that same list: a box with id 9583 is dropped
     * only if its second category is 7484, and kept under any other second category.
     */
    private List<QuestionBox> filterExceptCategories(List<QuestionBox> src) {
        // 过滤二级分类7484下的指定题库
        String exceptPoolStrings = Arrays.toString(EXCEPT_CATEGORY_IDS);
        LogUtils.d(this, String.format("except pool:" + exceptPoolStrings + ", original size=%d", src.size()));
        // Removal goes through the iterator so the list can shrink while it is being walked.
        for (ListIterator<QuestionBox> it = src.listIterator(); it.hasNext(); ) {
            QuestionBox child = it.next();
            for (int i = 0; i < EXCEPT_CATEGORY_IDS.length; i++) {
                if (child.getSecond_category().intValue() == 7484 && EXCEPT_CATEGORY_IDS[i] == child.getId().intValue()) {
                    it.remove();
                }
            }
        }
        LogUtils.d(this, String.format(Locale.CHINESE, "after filter size=%d", src.size()));
        return src;
    }

    /**
     * Stores the new current category, resets category state, saves the box ids and the sync time,
     * then starts a background sync before telling listeners that the category changed.
     */
    private void onSaveSuccess(List<QuestionBox> questionBoxes) {
        SpStorage.getInstance().setCurrentCategoryId(getApplicationContext(), String.valueOf(secondCategoryId));
        SpStorage.resetCategoryState();
        saveCategoryIds(questionBoxes);
        SpStorage.getInstance().setLastSyncTime(System.currentTimeMillis());
        MyIntentService.startSync(getApplicationContext());

        // 通知分类已切换
        EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_SWITCH_CATEGORY));
        EventBus.getDefault().post(new BuyGoodsEvent(CategoryEventType.ON_CHANGE_SECOND_CATEGORY_ID));

        String appId = Manifest.getAppId(getApplicationContext());
        // The sale page is considered only right after a login-register, if it has not been shown
        // since, and for one of the two app ids.
        if (LoginResponseHandlerImpl.isLoginRegister() && !TikuPrefs.INSTANCE.hasWechatSaleShownAfterRegister(this) &&
                (TextUtils.equals(appId, "tk_zhuceanquan") || TextUtils.equals(appId, "tikuapp"))) {
            // Within that case only categories 7344 and 8885 request a sale page; all other paths
            // go straight to finishAfterSave.
            if (secondCategoryId == 7344 || secondCategoryId == 8885) {
                requestWechatSale(secondCategoryId);
            } else {
                finishAfterSave(questionBoxes);
            }
        } else {
            finishAfterSave(questionBoxes);
        }
    }

    /**
     * Loads the categories CategoryManager holds for the second category id, with argument 3, and
     * starts the box request.
     */
    private void initData() {
        loadCategoryBoxes(CategoryManager.getInstance().getCategories(String.valueOf(secondCategoryId), 3));
    }

    /**
     * Does nothing until materialPresenter exists; passes the account's user id as a string with
     * the clicked box's category.
     */
    private void notifyPageStatus(int currentCategoryId) {
        if (materialPresenter != null) {
            materialPresenter.showPageStatus(String.valueOf(AccountManager.getInstance().getUserId()), currentCategoryId);
        }
    }

    /**
     * Swaps the list for the error page, so a later successful load does not show the list again
     * by itself.
     */
    private void showErrorPage(String errorDesc) {
        recyclerView.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
        errorPage.setErrorDest(errorDesc);
    }

    /**
     * App id "tikuapp" sends source type 2 and path "11", any other app sends 3 and "12"; the path
     * string is passed twice.
     */
    private void requestWechatSale(int categoryId) {
        int sourceType;
        String pathString;
        if (TextUtils.equals(Manifest.getAppId(this), "tikuapp")) {
            sourceType = 2;
            pathString = "11";
        } else {
            sourceType = 3;
            pathString = "12";
        }
        wechatSalePresenter.getWechatSale(UserHelper.getAuthorization(), categoryId, 4, pathString,
                2, sourceType, pathString, 0L);
    }

    /**
     * Splits the loaded boxes into those in the stored selection and the rest. Example: loaded ids
     * 1, 2, 3 and stored ids 2, 4 give selected [2] (4 is dropped because it was not loaded) and
     * remaining [1, 3].
     */
    private void refreshAdapter() {
        List<QuestionBox> selectedList = SpStorage.getInstance()
                .getSelectedQuestionBoxes(getApplicationContext(), secondCategoryId);
        List<QuestionBox> userPurchBoxes = null;
        List<QuestionBox> allBoxes = null;
        // With nothing stored, the selected list handed to the adapter is null and every loaded
        // box is shown as remaining.
        if (selectedList == null || selectedList.isEmpty()) {
            allBoxes = questionBoxes;
        } else {
            userPurchBoxes = new ArrayList<>();
            for (QuestionBox selected : selectedList) {
                boolean has = false;
                for (QuestionBox question : questionBoxes) {
                    if (selected.getId().longValue() == question.getId().longValue()) {
                        has = true;
                        break;
                    }
                }
                if (has) {
                    // The stored QuestionBox object is added, not the loaded one with the same id.
                    userPurchBoxes.add(selected);
                }
            }

            if (userPurchBoxes.size() > 0) {
                allBoxes = new ArrayList<>();
                for (QuestionBox all : questionBoxes) {
                    boolean has = false;
                    for (QuestionBox buy : userPurchBoxes) {
                        if (all.getId().longValue() == buy.getId().longValue()) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        allBoxes.add(all);
                    }
                }
            } else {
                allBoxes = questionBoxes;
            }
        }
        adapter.setData(userPurchBoxes, allBoxes);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs when the save request is subscribed; onSaveResult and onSaveError dismiss the indicator
     * again.
     */
    private void onSaveStart(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * RESULT_OK is set before finishing on both paths; with jumpToHome the home screen is started
     * first.
     */
    private void finishEdit() {
        setResult(RESULT_OK);
        if (jumpToHome) {
            AccountNavigation.startHome(EditSubjectActivity.this, false);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Loading is dismissed first on both outcomes; on success the push topic built from the
     * category id is subscribed after onSaveSuccess, and on failure the server message is shown
     * and the page stays open.
     */
    private void onSaveResult(List<QuestionBox> questionBoxes, BaseRes baseRes) throws Exception {
        dismissLoading();
        if (baseRes.isSuccessful()) {
            onSaveSuccess(questionBoxes);
            PushManager.subscribe(getApplicationContext(), getString(R.string.push_subscribe_examid_string, String.valueOf(secondCategoryId)));
        } else {
            ToastUtils.showShort(getApplicationContext(), baseRes.getMessage());
            LogUtils.e(EditSubjectActivity.this, "saveUserExam error: " + baseRes.getMessage());
        }
    }

    /**
     * A network or other error only shows a toast and leaves the page open, so the user can tap
     * save again.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        LogUtils.e(this, "saveUserExam error: ", throwable);
        ToastUtils.showShort(getApplicationContext(), "保存考试科目失败");
        dismissLoading();
    }

    /**
     * The returned ids are not inspected: any successful answer, even an empty list, opens the
     * assessment selection with the jump-to-home flag and finishes this page.
     */
    @Override
    public void onCategoryIdsLoaded(@NotNull List<Long> categoryIds) {
        EntranceAssessmentSelectActivity.startWithCategoryAndFlag(this, 0, jumpToHome);
        finish();
    }

    /**
     * Errors reported through this callback leave the page unchanged.
     */
    @Override
    public void onError(@NotNull Throwable error) {

    }

    @Override
    public void showMaterials(@Nullable List<? extends Materiale> materiales) {

    }

    /**
     * A failed assessment lookup still ends the edit normally, with RESULT_OK.
     */
    @Override
    public void onCategoryIdsFailed(@NonNull Throwable throwable) {
        finishEdit();
    }

    @Override
    protected void onInitScreenOrientation() {
        // 忽略
    }

    @Override
    protected boolean onHandleClipBoard() {
        // 忽略
        return false;
    }

    @Override
    protected void onHandleConfigurationChanged(Configuration newConfig) {
        // 忽略
    }

    /**
     * Lets this page continue the save flow when it gets back a result sent under
     * REQUEST_CODE_EDIT_SUBJECT.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_SUBJECT && resultCode == Activity.RESULT_OK) {
            finishAfterSave(SpStorage.getInstance().getSelectedQuestionBoxes(this, secondCategoryId));
        }
    }

    /**
     * The right title view saves the selection; the left one closes the page without saving.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_title_view) {
            if (adapter != null) {
                // 修改科目
                List<QuestionBox> data = adapter.getSelectedData();
                // At least one box must be chosen; an empty selection only shows a toast.
                if (data == null || data.isEmpty()) {
                    ToastUtils.showShort(getApplicationContext(), "至少选择一个考试科目!");
                    return;
                }
                // Read before the new selection is written, and compared at the end to decide
                // whether the server must be told.
                String lastCategoryId = SpStorage.getInstance().getLastCategoryId(getApplicationContext());
                // 记录本地选择的题库
                SpStorage.getInstance().setSelectedQuestionBoxes(getApplicationContext(), secondCategoryId, data);
                SpStorage.getInstance().setSecondCategoryId(getApplicationContext(), String.valueOf(secondCategoryId));
                SpStorage.getInstance().setSecondCategoryName(getApplicationContext(), secondCategoryName);
                // 当前选中的题库ID
                String selectSecondCategoryId = SpStorage.getInstance().getSelectedBoxId(getApplicationContext());
                // An empty stored id becomes "0" so Long.valueOf can parse it; a box whose id is 0
                // would then count as selected.
                if (TextUtils.isEmpty(selectSecondCategoryId)) {
                    selectSecondCategoryId = "0";
                }
                boolean hasSelectSecondCategory = false;
                for (QuestionBox questionBox : data) {
                    if (questionBox.getId().longValue() == Long.valueOf(selectSecondCategoryId).longValue()) {
                        hasSelectSecondCategory = true;
                    }
                }

                // If the currently selected box is not in the new selection, the first chosen box
                // and its category id take its place.
                if (!hasSelectSecondCategory) {
                    SpStorage.getInstance().setSelectedBoxId(getApplicationContext(), String.valueOf(data.get(0).getId()));
                    SpStorage.getInstance().setSelectedBoxCategoryId(getApplicationContext(), data.get(0).getCategory_id() + "");
                }
                // Only a change of category goes to the server; the same category skips the
                // request, the loading indicator and the push subscription.
                if (!lastCategoryId.equals(String.valueOf(secondCategoryId))) {
                    saveUserCategories(data);
                } else {
                    onSaveSuccess(data);
                }
            }
        } else if (view.getId() == R.id.left_title_view) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_subject);
        recyclerView = findViewById(R.id.edit_subject_parent_recycler_view);
        errorPage = findViewById(R.id.edit_subject_error_page);
        View leftTitleView = findViewById(R.id.left_title_view);
        leftTitleView.setOnClickListener(this);
        findViewById(R.id.right_title_view).setOnClickListener(this);
        // The back control is hidden when SpStorage says so, so the user cannot leave without
        // saving.
        if (SpStorage.shouldHideBack()) {
            leftTitleView.setVisibility(View.GONE);
        }
        secondCategoryName = getIntent().getStringExtra("extra_second_category_name");
        // A missing extra yields category id 0.
        secondCategoryId = (int) getIntent().getLongExtra("extra_second_category", 0);
        jumpToHome = getIntent().getBooleanExtra("extra_is_jump_to_home", true);
        presenter = new EntranceAssessmentPresenter(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        materialPresenter = new MaterialListPresenter<>(ApiFactory.getInstance().getJApi());
        materialPresenter.onAttach(this);
        wechatSalePresenter = new WechatSalePresenter(DataManager.getInstance().getWechatSaleApi());
        wechatSalePresenter.onAttach(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Each item gets a 10 dp top and 15 dp side margins; only the last item also gets a 10 dp
        // bottom margin, so a 3-item list has bottom gaps 0, 0 and 10 dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DensityUtils.dpToPx(10.0F);
                outRect.left = outRect.right = DensityUtils.dpToPx(15.0F);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dpToPx(10.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        adapter = new EditSubjectRecycleAdapter(this, secondCategoryName);
        recyclerView.setAdapter(adapter);
        // Clicking an item reports its category to materialPresenter through notifyPageStatus.
        adapter.setOnItemClickListener(new EditSubjectRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(QuestionBox questionBox) {
                notifyPageStatus(questionBox.getCategory_id().intValue());
            }
        });

        categoryBoxListPresenter = new CategoryBoxListPresenter<>(ApiFactory.getInstance().getTikuApi());
        categoryBoxListPresenter.onAttach(this);
        initData();
    }


    /**
     * Detaches all four presenters; the null checks cover any that were never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        if (materialPresenter != null) {
            materialPresenter.onDetach();
        }
        if (categoryBoxListPresenter != null) {
            categoryBoxListPresenter.onDetach();
        }
        if (wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }
    }

    /**
     * Shows the same message as an empty category id list.
     */
    @Override
    public void onGetCategoryBoxListFailed(Throwable throwable) {
        showErrorPage("没有查找到相关科目QAQ");
    }

    /**
     * The filtered list replaces questionBoxes and is cached before the adapter is split and
     * refreshed.
     */
    @Override
    public void onGetCategoryBoxListSuccess(List<QuestionBox> list) {
        questionBoxes = filterExceptCategories(list);
        QuestionBoxCache.getInstance().setQuestionBoxes(questionBoxes);
        refreshAdapter();
    }

    /**
     * A failed sale request continues the save flow with the selection stored in onClick.
     */
    @Override
    public void onGetWechatSaleFailed(boolean isFromCache, Throwable throwable) {
        Logger.e(this, "onGetWechatSaleFailed: ", throwable);
        finishAfterSave(SpStorage.getInstance().getSelectedQuestionBoxes(this, secondCategoryId));
    }


    /**
     * Marks the sale page as shown so it is not requested again after this registration, then
     * opens it; null data continues the save flow instead.
     */
    @Override
    public void onGetWechatSaleSuccess(boolean isFromCache, ISaleBean data) {
        if (data != null) {
            TikuPrefs.INSTANCE.setWechatSaleShownAfterRegister(this, true);
            openChatRecommend(this, data.getJsonString(), "编辑科目页");
        } else {
            finishAfterSave(SpStorage.getInstance().getSelectedQuestionBoxes(this, secondCategoryId));
        }
    }
}
