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
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.v2.widgets.CSProV7HomeworkMenuWindow;
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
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
public abstract class CSProBaseQuestionActivity extends StudyCenterBaseActivity
        implements View.OnClickListener, HomeworkGetContract.View, PaperReviewStatusContract.View,
        CSProV7QuestionViewFragment.QuestionFragmentCallBack {

    protected int openType = 1;
    protected int sourceType;
    protected int mCategoryId;
    protected int mSecondCategoryId;
    protected long productId;
    protected int knowledgeId;
    protected String knowledgeName;
    protected int goodsId;
    protected long intentPathId;
    protected int pathSource;
    protected int taskId;
    protected int groupId;
    protected int courseId;
    protected int lessonId;
    protected int paperId;
    protected String planDate;
    protected String userAnswerId;
    protected ArrayList<Long> questionIds;
    protected long chapterId = -1;
    protected long resourceId;
    /** The done source the launcher gave; 0 leaves it to the screen's source type. */
    protected int passDoneSource;
    /** Submit values that no launcher of these screens gives: they stay unset. */
    protected long resetType;
    protected Integer binding;
    protected long examPointId;

    /** The questions shown, in page order. */
    protected ArrayList<QuestionInfo> homeworkList = new ArrayList<>();
    /** The page to open on once the questions are loaded (restored from a record). */
    protected int currentQuestionPosition;
    /** Answering time carried over from a restored record, in ms. */
    protected long mLastRecordTime;
    protected long answerStartTime;
    protected long answerEndTime;
    protected boolean isSubmitSuccess;
    protected String secondCategoryName;
    /** All the questions while only some show (the wrong ones' analysis); null otherwise. */
    protected ArrayList<QuestionInfo> originalHomeworkList;
    /** Whether the report was shown since the screen opened (leaving the analysis returns to it). */
    protected boolean reportShown;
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
    /** The header of screens that draw their own (set in initHeaderView); null on the others. */
    @Nullable
    protected QuestionHeaderViewHandler questionHeaderViewHandler;

    protected ViewPager viewPager;
    protected QuestionPagerAdapter mAdapter;
    protected View mRootView;
    private LoadingDataStatusView statusView;
    private boolean failedViewShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataParams();
        onInitScreenOrientation();
        setContentView(getContentLayoutResourceId());
        initViews();
        if (needToAdjustMarginTopInit()) {
            setRootViewMarginTopForQuestionType();
        }
        initListener();
        createPresenter();
        LocalBroadcastManager.getInstance(this).registerReceiver(questionReceiver,
                new IntentFilter("action_case_show_weike_paper_analyse"));
        handleInitLayout();
        answerStartTime = System.currentTimeMillis();
        refreshTitle();
        loadQuestionData();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(questionReceiver);
        if (reviewStatusPresenter != null) {
            reviewStatusPresenter.onDetach();
        }
        detachPresenter();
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
        onCloseActivity();
    }

    protected void initDataParams() {
        openType = getIntent().getIntExtra("openType", openType);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mSecondCategoryId = getIntent().getIntExtra("second_category_id", 0);
        secondCategoryName = getIntent().getStringExtra("second_category_name");
        productId = getIntent().getLongExtra("productId", 0);
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        intentPathId = getIntent().getLongExtra("intent_path_id", 0);
        pathSource = getIntent().getIntExtra("path_source", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        planDate = getIntent().getStringExtra("plan_date");
        userAnswerId = getIntent().getStringExtra("userAnswerId");
        chapterId = getIntent().getLongExtra("intent_chapter_id", chapterId);
        resourceId = getIntent().getLongExtra("intent_resource_id", 0);
        passDoneSource = getIntent().getIntExtra("extra_doneSource", 0);
        Object ids = getIntent().getSerializableExtra("questionIds");
        if (ids instanceof ArrayList) {
            questionIds = (ArrayList<Long>) ids;
        }
    }

    protected void initHeaderView() {
    }

    /** Finds the views; the header first, so screens may bind their layout before or in initHeaderView. */
    protected void initViews() {
        initHeaderView();
        mRootView = findViewById(R.id.question_root_view);
        statusView = findViewById(R.id.question_status_view);
        mLoadingDataStatusView = statusView;
        viewPager = findViewById(R.id.question_view_pager);
        mAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int oldPosition;

            @Override
            public void onPageSelected(int position) {
                onViewPagerPageSelected(position);
                onPageChange(oldPosition, position);
                oldPosition = position;
            }
        });
        setClickListener(R.id.question_tv_left);
        setClickListener(R.id.question_btn_previous);
        setClickListener(R.id.question_btn_next);
        setClickListener(R.id.btn_submit);
        setClickListener(R.id.bottom_button);
        setClickListener(R.id.menu_view);
        setClickListener(R.id.submit_answer_view);
        setClickListener(R.id.tv_submit);
        setClickListener(R.id.answer_card_tv_share);
        if (statusView != null) {
            statusView.setOnClickListener(this);
        }
    }

    private void setClickListener(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    protected void createPresenter() {
    }

    protected void detachPresenter() {
    }

    /** The screen's layout; the shared question layout unless a screen brings its own. */
    protected int getContentLayoutResourceId() {
        return R.layout.homework_layout;
    }

    /** The key of this screen's saved record; also the record written on exit. */
    protected abstract DBQuestionRecord getDBQuestionRecord();

    protected abstract void getQuestionDataFromServer();

    protected abstract void submitAnswersToServer(List<HomeworkAnswer> answers);

    protected String getHomeworkTitleString() {
        return "";
    }

    protected String getNotDoneQuestionTips() {
        return "还没有作答哦";
    }

    protected String getContinueExitTips() {
        return "上次练习未完成，是否继续？";
    }

    /** Whether unfinished answers are kept as a local record when the screen is left. */
    protected boolean isSaveQuestionRecordWhenExit() {
        return true;
    }

    /** Whether answers that come with the questions are cleared before answering. */
    protected boolean needClearAnswerBeforeQuestion() {
        return true;
    }

    protected boolean needToSaveNormalStudyLog() {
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

    protected boolean isOpenTypeAnalyze() {
        return openType == 2;
    }

    protected boolean isOpenTypeReport() {
        return openType == 5;
    }

    protected boolean isOpenTypeAnalyzeOrReport() {
        return isOpenTypeAnalyze() || isOpenTypeReport();
    }

    // ---- questions ----

    @Override
    public void onGetHomeworkSuccess(HomeworkListRes res) {
        if (res == null || res.data == null || res.data.isEmpty()) {
            onGetHomeWorkEmpty();
            return;
        }
        homeworkList.clear();
        for (int i = 0; i < res.data.size(); i++) {
            Homework homework = res.data.get(i);
            if (homework == null) {
                continue;
            }
            if (needClearAnswerBeforeQuestion() && isOpenTypeAnswerQuestion()) {
                for (Homework.Topic topic : homework.topicList) {
                    if (topic != null) {
                        topic.userAnswer = null;
                    }
                }
            }
            QuestionInfo questionInfo = new QuestionInfo();
            questionInfo.homework = homework;
            questionInfo.questionId = homework.id;
            questionInfo.isCaseOrDiscussAnswerType = homework.isCaseOrDiscussAnswerType();
            questionInfo.isShowAnalyze = isOpenTypeAnalyzeOrReport();
            questionInfo.setQuestionIndex(homeworkList.size());
            homeworkList.add(questionInfo);
        }
        if (homeworkList.isEmpty()) {
            onGetHomeWorkEmpty();
        } else {
            onGetQuestionDataSuccess();
        }
    }

    @Override
    public void onGetHomeworkFailed(Throwable throwable) {
        Logger.e(this, "onGetHomeworkFailed", throwable);
        showFailedView();
    }

    protected void onGetQuestionDataSuccess() {
        hideLoadingView();
        answerStartTime = System.currentTimeMillis();
        for (int i = 0; i < homeworkList.size(); i++) {
            homeworkList.get(i).setQuestionIndex(i);
            homeworkList.get(i).answerCardSize = homeworkList.size();
        }
        mAdapter.notifyDataSetChanged();
        switchToCurrentQuestion();
        refreshTitle();
        refreshBottomBar();
    }

    /** Sets the screen's orientation before its layout is made; the default keeps the manifest's. */
    protected void onInitScreenOrientation() {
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

    /** The question on the current page, or null before the questions are loaded. */
    protected QuestionInfo getCurrentQuestionInfo() {
        return viewPager == null ? null : getQuestion(viewPager.getCurrentItem());
    }

    /** The answer card; screens that show one open it here. */
    protected void handleHomeworkCardClick() {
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

    /** Opens the page of currentQuestionPosition once the questions are loaded. */
    protected void switchToCurrentQuestion() {
        int position = Math.max(0, Math.min(currentQuestionPosition, homeworkList.size() - 1));
        viewPager.setCurrentItem(position);
    }

    /** A page came to the front of the pager. */
    protected void onViewPagerPageSelected(int position) {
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

    /** How many question pages the pager shows. */
    protected int getFragmentCount() {
        return homeworkList.size();
    }

    /** Whether the floating assistant entry shows on this screen. */
    protected boolean needToShowAssistantFloatLayout() {
        return true;
    }

    /** Rebuilds the question pages from the current questions. */
    protected void refreshQuestionViews() {
        if (mAdapter != null) {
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

    public void onGetHomeWorkEmpty() {
        hideLoading();
        showEmptyView();
    }

    /** The question on page position, or null outside the list. */
    @Nullable
    protected QuestionInfo getQuestion(int position) {
        return position >= 0 && position < homeworkList.size() ? homeworkList.get(position) : null;
    }

    @Nullable
    protected BaseQuestionViewFragment getQuestionFragment(int position) {
        return mAdapter == null ? null : mAdapter.getFragment(position);
    }

    @Nullable
    protected BaseQuestionViewFragment getCurrentQuestionFragment() {
        return viewPager == null ? null : getQuestionFragment(viewPager.getCurrentItem());
    }

    protected BaseQuestionViewFragment getItemFragment(int position) {
        return BaseQuestionViewFragment.newInstance(homeworkList.get(position));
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

    protected boolean isEndPage() {
        return viewPager.getCurrentItem() >= homeworkList.size() - 1;
    }

    protected void nextPage() {
        if (!isEndPage()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    protected void previousPage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    // ---- answers ----

    /** One answer for every topic the user answered. */
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        List<HomeworkAnswer> answers = new ArrayList<>();
        for (QuestionInfo questionInfo : homeworkList) {
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null && isTopicAnswered(topic)) {
                    topic.userAnswer.questionId = questionInfo.homework.id;
                    topic.userAnswer.topicId = topic.id;
                    answers.add(topic.userAnswer);
                }
            }
        }
        return answers;
    }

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

    /** Whole seconds spent answering, the restored record's time included. */
    protected int getAnswerUseTime() {
        long end = answerEndTime > answerStartTime ? answerEndTime : System.currentTimeMillis();
        return (int) ((mLastRecordTime + end - answerStartTime) / 1000L);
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

    /** Submits what was answered; with nothing answered only the tip is shown. */
    protected void submitToServer() {
        List<HomeworkAnswer> answers = getSubmitUserAnswers();
        if (answers.isEmpty()) {
            ToastUtils2.showToast(this, getNotDoneQuestionTips());
            return;
        }
        answerEndTime = System.currentTimeMillis();
        submitAnswersToServer(answers);
    }

    /** After an accepted submit: the saved record goes and the answers show their analysis. */
    protected void submitAnswerSuccess() {
        isSubmitSuccess = true;
        openType = 5;
        deleteQuestionRecordFromDb(getDBQuestionRecord());
    }

    protected void onSubmitAnswerFailed() {
        ToastUtils2.showToast(this, "提交失败，请重试");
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

    /** Puts the submitted answers on the questions' topics, so the analysis shows them. */
    protected void updateDBHomeworkAnswer(List<QuestionInfo> questions, List<HomeworkAnswer> answers) {
        if (questions == null || answers == null) {
            return;
        }
        for (HomeworkAnswer answer : answers) {
            for (QuestionInfo questionInfo : questions) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic != null && topic.qId == answer.questionId && topic.id == answer.topicId) {
                        topic.userAnswer = answer;
                    }
                }
            }
        }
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

    private void showOnlyQuestions(List<QuestionInfo> kept) {
        if (originalHomeworkList == null) {
            originalHomeworkList = new ArrayList<>(homeworkList);
        }
        homeworkList.clear();
        homeworkList.addAll(kept);
        currentQuestionPosition = 0;
        onGetQuestionDataSuccess();
        showAllAnalyze();
    }

    // ---- local record ----

    /** Reads the saved record off the main thread; offers to go on with it, else loads afresh. */
    protected void getLastQuestionRecord() {
        showLoadingView();
        mCompositeSubscription.add(Observable.fromCallable(() -> {
                    DBQuestionRecord record = getQuestionRecordFromDb(getDBQuestionRecord());
                    return record != null ? record : new DBQuestionRecord();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> {
                    if (TextUtils.isEmpty(record.recordJson)) {
                        getQuestionDataFromServer();
                    } else {
                        if (needToShowContinueDialog()) {
                            showContinueDialog(record);
                        } else {
                            onGetQuestionRecordSuccess(record);
                        }
                    }
                }, throwable -> {
                    Logger.e(this, "getLastQuestionRecord", throwable);
                    getQuestionDataFromServer();
                }));
    }

    private void showContinueDialog(DBQuestionRecord record) {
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
                        onGetQuestionRecordSuccess(record);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** Resumes the saved questions, answers, page and time; an unreadable record loads afresh. */
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        ArrayList<QuestionInfo> questionInfoList = RecordQuestionParser.parse(dbQuestionRecord);
        if (questionInfoList == null || questionInfoList.isEmpty()) {
            getQuestionDataFromServer();
            return;
        }
        currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
        homeworkList.clear();
        homeworkList.addAll(questionInfoList);
        mLastRecordTime = dbQuestionRecord.getUsetime() * 1000L;
        onGetQuestionDataSuccess();
    }

    @Nullable
    protected DBQuestionRecord getQuestionRecordFromDb(DBQuestionRecord dbQuestionRecord) {
        List<DBQuestionRecord> records = getQuestionRecordDao().getQuestionRecord(dbQuestionRecord);
        return records == null || records.isEmpty() ? null : records.get(0);
    }

    protected void insertOrReplaceQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        deleteQuestionRecordFromDb(dbQuestionRecord);
        dbQuestionRecord.id = null;
        getQuestionRecordDao().insert(dbQuestionRecord);
    }

    protected void deleteQuestionRecordFromDb(DBQuestionRecord dbQuestionRecord) {
        getQuestionRecordDao().deleteInTx(getQuestionRecordDao().getQuestionRecord(dbQuestionRecord));
    }

    private DBQuestionRecordDao getQuestionRecordDao() {
        return DataManager.getInstance().getQuestionRecordDao();
    }

    /** The record to keep on exit: this screen's key with the questions, page and time. */
    protected void saveQuestionRecord() {
        DBQuestionRecord record = getDBQuestionRecord();
        record.recordJson = RecordQuestionParser.toJson(homeworkList);
        record.lastPosition = viewPager.getCurrentItem();
        answerEndTime = System.currentTimeMillis();
        record.usetime = (long) getAnswerUseTime();
        insertOrReplaceQuestionRecord(record);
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
        } else if (id == R.id.menu_view) {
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
        } else if (id == R.id.question_status_view && failedViewShown) {
            hideFailedView();
            getQuestionDataFromServer();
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

    /** Previous / next, and submit on the last page while answering. */
    protected void refreshBottomBar() {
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

    protected void showEmptyView() {
        failedViewShown = false;
        if (statusView != null) {
            statusView.showEmptyView();
        }
    }

    protected void showFailedView() {
        hideLoading();
        failedViewShown = true;
        if (statusView != null) {
            statusView.showErrorView("加载失败，点击重试");
        }
    }

    protected void hideFailedView() {
        if (failedViewShown && statusView != null) {
            statusView.hide();
        }
        failedViewShown = false;
    }

    protected boolean isFailedViewShow() {
        return failedViewShown;
    }

    /** One page per question; keeps the live pages so the screen can reach their fragments. */
    public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        private final android.util.SparseArray<BaseQuestionViewFragment> fragments = new android.util.SparseArray<>();

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getItemFragment(position);
        }

        @Override
        public int getCount() {
            return getFragmentCount();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseQuestionViewFragment) {
                fragments.put(position, (BaseQuestionViewFragment) item);
            }
            return item;
        }

        @Override
        public void destroyItem(android.view.ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        public BaseQuestionViewFragment getFragment(int position) {
            return fragments.get(position);
        }
    }
}
