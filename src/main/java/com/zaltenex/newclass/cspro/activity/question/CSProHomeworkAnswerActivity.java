/*
 * Runs the answering screen for homework and related practice sets, on top of the data activity it
 * extends. initDataParams reads intent extras that decide the source type, whether enhance
 * questions are merged into questionIds, and which submit presenter is used. When a submit
 * succeeds, the results are written back into the loaded questions and the local DAO, and a report
 * query is sent. The report then appears in the study-handler layout through a handler that is
 * created on first need. The binding field is set in initHeaderView, and every method that touches
 * the header, report layout or handler needs it to exist first.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;
import com.zaltenex.newclass.cspro.activity.question.handler.homwork.HomeworkDetailView;
import com.zaltenex.newclass.cspro.activity.question.handler.homwork.HomeworkHandlerImpl;
import com.zaltenex.newclass.cspro.activity.question.handler.homwork.HomeworkQuestionView;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.controller.CSProHomeworkNavigator;
import com.zaltenex.newclass.cspro.controller.CSProTaskController;
import com.zaltenex.newclass.cspro.v2.studyplan.CSProV7StudySettingActivity;
import com.zaltenex.newclass.cspro.v2.widgets.CSProV7HomeworkMenuWindow;
import com.zaltenex.newclass.cspro.v2.widgets.CSProWidgetHelper;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionPostInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.CSProHomeworkGetterWithAnswerId;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportGetContract;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkStudyReportSubmitGetter;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitPresenter;
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ExecutorUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.HomeworkLayoutBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;
import de.greenrobot.event.EventBus;
import app.ui.style.AnswerIdParser;
import event.BuyGoodsEvent;
import event.CategoryEventType;

import java.util.ArrayList;
import java.util.List;


/**
 * 用于作业练习以及集训带学、错题、收藏等练习的答题页面。
 */
public class CSProHomeworkAnswerActivity extends CSProHomeworkAnswerDataActivity {

    /**
     * Parcelable read from the intent_params extra. When present, it supplies the path id and the
     * enhance info, and it is required before a next task can be offered.
     */
    protected CSProPlayBackVideoParams playBackVideoParams;
    /**
     * First read from the intent_enhance_exercise extra, then replaced by the playback params'
     * copy when those exist. Its user answer id is updated when a matching submit message arrives.
     */
    protected CSProEnhanceExerciseInfo enhanceExerciseInfo;
    /**
     * Created on first need by getOrCreateHandler and released in onDestroy. It stays null until a
     * report, an error message or a direct report open needs it.
     */
    protected HomeworkDetailView homeworkHandler;
    // 作业练习布局的binding
    protected HomeworkLayoutBinding binding;
    /**
     * Chooses the study-report submit getter in createSubmitPresenter, and makes back navigation
     * behave like analyze mode.
     */
    protected boolean isStudyReport = false; // 是否学习报告
    /**
     * Set the first time the page loading view is hidden. After that, showLoading shows only the
     * dialog and not the full-page loading view.
     */
    private boolean loadingFinished = false;

    // 来自于题集
    protected boolean isQuestionSet = false;

    /**
     * Opens the study plan detail page for the tapped plan, passing this screen's user product id.
     */
    private void handleVideoStudy(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        CSProHomeworkNavigator.startStudyPlanDetail(this, getUserProductId(), studyPlanDetail, null, 4, null);
        Logger.info(this, "keepon handleVideoStudy ");
    }

    private void handleAppendErrorQuestionIdList() {
        // Errors are tracked only while answering. Analyze and report opens skip this, as do
        // subclasses whose isAnalyzeRecordEnabled returns false.
        boolean isCanRemove = isAnalyzeRecordEnabled() && !isOpenTypeAnalyze() && !isOpenTypeReport();
        if (isCanRemove) {
            Logger.info(this, "keepon handleAppendErrorQuestionIdList ");
            // 已作答的题目：答对则从错题集合移除，答错则加入错题集合
            QuestionInfo questionInfo = getQuestion(viewPager.getCurrentItem());
            if (questionInfo != null && questionInfo.homework != null) {
                long questionId = questionInfo.getQuestionId();
                // Unanswered questions leave the set unchanged. The contains checks keep each id
                // in errorQuestionIds at most once, so repeated confirms or analysis views do not
                // add duplicates.
                if (HomeworkDataManager.isQuestionUserAnswered(questionInfo)) {
                    if (HomeworkDataManager.isQuestionRightAnswer(questionInfo)) {
                        // 移除错题
                        if (errorQuestionIds.contains(questionId)) {
                            errorQuestionIds.remove(questionId);
                            Logger.info(this, "keepon showCurrentPageAnalyze "
                                    + "移除错题 questionId=" + questionId);
                        }
                    } else {
                        // 添加错题
                        if (!errorQuestionIds.contains(questionId)) {
                            errorQuestionIds.add(questionId);
                            Logger.info(this, "keepon showCurrentPageAnalyze "
                                    + "添加错题 questionId=" + questionId);
                        }
                    }
                }
            }
        }
    }

