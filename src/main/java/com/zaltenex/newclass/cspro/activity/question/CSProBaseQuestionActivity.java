package com.zaltenex.newclass.cspro.activity.question;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import account.AccountManager;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.cspro.entity.CSProSimpleResource;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.v2.widgets.CSProV7HomeworkMenuWindow;
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionRecord;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;
import com.zaltenex.newclass.studycenter.homework.headerview.QuestionHeaderViewHandler;
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment;
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow;
import com.zaltenex.newclass.studycenter.homework.subjective.PaperReviewStatusContract;
import com.zaltenex.newclass.studycenter.homework.subjective.PaperReviewStatusPresenter;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.theme.FontSizeManager;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.service.assistant.AssistantParams;
import com.lorlanex.android.studycenter.response.PaperReportReadOverStatusData;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import event.BuyGoodsEvent;
import event.CategoryEventType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the CSPro answer screens (homework, diagnostic test, assessment): reads the launch
 * params, pages through the questions, keeps the unfinished answers as a local record, and hands
 * the answers to the subclass to submit. Analysis mode (openType 2) and the report mode after a
 * submit (openType 5) show each question with its answer and analysis.
 */
public abstract class CSProBaseQuestionActivity extends BaseQuestionActivity
        implements HomeworkGetContract.View, PaperReviewStatusContract.View,
        CSProV7QuestionViewFragment.QuestionFragmentCallBack {

    protected int knowledgeId;
    protected String knowledgeName;
    protected long intentPathId;
    protected int pathSource;
    protected int courseId;
    protected int lessonId;
    protected int paperId;
    protected String planDate;
    protected long chapterId = -1;
    protected long resourceId;
    /** The done source the launcher gave; 0 leaves it to the screen's source type. */
    protected int passDoneSource;
    /** Submit values that no launcher of these screens gives: they stay unset. */
    protected long resetType;
    protected Integer binding;
    protected long examPointId;

    protected String secondCategoryName;
    /** All the questions while only some show (the wrong ones' analysis); null otherwise. */
    protected ArrayList<QuestionInfo> originalHomeworkList;
    /** Whether the report was shown since the screen opened (leaving the analysis returns to it). */
    protected boolean isHasEverShowReport;
    /** Knowledge points of the paper's answers, from the server's feedback. */
    protected List<CSProAssistKitFeedbackBean> knowledgeList;
    private PaperReviewStatusPresenter<PaperReviewStatusContract.View> reviewStatusPresenter;
    private final BroadcastReceiver questionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceiver(context, intent);
        }
    };
    /** The pre-class exercise screen (questions met before a lesson's video). */
    protected boolean isPreHomework;
    /** Whether the analysis also shows the user's answers; off when only the original questions are back. */
    protected boolean isOpenTypeAnalyzeWithAnswer = true;
    /** Questions answered wrong on this screen (ids), kept up to date as answers are confirmed. */
    protected ArrayList<Long> errorQuestionIds = new ArrayList<>();
    /** Knowledge points the last submit fed back; shown with the analysis. */
    protected List<CSProAssistKitFeedbackBean> feedbackList;
    /** The answer card of the screens that show one as a pop-up. */
    protected HomeworkCardWindow homeworkCardWindow;
    /** How the answer card marks the questions: answered while answering, right and wrong in analysis. */
    protected int answerCardMode = HomeworkCardWindow.MODE_ANSWER;
    /** A pick on the answer card opens that question. */
    protected HomeworkCardWindow.OnHomeworkSelectListener onHomeworkSelectListener = new HomeworkCardWindow.OnHomeworkSelectListener() {
        @Override
        public void onHomeworkSelect(int position) {
            onHandleAnswerCardItemClick(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(questionReceiver,
                new IntentFilter("action_case_show_weike_paper_analyse"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(questionReceiver);
        if (reviewStatusPresenter != null) {
            reviewStatusPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        onFinishActivity();
        super.finish();
    }

    /** Runs as the screen finishes, whichever way it is left. */
    protected void onFinishActivity() {
    }

    @Override
    public void onBackPressed() {
        handleBackEvent();
    }

    /** The back key: leaves the screen the way its close button does. */
    protected void handleBackEvent() {
        onCloseActivity();
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mSecondCategoryId = getIntent().getIntExtra("second_category_id", 0);
        secondCategoryName = getIntent().getStringExtra("second_category_name");
        knowledgeId = (int) readNumberExtra("knowledgeId", 0);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        intentPathId = getIntent().getLongExtra("intent_path_id", 0);
        pathSource = getIntent().getIntExtra("path_source", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        planDate = getIntent().getStringExtra("plan_date");
        chapterId = getIntent().getLongExtra("intent_chapter_id", chapterId);
        resourceId = getIntent().getLongExtra("intent_resource_id", 0);
        // The openers hand the homework's resource over as "parent_resource".
        Object parentResource = getIntent().getSerializableExtra("parent_resource");
        if (resourceId == 0 && parentResource instanceof CSProSimpleResource) {
            resourceId = ((CSProSimpleResource) parentResource).resourceId;
        }
        passDoneSource = getIntent().getIntExtra("extra_doneSource", 0);
    }

    /** Finds the views (the header is made first); the root is pushed down where the screen asks. */
    @Override
    protected void initViews() {
        super.initViews();
        if (needToAdjustMarginTopInit()) {
            setRootViewMarginTopForQuestionType();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        setClickListener(R.id.question_tv_left);
        setClickListener(R.id.question_btn_previous);
        setClickListener(R.id.question_btn_next);
        setClickListener(R.id.btn_submit);
        setClickListener(R.id.bottom_button);
        setClickListener(R.id.menu_view);
        setClickListener(R.id.iv_more);
        setClickListener(R.id.submit_answer_view);
        setClickListener(R.id.tv_submit);
        setClickListener(R.id.answer_card_tv_share);
    }

    private void setClickListener(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /** The screen's layout; the shared question layout unless a screen brings its own. */
    protected int getContentLayoutResourceId() {
        return R.layout.homework_layout;
    }

    protected String getContinueExitTips() {
        return "上次练习未完成，是否继续？";
    }

    /** Whether unfinished answers are kept as a local record when the screen is left. */
    protected boolean isSaveQuestionRecordWhenExit() {
        return true;
    }

    /** Analysis and report modes load from the server; answering resumes a saved record first. */
    protected void loadQuestionData() {
        if (isOpenTypeAnalyzeOrReport() || !isSaveQuestionRecordWhenExit()) {
            getQuestionDataFromServer();
        } else {
            getLastQuestionRecord();
        }
    }

    protected boolean isQuestionIdsEmpty() {
        return questionIds == null || questionIds.isEmpty();
    }

    /** The forgetting-consolidation review (source 2018), whose questions come by review id. */
    protected boolean isConsolidateReviewSource() {
        return sourceType == 2018;
    }

    /** The object a practice submit is counted on when its source names none: the knowledge point. */
    @Nullable
    protected Integer getDefaultObjId() {
        return knowledgeId > 0 ? knowledgeId : null;
    }

    protected boolean isOpenTypeAnswerQuestion() {
        return openType == 1;
    }

    protected boolean isOpenTypeAnalyzeOrReport() {
        return isOpenTypeAnalyze() || isOpenTypeReport();
    }

    // ---- questions ----

    @Override
    protected boolean isShowAnalyzeWhenLoaded() {
        return isOpenTypeAnalyzeOrReport();
    }

    @Override
    public void onGetHomeworkFailed(Throwable throwable) {
        Logger.e(this, "onGetHomeworkFailed", throwable);
        showFailedView();
    }

    /** Whether the root view is pushed down for the status bar when the screen opens. */
    protected boolean needToAdjustMarginTopInit() {
        return false;
    }

    /** The root view's top margin while questions show. */
    protected void setRootViewMarginTopForQuestionType() {
        setRootViewMarginTop(0);
    }

    protected void setRootViewMarginTop(int marginTop) {
        if (mRootView != null && mRootView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();
            params.topMargin = marginTop;
            mRootView.setLayoutParams(params);
        }
    }

    /** Whether the header shows the current question's number. */
    protected boolean neeToShowQuestionIndex() {
        return false;
    }

    /** The answer card: one cell a question, a pick opens that question. */
    protected void handleHomeworkCardClick() {
        homeworkCardWindow = new HomeworkCardWindow(this, false);
        homeworkCardWindow.setOnHomeworkSelectListener(onHomeworkSelectListener);
        homeworkCardWindow.setHorizontalData(homeworkList);
        homeworkCardWindow.setShowMode(answerCardMode);
        homeworkCardWindow.showRight();
    }

    /** Hands in every answer given so far. */
    protected void submitAnswerAll() {
        submitAnswer();
    }

    /** Collects the current question, or cancels its collection; the server answers the new state. */
    protected void handleCollectionButtonClick() {
        final QuestionInfo questionInfo = getCurrentQuestionInfo();
        if (questionInfo == null) {
            return;
        }
        mCompositeSubscription.add(DataManager.getInstance().getCSProService()
                .collectQuestion(AccountManager.getInstance().getSessionId(), sourceType,
                        paperId > 0 ? paperId : (int) resourceId, questionInfo.getQuestionId(),
                        questionInfo.questionIndex, questionInfo.qType, null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void accept(SCBaseResponseRes<Boolean> res) {
                        questionInfo.isCollection = Boolean.TRUE.equals(res.data);
                        if (questionHeaderViewHandler != null) {
                            questionHeaderViewHandler.refreshCollectQuestionViewStatus();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e(CSProBaseQuestionActivity.this, "collect question", throwable);
                        ToastUtils2.showToast(CSProBaseQuestionActivity.this, "收藏失败，请重试");
                    }
                }));
    }

    /** The question text size: a choice of four, kept for every question screen. */
    protected void handelSettingClick() {
        final int[] sizes = {14, 16, 18, 20};
        String[] names = {"小", "标准", "大", "特大"};
        int checked = 1;
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i] == FontSizeManager.getInstance().getFontSize()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("字号")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FontSizeManager.getInstance().setFontSize(CSProBaseQuestionActivity.this, sizes[which]);
                        dialog.dismiss();
                        refreshQuestionViews();
                    }
                }).show();
    }

    /** A question-screen broadcast; true when the screen handled it. */
    protected boolean onBroadcastReceiver(Context context, Intent intent) {
        return false;
    }

    /** Lays the screen out for its open type once its views are made. */
    protected void handleInitLayout() {
    }

    /** Shows the assistant entry where this screen offers it. */
    protected void handleAssistantLayoutVisible() {
        View entry = findViewById(R.id.question_assistant_entry);
        if (entry != null) {
            entry.setContentDescription(getAssistantEntryName());
            entry.setVisibility(needToShowAssistantFloatLayout() ? View.VISIBLE : View.GONE);
        }
    }

    /** The page name the assistant is opened with. */
    protected String getAssistantEntryName() {
        return "StudyQuestionPage";
    }

    @Nullable
    protected TextView getCountDownTimeView() {
        return questionHeaderViewHandler == null ? null : questionHeaderViewHandler.getCountDownTimeView();
    }

    protected void showCountDownTimeViewVisible(boolean visible) {
        TextView countDownTimeView = getCountDownTimeView();
        if (countDownTimeView != null) {
            countDownTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens the "more" menu under the header's menu button. */
    protected void showHomeworkMenu(CSProV7HomeworkMenuWindow csProHomeworkMenuWindow) {
        View anchor = findViewById(R.id.menu_view);
        if (anchor != null) {
            csProHomeworkMenuWindow.showAtView(anchor);
        }
    }

    /** The exam layer was shown or hidden. */
    protected void onExamVisibilityChanged(boolean visible) {
    }

    /** A newer read-over summary of the shown answer. */
    protected void onSummaryChanged(@Nullable String summary) {
    }

    /** Asks whether the paper's subjective answers were read over; the answer comes to onGetPaperAiReviewStatusSuccess. */
    protected void getPaperAiReviewStatus(@Nullable String userAnswerId) {
        if (TextUtils.isEmpty(userAnswerId)) {
            return;
        }
        if (reviewStatusPresenter == null) {
            reviewStatusPresenter = new PaperReviewStatusPresenter<>();
            reviewStatusPresenter.onAttach(this);
        }
        reviewStatusPresenter.getPaperAiReviewStatus(paperId, 0, 0, userAnswerId);
    }

    @Override
    public void onGetHomeworkAiReviewStatusSuccess(PaperReportReadOverStatusData data) {
        onGetPaperAiReviewStatusSuccess(data);
    }

    @Override
    public void onGetPaperAiReviewStatusSuccess(PaperReportReadOverStatusData data) {
    }

    @Override
    public void onGetAiReviewStatusFailed(boolean showTip, Throwable throwable) {
        Logger.e(this, "onGetAiReviewStatusFailed", throwable);
        if (showTip) {
            ToastUtils2.showToast(this, "获取批阅状态失败");
        }
    }

    /** The questions are shown: analysis modes show their analysis. */
    protected void afterQuestionDataLoaded() {
        afterGetQuestionData();
    }

    protected void showKnowledgeFeedback(List<CSProAssistKitFeedbackBean> knowledgeList) {
        showFeedbackList(knowledgeList);
    }

    /** The header, title and bottom bar follow the current page. */
    protected void refreshPageView() {
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.refreshPageView();
        }
        refreshTitle();
        refreshBottomBar();
    }

    /** Questions show under the header: the root keeps the question margin. */
    protected void setStatusBarStyleMarginTopForQuestionType() {
        setRootViewMarginTopForQuestionType();
    }

    /** The report fills the screen from the top. */
    protected void setStatusBarStyleMarginTopForReportType() {
        setRootViewMarginTop(0);
    }

    /** The paper was handed in: the saved answering record goes and the answer id is kept. */
    protected void updateRecordAfterSubmit(long userAnswerId, int openType) {
        deleteQuestionRecordFromDb(getDBQuestionRecord());
        saveUserAnswerId(userAnswerId, openType);
    }

    /** Tells the plan and course screens which answer was handed in. */
    protected void postEventAfterSubmit(@Nullable String userAnswerId) {
        BuyGoodsEvent event = BuyGoodsEvent.create(CategoryEventType.CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS);
        event.put("userAnswerId", userAnswerId);
        event.put("sourceType", sourceType);
        EventBus.getDefault().post(event);
    }

    /** Everything of an accepted submit is done. */
    protected void onSubmitFinished() {
        afterSubmitSuccess();
    }

    /** Opens the "more" menu; screens with their own anchor place it there. */
    protected void showMenuWindow(CSProV7HomeworkMenuWindow csProHomeworkMenuWindow) {
        showHomeworkMenu(csProHomeworkMenuWindow);
    }

    /** An app message; screens react to the ones meant for them. */
    public void onEventMainThread(AppMessage event) {
    }

    /** A pick on the answer card (pop-up or card page): that question opens. */
    protected void onHandleAnswerCardItemClick(int position) {
        if (homeworkCardWindow != null) {
            homeworkCardWindow.dismiss();
        }
        viewPager.setCurrentItem(position);
    }

    /** Whether a saved answering record is offered to go on with, rather than restored at once. */
    protected boolean needToShowContinueDialog() {
        return true;
    }

    /** The questions are on screen: the loading and failure views go. */
    protected void showContentView() {
        hideLoadingView();
        hideFailedView();
    }

    /** The handed-in homework's answer id; the screen now shows that answer. */
    protected void updateUserHomeworkId(long userHomeworkId, int openType) {
        saveUserAnswerId(userHomeworkId, openType);
    }

    /** The answers were accepted: the header and the answer state follow. */
    protected void onAnswerSubmitted() {
        refreshAnswerState();
        refreshPageView();
    }

    protected long getPathId() {
        return intentPathId;
    }

    /** The user's purchase of the product whose questions these are. */
    protected long getUserProductId() {
        return productId;
    }

    protected long getResourceId() {
        return resourceId;
    }

    protected long getCurrentKnowledgeId() {
        return knowledgeId;
    }

    /** The id of the question on the current page, 0 before the questions are loaded. */
    protected long getCurrentQuestionId() {
        QuestionInfo questionInfo = viewPager == null ? null : getQuestion(viewPager.getCurrentItem());
        return questionInfo == null ? 0 : questionInfo.questionId;
    }

    /** Puts what the course and plan screens need to know into the homework-finished broadcast. */
    protected void addParamsToHomeworkFinishIntent(@NonNull Intent intent) {
        intent.putExtra("extra_source_type", sourceType);
    }

    // ---- sources (sourceType) ----

    /** 学习复习 */
    protected boolean isLearnReview() {
        return sourceType == 2032;
    }

    /** 课后作业 */
    protected boolean isHomeworkSource() {
        return sourceType == 2002;
    }

    /** 集训带学 */
    protected boolean isTrainingSource() {
        return sourceType == 2009;
    }

    protected boolean isStudyReviewSource() {
        return sourceType == 2016;
    }

    /** 自定义刷题 */
    protected boolean isCustomPractice() {
        return sourceType == 2008;
    }

    /** 章节练习 */
    protected boolean isChapterPractice() {
        return sourceType == 2024 || sourceType == 2025 || sourceType == 2026;
    }

    /** 专项练习 */
    protected boolean isSpecialPractice() {
        return sourceType == 2027;
    }

    /** 高频易错 */
    protected boolean isHighFrequencyErrorPractice() {
        return sourceType == 2028;
    }

    /** 举一反三 (questions recommended after the wrong ones) */
    protected boolean isAnalogyPractice() {
        return sourceType == 2030;
    }

    /** 错题整理 */
    protected boolean isErrorCollationPractice() {
        return sourceType == 2031;
    }

    /** 考点刷题 */
    protected boolean isExamPointPractice() {
        return sourceType == 2036 || sourceType == 2037;
    }

    /** 高频考点 */
    protected boolean isHighFrequencyExamPointPractice() {
        return sourceType == 2038;
    }

    /** The wrong-question book and the favorites keep no unfinished record. */
    protected boolean isRecordSaveDisabled() {
        return sourceType == 2010 || sourceType == 2011;
    }

    // ---- question pages ----

    /** The request code the question pages start their follow-up screens with. */
    public int getRequestCode() {
        return 0;
    }

    /** 1 practises question by question (analysis after each answer), 0 answers the whole set first. */
    public int getPracticeMode() {
        return 1;
    }

    /** Whether the question pages offer to remove their question (from the wrong-question book). */
    public boolean isDeleteViewShow() {
        return false;
    }

    /** The answer of the current page was confirmed: in practice mode its analysis shows. */
    public void onConfirmAnswerClick(boolean isManual) {
        if (getPracticeMode() == 1) {
            showCurrentPageAnalyze();
        }
    }

    /** The user can't answer the current question: it counts as handled and its analysis shows. */
    public void onCanNotDoClick(boolean isManual) {
        QuestionInfo questionInfo = getCurrentQuestionInfo();
        if (questionInfo != null) {
            questionInfo.isCannotDo = true;
        }
        showCurrentPageAnalyze();
    }

    /** A question page's state changed; a failed change brings its message. */
    public void onQuestionStatusChange(@Nullable String prefixErrorMsg, int status) {
        if (!TextUtils.isEmpty(prefixErrorMsg)) {
            showErrorTips(prefixErrorMsg);
        }
        refreshAnswerState();
    }

    /** A written (fill-in) answer changed: the submit button follows. */
    public void onOptionBlankContentChange(@Nullable String content) {
        refreshBottomBar();
    }

    /** The answer card's submit: the card closes and the answers are handed in. */
    protected void onHomeworkCardWindowSubmitClick() {
        if (homeworkCardWindow != null) {
            homeworkCardWindow.dismiss();
        }
        submitAnswer();
    }

    /** Whether the pager ends with the answer-card page after the last question. */
    protected boolean isShowAnswerCardLastPage() {
        return false;
    }

    @Override
    protected int getFragmentCount() {
        return homeworkList.size() + (isShowAnswerCardLastPage() ? 1 : 0);
    }

    /** A request finished: the loading views go. */
    protected void finishLoading() {
        hideLoading();
        hideLoadingView();
    }

    /** Shows the analysis of the current page only. */
    protected void showCurrentPageAnalyze() {
        QuestionInfo questionInfo = viewPager == null ? null : getQuestion(viewPager.getCurrentItem());
        if (questionInfo == null) {
            return;
        }
        questionInfo.isShowAnalyze = true;
        BaseQuestionViewFragment fragment = getCurrentQuestionFragment();
        if (fragment != null) {
            fragment.handleShowAnalyze();
        }
        refreshTitle();
    }

    /** The questions are on screen; screens with more to show after loading add it here. */
    protected void handleQuestionDataLoaded() {
        afterGetQuestionData();
    }

    /** A submit was accepted: the answers show their analysis. */
    protected void handleAfterSubmit() {
        afterSubmitAnswer();
    }

    /** Records the handed-in homework for the study statistics. */
    protected void trackHomeworkSubmit(long userHomeworkId, int sourceCode) {
        Logger.info(this, "keepon trackHomeworkSubmit userHomeworkId=" + userHomeworkId + " sourceCode=" + sourceCode
                + " sourceType=" + sourceType + " productId=" + productId);
    }

    protected void showErrorTips(String errorMsg) {
        ToastUtils2.showToast(this, errorMsg);
    }

    /** The view that marks the current question right or wrong, where the header has one. */
    @Nullable
    protected ImageView getCurrentQuestionResultIconView() {
        return null;
    }

    /** The "3/10" index of the header, where the screen has its own. */
    @Nullable
    protected TextView getTvCurrentQuestionIndex() {
        return findViewById(R.id.question_tv_index);
    }

    /** What the assistant opens with from this screen; null where the screen offers none. */
    @Nullable
    protected AssistantParams getAssistantParams() {
        AssistantParams params = new AssistantParams(1, productId, getAssistantEntryName());
        params.setCategoryId(mCategoryId);
        params.setSecondCategoryId(mSecondCategoryId);
        QuestionInfo questionInfo = getCurrentQuestionInfo();
        if (questionInfo != null) {
            params.setQuestionId(questionInfo.getQuestionId());
        }
        return params;
    }

    @Override
    public void onQuestionPageShown(QuestionInfo questionInfo) {
        if (questionInfo != null && questionInfo == getCurrentQuestionInfo()) {
            refreshPageView();
        }
    }

    /** Whether the floating assistant entry shows on this screen. */
    protected boolean needToShowAssistantFloatLayout() {
        return true;
    }

    /** Rebuilds the question pages from the current questions. */
    protected void refreshQuestionViews() {
        if (mAdapter != null) {
            mAdapter.removeFragmentAll();
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The answers changed (a submit or a restored record): title and bottom bar follow. */
    protected void refreshAnswerState() {
        refreshTitle();
        refreshBottomBar();
    }

    /** The questions are on screen: analysis modes show their analysis at once. */
    protected void onQuestionDataReady() {
        hideLoadingView();
        afterGetQuestionData();
    }

    @Nullable
    protected ArrayList<Long> getQuestionIds() {
        return questionIds;
    }

    /** Keeps the answer id the server gave, so the report and analysis load that answer. */
    protected void saveUserAnswerId(long userAnswerId, int openType) {
        this.userAnswerId = String.valueOf(userAnswerId);
        this.openType = openType;
    }

    /** Tells the course and plan screens that a homework was handed in, so they refresh its state. */
    protected void sendBroadCastAfterHomeworkFinish() {
        Intent intent = new Intent("action_homework_finish");
        addParamsToHomeworkFinishIntent(intent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** After an accepted submit: the title and the bottom bar switch to the submitted state. */
    protected void afterSubmitSuccess() {
        refreshTitle();
        refreshBottomBar();
    }

    protected String getCommonDialogTips() {
        return "温馨提示";
    }

    /** Lists the fed-back knowledge points under the analysis. */
    protected void showFeedbackList(List<CSProAssistKitFeedbackBean> feedbackList) {
        StringBuilder text = new StringBuilder("本次练习涉及" + feedbackList.size() + "个考点");
        for (CSProAssistKitFeedbackBean bean : feedbackList) {
            if (bean != null && !TextUtils.isEmpty(bean.name)) {
                text.append("\n").append(bean.name);
            }
        }
        new CSProV7Dialog.Builder(this)
                .setTitle("考点反馈")
                .setMessage(text.toString())
                .setRightButton("知道了", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /** The question on page position, or null outside the list. */
    @Nullable
    protected QuestionInfo getQuestion(int position) {
        return position >= 0 && position < homeworkList.size() ? homeworkList.get(position) : null;
    }

    @Nullable
    protected BaseQuestionViewFragment getQuestionFragment(int position) {
        Fragment fragment = mAdapter == null ? null : mAdapter.getFragment(position);
        return fragment instanceof BaseQuestionViewFragment ? (BaseQuestionViewFragment) fragment : null;
    }

    protected void onPageChange(int oldPosition, int newPosition) {
        refreshTitle();
        refreshBottomBar();
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.onPageChange(newPosition, getQuestionFragment(newPosition));
            if (neeToShowQuestionIndex()) {
                questionHeaderViewHandler.refreshCurrentQuestionIndex();
            }
        }
    }

    protected void previousPage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    // ---- answers ----

    private static boolean isTopicAnswered(Homework.Topic topic) {
        return topic.userAnswer != null && topic.userAnswer.answer != null && !topic.userAnswer.answer.isEmpty();
    }

    private static boolean isQuestionAnswered(QuestionInfo questionInfo) {
        for (Homework.Topic topic : questionInfo.homework.topicList) {
            if (topic != null && isTopicAnswered(topic)) {
                return true;
            }
        }
        return false;
    }

    protected boolean isAnswerAnyQuestion() {
        for (QuestionInfo questionInfo : homeworkList) {
            if (isQuestionAnswered(questionInfo)) {
                return true;
            }
        }
        return false;
    }

    /** [questions not answered, all questions]. */
    protected int[] getUnFinishedQuestionCount() {
        int unFinished = 0;
        for (QuestionInfo questionInfo : homeworkList) {
            if (!isQuestionAnswered(questionInfo)) {
                unFinished++;
            }
        }
        return new int[]{unFinished, homeworkList.size()};
    }

    /** Asks before submitting while questions are left unanswered. */
    public void submitAnswer() {
        int unFinished = getUnFinishedQuestionCount()[0];
        if (unFinished <= 0) {
            submitToServer();
            return;
        }
        new CSProV7Dialog.Builder(this)
                .setMessage("还有" + unFinished + "道题未作答，确定提交吗？")
                .setLeftButton("继续作答", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("提交", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        submitToServer();
                    }
                }).show();
    }

    protected void afterGetQuestionData() {
        if (isOpenTypeAnalyzeOrReport()) {
            showAllAnalyze();
        }
    }

    protected void afterSubmitAnswer() {
        showAllAnalyze();
        refreshTitle();
        refreshBottomBar();
    }

    protected void showAllAnalyze() {
        for (int i = 0; i < homeworkList.size(); i++) {
            homeworkList.get(i).isShowAnalyze = true;
            BaseQuestionViewFragment fragment = getQuestionFragment(i);
            if (fragment != null) {
                fragment.handleShowAnalyze();
            }
        }
        // Analysis never submits again.
        setVisible(R.id.btn_submit, false);
        refreshBottomBar();
    }

    /** Keeps only the questions answered wrong, each with its analysis. */
    protected void handleShowWrongAnalyzeClick() {
        showOnlyQuestionsWithResult(2);
    }

    /** Keeps only the questions answered wrong (错题). */
    protected void handleShowErrorAnalyzeClick() {
        showOnlyQuestionsWithResult(2);
    }

    /** Keeps only the questions answered right. */
    protected void handleShowRightAnalyzeClick() {
        showOnlyQuestionsWithResult(1);
    }

    /** Keeps only the questions answered half right (半对). */
    protected void handleShowHalfRightAnalyzeClick() {
        showOnlyQuestionsWithResult(3);
    }

    /** Keeps only the questions left unanswered. */
    protected void handleShowNoneAnalyzeClick() {
        ArrayList<QuestionInfo> none = new ArrayList<>();
        for (QuestionInfo questionInfo : allQuestions()) {
            if (!HomeworkDataManager.isQuestionUserAnswered(questionInfo)) {
                none.add(questionInfo);
            }
        }
        showOnlyQuestions(none);
    }

    /** Keeps the questions of which a topic has the given result (1 right, 2 wrong, 3 half right). */
    private void showOnlyQuestionsWithResult(int isRight) {
        ArrayList<QuestionInfo> kept = new ArrayList<>();
        for (QuestionInfo questionInfo : allQuestions()) {
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null && topic.answerDetail != null && topic.answerDetail.isRight == isRight) {
                    kept.add(questionInfo);
                    break;
                }
            }
        }
        showOnlyQuestions(kept);
    }

    private List<QuestionInfo> allQuestions() {
        return originalHomeworkList != null ? originalHomeworkList : homeworkList;
    }

    /** Keeps every question aside before only some show, so all can come back. */
    protected void initOriginalHomeworkList() {
        if (originalHomeworkList == null) {
            originalHomeworkList = new ArrayList<>(homeworkList);
        }
    }

    private void showOnlyQuestions(List<QuestionInfo> kept) {
        initOriginalHomeworkList();
        homeworkList.clear();
        homeworkList.addAll(kept);
        currentQuestionPosition = 0;
        onGetQuestionDataSuccess();
        showAllAnalyze();
    }

    // ---- local record ----


    /**
     * A saved answering record was read: its questions are offered to go on with (or restored at
     * once); a record without questions loads afresh.
     */
    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        ArrayList<QuestionRecord> questionRecordList = RecordQuestionParser.parseRecords(dbQuestionRecord);
        if (questionRecordList == null || questionRecordList.isEmpty()) {
            getQuestionDataFromServer();
            return;
        }
        if (needToShowContinueDialog()) {
            showContinueDialog(dbQuestionRecord, questionRecordList);
        } else {
            continueQuestion(dbQuestionRecord, questionRecordList);
        }
    }

    protected void showContinueDialog(DBQuestionRecord record, ArrayList<QuestionRecord> questionRecordList) {
        new CSProV7Dialog.Builder(this)
                .setMessage(getContinueExitTips())
                .setLeftButton("重新开始", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        deleteQuestionRecordFromDb(record);
                        getQuestionDataFromServer();
                    }
                })
                .setRightButton("继续", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        continueQuestion(record, questionRecordList);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** Goes on with the saved questions, answers, page and time. */
    protected void continueQuestion(DBQuestionRecord dbQuestionRecord, ArrayList<QuestionRecord> questionRecordList) {
        currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
        homeworkList.clear();
        homeworkList.addAll(questionRecordList);
        mLastRecordTime = dbQuestionRecord.getUsetime() * 1000L;
        onGetQuestionDataSuccess();
    }

    // ---- leaving ----

    protected void onCloseActivity() {
        if (isOpenTypeAnalyzeOrReport() || isSubmitSuccess || isFailedViewShow() || !isAnswerAnyQuestion()) {
            finish();
        } else if (isSaveQuestionRecordWhenExit()) {
            showExitWithSaveRecordDialog();
        } else {
            showExitWithTipsDialog();
        }
    }

    protected void showExitWithSaveRecordDialog() {
        new CSProV7Dialog.Builder(this)
                .setMessage("作答记录将保存，下次可继续作答，确定退出吗？")
                .setLeftButton("继续作答", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("退出", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        saveQuestionRecord();
                        finish();
                    }
                }).show();
    }

    protected void showExitWithTipsDialog() {
        new CSProV7Dialog.Builder(this)
                .setMessage("还有" + getUnFinishedQuestionCount()[0] + "道题未作答，退出后作答不会保存，确定退出吗？")
                .setLeftButton("继续作答", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("退出", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    // ---- views ----

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.question_tv_left) {
            onCloseActivity();
        } else if (id == R.id.question_btn_previous) {
            previousPage();
        } else if (id == R.id.question_btn_next) {
            nextPage();
        } else if (id == R.id.menu_view || id == R.id.iv_more) {
            showMenuWindow(new CSProV7HomeworkMenuWindow(this)
                    .addItem("答题卡", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleHomeworkCardClick();
                        }
                    })
                    .addItem("字号", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handelSettingClick();
                        }
                    }));
        } else {
            super.onClick(v);
        }
    }

    @Nullable
    protected TextView getTvHomeworkTitleTextView() {
        return findViewById(R.id.question_tv_title);
    }

    protected void setHomeworkTitle(String title) {
        TextView titleView = getTvHomeworkTitleTextView();
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void refreshTitle() {
        setHomeworkTitle(getHomeworkTitleString());
        TextView indexView = getTvCurrentQuestionIndex();
        if (indexView != null && viewPager != null) {
            indexView.setText(homeworkList.isEmpty() ? ""
                    : (viewPager.getCurrentItem() + 1) + "/" + homeworkList.size());
        }
    }

    protected void refreshBottomBar() {
        refreshBottomLayout();
    }

    /** Previous / next, and submit on the last page while answering. */
    protected void refreshBottomLayout() {
        if (viewPager == null) {
            return;
        }
        setVisible(R.id.question_btn_previous, viewPager.getCurrentItem() > 0);
        setVisible(R.id.question_btn_next, !isEndPage());
        setVisible(R.id.btn_submit, isOpenTypeAnswerQuestion() && !isSubmitSuccess && isEndPage());
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void showBottomBarView(boolean visible) {
        setVisible(R.id.question_bottom_layout, visible);
        setVisible(R.id.bottom_layout, visible);
    }

    protected void setBottomButtonText(String text) {
        TextView bottomButton = findViewById(R.id.bottom_button);
        if (bottomButton != null) {
            bottomButton.setText(text);
        }
    }

    protected void showLeftTvVisible(boolean visible) {
        setVisible(R.id.question_tv_left, visible);
    }

    protected void showSettingViewVisible(boolean visible) {
        setVisible(R.id.question_iv_setting, visible);
    }

    protected void showLayoutQuestionHeaderVisible(boolean visible) {
        setVisible(R.id.question_header_layout, visible);
    }

    public void showLoadingDialog() {
        showLoading();
    }
}