    /**
     * A next task is offered only when three things hold: the screen was launched with playback
     * params, the goods enables next tasks, and the task controller currently returns a non-null
     * next task.
     */
    private boolean isShowNextTask() {
        if (playBackVideoParams == null)
            return false;
        if (CSProWidgetHelper.INSTANCE.isNextTaskEnabled(goodsId)) {
            Object nextTask = CSProTaskController.getInstance().getNextTask();
            Logger.info(this, "keepon isShowNextTask nextTask " + nextTask);
            return nextTask != null;
        } else {
            return false;
        }
    }

    /**
     * True only for questions that came from a combined enhance exercise's list. refreshTitle uses
     * it to show the enhance tag.
     */
    private boolean isEnhanceQuestionId(long questionId) {
        return enhanceExerciseInfo != null
                && enhanceExerciseInfo.isUseCombineWithQuestionList()
                && enhanceExerciseInfo.getEnhanceQuestionList().contains(questionId);
    }

    /**
     * Shares through the visible fragment, using its question's homework id. Does nothing when no
     * fragment or question is loaded.
     */
    private void shareCurrentHomework() {
        BaseQuestionViewFragment currentFragment = getCurrentQuestionFragment();
        if (currentFragment != null && currentFragment.getQuestionInfo() != null) {
            currentFragment.onShareToFriendClick(currentFragment.getQuestionInfo().homework.id);
        }
    }

    /**
     * Posts the submit-success event, carrying this screen's category id, one second later. It
     * uses a Handler bound to the calling thread's looper.
     */
    private void postSubmitSuccessEvent() {
        new Handler().postDelayed(() -> {
            BuyGoodsEvent event = BuyGoodsEvent.create(CategoryEventType.CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS);
            event.put("categoryId", mCategoryId);
            EventBus.getDefault().post(event);
        }, 1000L);
    }

    /**
     * Finishes this screen first, then asks the task controller to start the next task with this
     * user product id.
     */
    private void jumpToNextTask() {
        finish();
        CSProTaskController.getInstance().startNextTask(this, getUserProductId(), true);
    }

    /**
     * Shows the report/handler layout over the questions and switches the status bar margin to the
     * report style. showAnalyzeLayout does the reverse.
     */
    protected void showAssistantLayout() {
        binding.layoutStudyHandler.setVisibility(View.VISIBLE);
        handleAssistantLayoutVisible();
        setStatusBarStyleMarginTopForReportType();
    }

    /**
     * Study-report mode submits through a dedicated study-report getter. Every other mode uses the
     * presenter's default getter.
     */
    @NonNull
    @Override
    public CSProHomeworkSubmitContract.Presenter<CSProHomeworkSubmitContract.View> createSubmitPresenter() {
        if (isStudyReport) {
            return new CSProHomeworkSubmitPresenter<>(new CSProHomeworkStudyReportSubmitGetter());
        } else {
            return new CSProHomeworkSubmitPresenter<>();
        }
    }

    /**
     * 是否记录错题集合
     */
    protected boolean isAnalyzeRecordEnabled() {
        // Subclasses can return false to stop handleAppendErrorQuestionIdList from changing
        // errorQuestionIds.
        return true;
    }

    /**
     * True when enhance questions are merged into this question list. initDataParams turns the
     * flag on for playback launches outside exam-point practice.
     */
    public boolean isCombinedEnhanceExercise() {
        return enhanceExerciseInfo != null && enhanceExerciseInfo.isUseCombineWithQuestionList();
    }

    /**
     * Source type 2019 is the one startEnhanceExercise launches with, and the one the
     * submit-message handler reacts to.
     */
    public boolean isEnhanceSource() {
        return sourceType == 2019;
    }

    /**
     * onCloseActivity uses this visibility to decide whether back simply finishes.
     */
    protected boolean isAssistantLayoutVisible() {
        return binding.layoutStudyHandler.getVisibility() == View.VISIBLE;
    }

    /**
     * Hook read by showReportLayout. Subclasses can return false to keep the report layout hidden
     * after a report arrives.
     */
    protected boolean canShowReport(){
        return true;
    }

    /**
     * 添加必要的参数到作业完成的Intent
     */
    @Override
    protected void addParamsToHomeworkFinishIntent(@NonNull Intent intent) {
        // The resource id is added only when positive. The path id is always added, even when it
        // is zero or negative.
        super.addParamsToHomeworkFinishIntent(intent);
        long resourceId = getResourceId();
        if (resourceId > 0) {
            intent.putExtra("intent_resource_id", resourceId);
        }
        intent.putExtra("intent_path_id", intentPathId);
    }

    @NonNull
    protected HomeworkDetailView getOrCreateHandler() {
        // Builds the handler once, over layoutStudyHandler. The anonymous callback forwards
        // queries and clicks to this activity, so values such as goodsId and enhanceExerciseInfo
        // are read each time they are asked for, not captured at creation.
        if (homeworkHandler == null) {
            homeworkHandler = new HomeworkHandlerImpl(this, binding.layoutStudyHandler,
                    new HomeworkQuestionView() {
                        @Override
                        public int getCategoryId() {
                            return mSecondCategoryId;
                        }

                        @Override
                        public void onShowNoneAnalyzeClick() {
                            handleShowNoneAnalyzeClick();
                        }

                        @Nullable
                        @Override
                        public CSProEnhanceExerciseInfo getCSProEnhanceExerciseInfo() {
                            return enhanceExerciseInfo;
                        }

                        @Override
                        public long getGoodsId() {
                            return goodsId;
                        }

                        @NonNull
                        @Override
                        public View getShareWindowAnchorView() {
                            // The share window anchors on the vs_study view, which is the same
                            // root the binding is bound to.
                            return findViewById(R.id.vs_study);
                        }

                        @Override
                        public void onStudySettingClick(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                            // Opens the study settings screen with this screen's category ids,
                            // second category name, goods id and user product id.
                            CSProV7StudySettingActivity.Companion.start(CSProHomeworkAnswerActivity.this, mCategoryId, null, mSecondCategoryId, secondCategoryName, goodsId, null, getUserProductId());
                        }

                        @Override
                        public long getKnowledgeId() {
                            return intentPathId;
                        }

                        @Override
                        public void showQuestion(int curPos, @Nullable QuestionInfo subQuestion) {
                            // Restores the full question list with analysis before jumping, so
                            // curPos is applied to the full list rather than to a filtered one.
                            showAnalyzeLayout(true);
                            viewPager.setCurrentItem(curPos);
                        }

                        @Override
                        public int getCurrentIndex() {
                            // Without an adapter the pager has no pages, so index 0 is reported.
                            if (mAdapter != null) {
                                return viewPager.getCurrentItem();
                            }
                            return 0;
                        }

                        @Override
                        public boolean isSubmitted() {
                            // Counts as submitted only for the question-bank open type (5), not
                            // after a submit made in this session.
                            return isOpenTypeQuestionBank();
                        }

                        @Override
                        public void showEnhanceExercise(CSProEnhanceExerciseInfo csProEnhanceExerciseInfo) {
                            startEnhanceExercise(csProEnhanceExerciseInfo);
                        }

                        @Nullable
                        @Override
                        public CSProPlayBackVideoParams getPlayBackParams() {
                            return playBackVideoParams;
                        }

                        @Override
                        public void onBackClick() {
                            onCloseActivity();
                        }

                        @Override
                        public void onRedoClick() {
                            handleRedo();
                        }

                        @Override
                        public void onVideoStudyClick(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                            handleVideoStudy(studyPlanDetail);
                        }

                        @Override
                        public void onShowWrongAnalyzeClick() {
                            // Passing false makes showAnalyzeLayout hand off to
                            // handleShowWrongAnalyzeClick.
                            showAnalyzeLayout(false);
                        }

                        @Override
                        public void onShowErrorAnalyzeClick() {
                            // 显示错题
                            handleShowErrorAnalyzeClick();
                        }

                        @Override
                        public void onShowHalfRightAnalyzeClick() {
                            // 显示半对半错题
                            handleShowHalfRightAnalyzeClick();
                        }

                        @Override
                        public void onNextTaskClick() {
                            jumpToNextTask();
                        }

                        @Override
                        public void onShowRightAnalyzeClick() {
                            // 显示正确题
                            handleShowRightAnalyzeClick();
                        }

                        @Override
                        public void onShowAllAnalyzeClick() {
                            // Shows the full analysis, restoring the original question list if one
                            // is still kept.
                            showAnalyzeLayout(true);
                        }

                        @Override
                        public boolean isTaskMode() {
                            // Task mode mirrors whether a next task can be offered.
                            return isShowNextTask();
                        }

                        @Override
                        public void refreshView() {
                            refreshTitle();
                        }

                        @Override
                        public void onStudyPlanLoaded(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
                        }

                        @Override
                        public void onStudyPlanUpdated(@NonNull CSProStudyPlanDetailRes.StudyPlanDetail detail) {
                        }

                    });
        }
        return homeworkHandler;
    }

    // 获取来源码
    protected int getSubmitSourceCode() {
        // A question set takes precedence over source type 2016. Every other case reports 2.
        if (isQuestionSet) {
            return 6;
        } else if (sourceType == 2016) {
            return 3;
        }
        return 2;
    }

    @Override
    protected final int getContentLayoutResourceId() {
        // Final, so subclasses cannot swap the content layout.
        return R.layout.activity_cspro_homework_answer;
    }

    @Nullable
    @Override
    protected ImageView getCurrentQuestionResultIconView() {
        return binding.layoutHeader.ivQuestionResult;
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Builds a DBQuestionRecord describing this session for the local question-record store.
        // productId and knowledgeId are narrowed or widened here to the types the entity expects.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();

        dbQuestionRecord.setUserId(AccountUtils.getUserId());
        dbQuestionRecord.setGoodsId(goodsId);
        dbQuestionRecord.setCourseId((int) productId);
        dbQuestionRecord.setKnowledgeId((long) knowledgeId);
        dbQuestionRecord.setChapterId(chapterId);
        dbQuestionRecord.setQuestionRecordKey(getDbQuestionRecordKey());
        // Without a positive knowledge id, the task id falls back to the absolute hash of the
        // question id list, so the same ordered list always gives the same id. Example: [11, 12]
        // hashes to 31*(31+11)+12 = 1314. A null or empty list gives 0.
        int taskId = knowledgeId;
        if (taskId <= 0) {
            if (questionIds != null && questionIds.size() > 0) {
                taskId = Math.abs(questionIds.hashCode());
                Logger.info(this, "keepon getDBQuestionRecord"
                        + " hashCode =" + taskId + " questionIds=" + questionIds);
            } else {
                taskId = 0;
            }
        }
        dbQuestionRecord.setTaskId(taskId);
        // The lesson id is the path id when that is positive, otherwise the source type. The
        // learn-review branch below may overwrite it with reviewId.
        if (intentPathId > 0) {
            dbQuestionRecord.setLessonId((int) intentPathId);
        } else {
            dbQuestionRecord.setLessonId(sourceType);
        }
        Logger.info(this, "keepon getDBQuestionRecord" + " pathId=" + intentPathId +
                " productId=" + productId + " knowledgeId=" + getCurrentKnowledgeId()
                + " sourceType=" + sourceType + " taskId=" + taskId + " reviewId=" + reviewId);
        // Branch order decides the source. Source type 2015 wins over learn review, which wins
        // over combined enhance, then the enhance source. Homework, training and study-review
        // sources store their own source type, and anything else stores 4.
        if (sourceType == 2015) {
            dbQuestionRecord.setSource(8);
        } else if (isLearnReview()) {
            dbQuestionRecord.setSource(9);
            if (reviewId > 0) {
                dbQuestionRecord.setLessonId((int) reviewId);
            }
        } else if (isCombinedEnhanceExercise()) {
            dbQuestionRecord.setSource(11);
        } else if (isEnhanceSource()) {
            dbQuestionRecord.setSource(12);
        } else if (isHomeworkSource() || isTrainingSource() || isStudyReviewSource()) {
            dbQuestionRecord.setSource(sourceType);
        } else {
            dbQuestionRecord.setSource(4);
        }
        return dbQuestionRecord;
    }

    @Override
    protected String getHomeworkTitleString() {
        // 根据sourceType判断如何取值
        if (isOpenTypeAnalyze() || isSubmitSuccess || isOpenTypeReport()) {
            return "题目解析";
        }
        // The checks below run in order and the first match wins. For example, a custom or chapter
        // practice flag beats source type 2015, both 2015 and 2040 give the knowledge-point title,
        // and any unmatched source falls back to the after-class homework title.
        String titleHead = "";
        if (sourceType == 2010) {
            titleHead = "错题集";
        } else if (sourceType == 2011) {
            titleHead = "收藏本";
        } else if (isCustomPractice()) {
            titleHead = "自定义刷题";
        } else if (isChapterPractice()) {
            titleHead = "章节练习";
        } else if (sourceType == 2015) {
            titleHead = "知识点练题";
        } else if (sourceType == 2009) {
            titleHead = "集训带学";
        } else if (sourceType == 2018) {
            titleHead = "遗忘巩固复习";
        } else if (sourceType == 2019) {
            titleHead = "增强练习";
        } else if (sourceType == 2021) {
            titleHead = "题目练习";
        } else if (isSpecialPractice()) {
            titleHead = "专项练习";
        } else if (isHighFrequencyErrorPractice()) {
            titleHead = "高频易错";
        } else if (isAnalogyPractice() || sourceType == 2020) {
            titleHead = "举一反三";
        } else if (isErrorCollationPractice()) {
            titleHead = "错题整理";
        } else if (isExamPointPractice()) {
            titleHead = "考点刷题";
        } else if (isHighFrequencyExamPointPractice()) {
            titleHead = "高频考点";
        } else if (sourceType == 2040) {
            titleHead = "知识点练题";
        } else {
            titleHead = "课后作业";
        }
        return titleHead;
    }

    @NonNull
    @Override
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        return super.getSubmitUserAnswers();
    }

    @Nullable
    @Override
    protected TextView getTvCurrentQuestionIndex() {
        return binding.layoutHeader.tvQuestionIndex;
    }

    @Override
    public TextView getTvHomeworkTitleTextView() {
        return binding.layoutHeader.tvTitle;
    }

    @Override
    protected void handleInitLayout() {
        // A direct report open skips the normal question layout and shows the handler layout at
        // once. The report content is filled in when onGetReportSuccess arrives.
        if (isOpenTypeReport()) {
            // 如果是直接打开报告，直接显示报告
            getOrCreateHandler();
            showAssistantLayout();
        } else {
            super.handleInitLayout();
        }

    }

    @Override
    public void hideLoading() {
        // The loading dialog is always hidden. The page loading view is hidden only if it exists,
        // and only then is loading marked as finished.
        LoadingUtils.hide();

        if (mLoadingDataStatusView != null) {
            hideLoadingView();
            loadingFinished = true;
        }
    }

    protected void refreshHandlerView() {
        // refreshView is called only when the handler is the concrete HomeworkHandlerImpl;
        // otherwise nothing is refreshed.
        if (homeworkHandler instanceof HomeworkHandlerImpl) {
            ((HomeworkHandlerImpl) homeworkHandler).refreshView();
        }
    }

    @Override
    protected void showMenuWindow(CSProV7HomeworkMenuWindow csProV7HomeworkMenuWindow) {
        // Anchors the menu window on the header's more icon.
        csProV7HomeworkMenuWindow.showAtAnchor(binding.layoutHeader.ivMore);
    }

    @Override
    protected void initDataParams() {
        // The base parsing runs first. The steps below then read and change fields it provides,
        // such as intentPathId and questionIds.
        super.initDataParams();

        isQuestionSet = getIntent().getBooleanExtra("isQuestionSet", false);
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);

        // 增强练习的params
        playBackVideoParams = getIntent().getParcelableExtra("intent_params");
        enhanceExerciseInfo = getIntent().getParcelableExtra("intent_enhance_exercise");
        isStudyReport = getIntent().getBooleanExtra("isStudyReport", false);

        // Playback launches replace the enhance info taken from the intent, and supply the path id
        // only when none was given. Example: with intentPathId 0 and a playback path id of 35,
        // intentPathId becomes 35.
        if (playBackVideoParams != null) {
            if(intentPathId <= 0) {
                intentPathId = playBackVideoParams.getPathId();
            }
            enhanceExerciseInfo = playBackVideoParams.getEnhanceExerciseInfo();
            // Exam-point practice keeps the enhance info separate. A redo skips the append because
            // handleRedo passes questionIds that already hold the enhance questions, and appending
            // again would duplicate them. A null questionIds list gets nothing appended.
            if (enhanceExerciseInfo != null && !isExamPointPractice()) {
                enhanceExerciseInfo.setUseCombineWithQuestionList(true);
                // 把增强练习的题目合并到questionIds中，重做时不再合并
                if (questionIds != null && !enhanceExerciseInfo.isFromRedo()) {
                    questionIds.addAll(enhanceExerciseInfo.getEnhanceQuestionList());
                }
                Logger.info(this, "keepon initDataParams "
                        + "enhanceQuestionList getHomeworkId=" + homeworkId
                        + " questionIds=" + questionIds
                );
            }

        }
        Logger.info(this, "keepon initDataParams mCSProEnhanceExerciseInfo=" + enhanceExerciseInfo);
        if (isLearnReview()) {
            answerCardMode = 1;
        }
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // The binding is created here over vs_study, after the base header setup. The handler,
        // header title, index text and result icon getters all depend on it.
        this.binding = HomeworkLayoutBinding.bind(findViewById(R.id.vs_study));

        binding.layoutHeader.layoutTools.ivEditRecord.setVisibility(View.GONE);
    }

    protected boolean isOpenTypeQuestionBank() {
        return openType == 5;
    }

    @Override
    public boolean isDeleteViewShow() {
        // 错题集可以呈现删除按钮
        if (sourceType == 2010) {
            return true;
        }
        // Apart from the error book, the delete button appears only for open type 3 or analyze,
        // and only when the screen was opened from page 11.
        return (openType == 3 || isOpenTypeAnalyze())
                && fromPage == 11;
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        // Saving on exit is the inverse of isRecordSaveDisabled.
        return !isRecordSaveDisabled();
    }

    protected void startEnhanceExercise(@NonNull CSProEnhanceExerciseInfo enhanceExerciseInfo) {
        // Launches a separate enhance practice without finishing this screen. An existing positive
        // enhance user answer id opens it with open type 2 and that answer; otherwise open type 1
        // starts fresh.
        CSProBaseQuestionParams csProQuestionParams = new CSProBaseQuestionParams();
        csProQuestionParams.setResetType(resetType);
        csProQuestionParams.setPathId(intentPathId);
        csProQuestionParams.setBinding(super.binding);
        csProQuestionParams.setUserProductId(getUserProductId());
        csProQuestionParams.setEnhanceExerciseInfo(enhanceExerciseInfo);
        csProQuestionParams.setSourceType(2019);
        // The enhance question list is cast to ArrayList, so it must be an ArrayList instance or
        // this line throws ClassCastException.
        csProQuestionParams.setQuestionIds((ArrayList<Long>) enhanceExerciseInfo.getEnhanceQuestionList());
        csProQuestionParams.setHomeworkId(enhanceExerciseInfo.getEnhanceHomeworkId());
        if (enhanceExerciseInfo.getEnhanceUserAnswerId() > 0) {
            csProQuestionParams.setUserAnswerId(String.valueOf(enhanceExerciseInfo.getEnhanceUserAnswerId()));
            csProQuestionParams.setOpenType(2);
        } else {
            csProQuestionParams.setOpenType(1);
        }
        CSProHomeworkAnswerActivityV2.launch(this, csProQuestionParams);
    }

    @Override
    public int getRequestCode() {
        // Combined enhance practice uses request code 222 instead of the base one.
        if (isCombinedEnhanceExercise()) {
            return 222;
        }
        return super.getRequestCode();
    }

    @Override
    protected void loadQuestionData() {
        // Analyze and report opens fetch questions from the server. Answering opens start from the
        // last saved question record.
        if (isOpenTypeAnalyzeOrReport()) {
            getQuestionDataFromServer();
        } else {
            getLastQuestionRecord();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Base click handling runs first. The submit and share ids are then handled here, and
        // every click is passed to the analytics helper at the end.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_submit) {//提交
            submitAnswer();
        } else if (id == R.id.answer_card_tv_share) {
            shareCurrentHomework();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCloseActivity() {
        // If the handler layout is visible, the failed view is shown, or this is a direct report
        // open, back leaves at once.
        if (isAssistantLayoutVisible() || isFailedViewShow() || isOpenTypeReport()) {
            finish();
            return;
        }
        Logger.info(this, "keepon onCloseActivity"
                + " isStudyReport=" + isStudyReport
                + " isHasEverShowReport=" + isHasEverShowReport
        );
        // Analyze and study-report modes return to the report if it was shown before in this
        // screen; otherwise they finish.
        if (isOpenTypeAnalyze() || isStudyReport) {
            if (isHasEverShowReport) {
                showAssistantLayout();
            } else {
                finish();
            }
        } else {
            // In answering mode, back finishes directly when saving on exit is off. When saving is
            // on, the save-record exit dialog is shown.
            if (!isSaveQuestionRecordWhenExit()) {
                finish();
            } else {
                int[] unFinishedQuestionCount = getUnFinishedQuestionCount();
                int unFinishedSize = unFinishedQuestionCount[0];
                if (isSaveQuestionRecordWhenExit()) {
                    showExitWithSaveRecordDialog();
                } else if (unFinishedSize > 0) {
                    showExitWithTipsDialog();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onConfirmAnswerClick(boolean isManual) {
        // The error set is updated from the current page before the base confirm handling runs.
        handleAppendErrorQuestionIdList();
        super.onConfirmAnswerClick(isManual);
    }

    @Override
    protected void onDestroy() {
        // The handler is released first, but only if one was ever created.
        if (homeworkHandler != null) {
            homeworkHandler.handleDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(AppMessage appMessage) {
        super.onEventMainThread(appMessage);
        //收到题目提交消息
        String origin = appMessage.getType();
        // Only submit messages for source type 2019 with a positive parsed answer id update the
        // enhance info. The handler view is then refreshed to reflect the new id.
        if ("study_center_homework_submit".equals(origin)) {
            Object data = appMessage.getData();
            if (data instanceof QuestionPostInfo) {
                QuestionPostInfo questionPostInfo = (QuestionPostInfo) data;
                if (questionPostInfo.getSourceType() == 2019) {
                    String userAnswerIdString = questionPostInfo.getUserAnswerId();
                    long userAnswerId = AnswerIdParser.parse(userAnswerIdString);
                    if (enhanceExerciseInfo != null && userAnswerId > 0) {
                        enhanceExerciseInfo.setEnhanceUserAnswerId(userAnswerId);
                        refreshHandlerView();
                    }
                }
            }
        }
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        handleQuestionDataLoaded();
    }

    @Override
    public void onGetReportFail(@NonNull Throwable throwable) {
        // A report fetch failure shows a toast and the failed view. The failed view also makes
        // back finish directly.
        super.onGetReportFail(throwable);
        ToastUtils2.showMessage(this, "查询练习报告出错");
        showFailedView();
    }

    @Override
    public void onGetReportSuccess(@NonNull HomeworkAnswerDetailRes answerDetailRes, @Nullable HomeworkListRes homeworkListRes) {
        super.onGetReportSuccess(answerDetailRes, homeworkListRes);
        // Only direct report opens show the report from this callback.
        if (isOpenTypeReport()) {
            showReportLayout(answerDetailRes.data);
        }
    }

    @Override
    protected void onPageChange(int position, int adapterSize) {
        super.onPageChange(position, adapterSize);

        if (enhanceExerciseInfo != null) {
            refreshTitle();
        }
    }

    @Override
    public void onQueryReportFailed(@NonNull Throwable t) {
        // A query failure after submit hides loading and shows a toast, but stays on the question
        // pages.
        super.onQueryReportFailed(t);
        Logger.error(this, t);
        hideLoading();
        ToastUtils2.showMessage(this, "查询练习报告出错");
    }

    @Override
    public void onQueryReportSuccess(@NonNull HomeworkAnswerDetail data) {
        super.onQueryReportSuccess(data);
        // 需要填充答案
        CSProHomeworkGetterWithAnswerId.fillAnswerDetail(data.homeworkAnswerDetailList, homeworkList);
        showReportLayout(data);
    }

    /**
     * 提交答案成功
     */
    @Override
    public void onSubmitAnswerSuccess(@NonNull CSProSubmitAnswerRes.CSProHomeworkResult result) {
        super.onSubmitAnswerSuccess(result);
        // 有反馈的知识点列表时记录下来
        if (result.feedback != null
                && result.feedback.knowledgeList != null
                && !result.feedback.knowledgeList.isEmpty()) {
            feedbackList = result.feedback.knowledgeList;
        }
        // The user answer id and any non-empty feedback list are stored even when the answer list
        // turns out empty. Feedback already stored is kept when a result brings none.
        userAnswerId = result.getUserAnswerIdString();
        List<AnswerDetail> answerDetails = result.answerList;
        // Without answer details nothing else runs: no success event, tracking, write-back,
        // broadcast or report query.
        if (answerDetails == null || answerDetails.isEmpty()) {
            return;
        }

        submitAnswerSuccess();

        postSubmitSuccessEvent();

        handleAfterSubmit();
        // Submit tracking uses the first answer's user homework id together with the source code
        // from getSubmitSourceCode.
        long logHomeworkId = answerDetails.get(0).userHomeworkId;
        trackHomeworkSubmit(logHomeworkId, getSubmitSourceCode());

        // Each answer detail is checked against every loaded question. A matching question id sets
        // that question's right/wrong flag. A topic matching both question id and topic id gets
        // the detail in memory, and in the DAO by its db id. The cost grows with answers times
        // questions times topics.
        for (int i = 0; i < answerDetails.size(); i++) {
            AnswerDetail answerDetail = answerDetails.get(i);
            for (QuestionInfo questionInfo : homeworkList) {
                if (questionInfo.getQuestionId() == answerDetail.questionId) {
                    questionInfo.homework.setUserAnswerIsRight(answerDetail.isRight);
                }
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic != null && topic.qId == answerDetail.questionId
                            && topic.id == answerDetail.topicId) {
                        topic.answerDetail = answerDetail;
                        DataManager.getInstance().getCSProHomeworkDao()
                                .updateTopicAnswerDetail(topic.dbId, answerDetail);
                    }
                }
            }
        }
        sendBroadCastAfterHomeworkFinish();

        postEventAfterSubmit(result.getUserAnswerIdString());

        //查询报告
        queryReportAfterSubmit(result);

        // 更新作业完成进度
        ExecutorUtils.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // Progress is written off the main thread using the full question count, which
                // includes enhance questions when they were merged.
                DataManager.getInstance().getCSProHomeworkDao()
                        .updateHomeworkProgress(lessonId, AccountUtils.getUserId(), questionIds.size());
                Logger.info(this, "keepon run updateHomeworkProgress");
            }
        });
    }

    @Override
    protected void showErrorTips(String errorMsg) {
        // Makes sure the handler exists before showing the error message in it.
        getOrCreateHandler();
        homeworkHandler.showErrorMessage(errorMsg);
    }

    protected void showReportLayout(HomeworkAnswerDetail answersDetail) {
        //显示报告的页面
        if (canShowReport()) {
            getOrCreateHandler();
            homeworkHandler.showHomeworkDetail(answersDetail, homeworkList);
            showAssistantLayout();
            isHasEverShowReport = true;
        }
        Logger.info(this, "keepon showReportLayout openType " + openType);
    }

    @Override
    protected void refreshTitle() {
        super.refreshTitle();
        //如果是分析模式、提交成功或报告，就不显示设置
        if (isOpenTypeAnalyze() || isSubmitSuccess || isOpenTypeReport()) {
            showSettingViewVisible(false);
        }

        // The enhance tag shows only for a positive current question id that is in the merged
        // enhance list; otherwise it is hidden.
        long currentQuestionId = getCurrentQuestionId();
        if (currentQuestionId > 0 && isEnhanceQuestionId(currentQuestionId)) {
            binding.layoutHeader.tvEnhanceTag.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.tvEnhanceTag.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        // After the base full analysis, the knowledge feedback from the last submit is shown if
        // any was returned.
        if (feedbackList != null && !this.feedbackList.isEmpty()) {
            showKnowledgeFeedback(this.feedbackList);
        }
    }

    @Override
    protected void showCurrentPageAnalyze() {
        super.showCurrentPageAnalyze();
        // Viewing a page's analysis also updates the error set for that page.
        handleAppendErrorQuestionIdList();
    }

    @Override
    public void showLoading() {
        LoadingUtils.show(this);

        // After the first hide, only the dialog is used.
        if (!loadingFinished) {
            showLoadingView();
        }
    }

    protected void queryReportAfterSubmit(CSProSubmitAnswerRes.CSProHomeworkResult result) {
        // Submit success is marked first. On the next refresh this switches the title and hides
        // the settings entry, even if no report query follows.
        isSubmitSuccess = true;
        List<Long> reportIds = new ArrayList<>();
        String userHomeworkIds = "";
        //获取报告用的参数中有多个userHomeworkId，这里需要去重
        if (result.answerList != null) {
            // Ids are deduplicated in first-seen order and joined with commas. Example: answers
            // with user homework ids 7, 7 and 9 give "7,9" once the trailing comma is removed.
            for (AnswerDetail answerDetail : result.answerList) {
                if (!reportIds.contains(answerDetail.userHomeworkId)) {
                    reportIds.add(answerDetail.userHomeworkId);
                    userHomeworkIds += answerDetail.userHomeworkId + ",";
                }
            }
        }

        if (userHomeworkIds.endsWith(",")) {
            //去掉最后一个","符号
            userHomeworkIds = userHomeworkIds.substring(0, userHomeworkIds.length() - 1);
        }
        // A non-positive product id is sent as 0.
        long tempProductId = productId > 0 ? productId : 0;

        CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View> reportPresenter = currentReportPresenter();
        // Without a report presenter no query is made, although isSubmitSuccess is already set.
        if (reportPresenter == null) {
            return;
        }
        HomeworkGetContract.HomeworkRequestParams requestParams = new HomeworkGetContract.HomeworkRequestParams(questionIds, openType, userHomeworkIds, mCategoryId, tempProductId);
        requestParams.setFromSubmit(true);
        reportPresenter.queryReportDetails(AccountUtils.getToken(), requestParams, true);
    }

    @Override
    protected long getPathId() {
        return intentPathId;
    }

    @Override
    public int getPracticeMode() {
        return isQuestionSet ? 0 : 1;
    }

    protected void handleRedo() {
        // Restarts the same practice in a new screen with open type 1, then finishes this one. The
        // enhance info is flagged as a redo so the new screen's initDataParams does not append the
        // questions again to questionIds, which already hold them.
        CSProBaseQuestionParams params = new CSProBaseQuestionParams();
        params.setResetType(resetType);
        params.setPathId(intentPathId);
        params.setBinding(super.binding);
        params.setUserProductId(getUserProductId());
        params.setSourceType(sourceType);
        params.setQuestionIds(questionIds);
        params.setReviewId(reviewId);
        params.setKnowledgeId(knowledgeId);
        params.setChapterId(chapterId);
        params.setHomeworkId(homeworkId);
        params.setExamPointId(examPointId);
        params.setOpenType(1);
        // With playback params, the flag is set on their enhance info, which travels with the
        // playback params. Otherwise the activity's own enhance info is flagged and attached to
        // the params.
        if (playBackVideoParams != null) {
            if (playBackVideoParams.getEnhanceExerciseInfo() != null) {
                playBackVideoParams.getEnhanceExerciseInfo().setFromRedo(true);
            }
        } else {
            if (enhanceExerciseInfo != null) {
                enhanceExerciseInfo.setFromRedo(true);
                params.setEnhanceExerciseInfo(enhanceExerciseInfo);
            }
        }
        CSProHomeworkAnswerActivityV2
                .Companion.launch(this, params, playBackVideoParams, getExemplaryAnalogousId());
        finish();
        Logger.info(this, "keepon handleRedo ");
    }

    protected void showAnalyzeLayout(boolean isShowAllAnalyze) {
        // Hides the report layout and restores the question status bar styling.
        binding.layoutStudyHandler.setVisibility(View.GONE);
        setStatusBarStyleMarginTopForQuestionType();
        if (isShowAllAnalyze) {
            //显示全部答案解析
            if (originalHomeworkList != null && !originalHomeworkList.isEmpty()) {
                //显示全部的原始题目数据，并设置解析
                homeworkList.clear();
                // The displayed list is replaced by the original full list. Each question is
                // marked to show analysis, and pages whose fragments exist get their index set and
                // are told to show it.
                homeworkList.addAll(originalHomeworkList);

                for (int i = 0; i < homeworkList.size(); i++) {
                    QuestionInfo question = homeworkList.get(i);
                    if (question != null) {
                        question.isShowAnalyze = true;
                        BaseQuestionViewFragment questionFragment = getQuestionFragment(i);
                        if (questionFragment != null) {
                            question.setQuestionIndex(i);
                            questionFragment.handleShowAnalyze();
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);

                //显示全部解析
                showAllAnalyze();
                refreshPageView();
                // The original list is dropped after one restore, so later calls take the else
                // branch with the current list.
                originalHomeworkList.clear();
                originalHomeworkList = null;
            } else {
                showAllAnalyze();
                refreshPageView();
                viewPager.setCurrentItem(0);
            }
        } else {
            // False hands off to the wrong-answers view.
            handleShowWrongAnalyzeClick();
        }
    }

    @Override
    protected boolean needToAdjustMarginTopInit() {
        return true;
    }
}
