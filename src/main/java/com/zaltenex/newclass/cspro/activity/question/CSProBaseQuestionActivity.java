package com.zaltenex.newclass.cspro.activity.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
        implements View.OnClickListener, HomeworkGetContract.View {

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

    protected ViewPager viewPager;
    protected QuestionPagerAdapter mAdapter;
    protected View mRootView;
    private LoadingDataStatusView statusView;
    private boolean failedViewShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataParams();
        setContentView(getContentLayoutResourceId());
        initHeaderView();
        initViews();
        initListener();
        createPresenter();
        answerStartTime = System.currentTimeMillis();
        refreshTitle();
        loadQuestionData();
    }

    @Override
    protected void onDestroy() {
        detachPresenter();
        super.onDestroy();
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

    protected void initViews() {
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
                onPageChange(oldPosition, position);
                oldPosition = position;
            }
        });
        setClickListener(R.id.question_tv_left);
        setClickListener(R.id.question_btn_previous);
        setClickListener(R.id.question_btn_next);
        setClickListener(R.id.btn_submit);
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

    protected abstract int getContentLayoutResourceId();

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
        int position = Math.max(0, Math.min(currentQuestionPosition, homeworkList.size() - 1));
        viewPager.setCurrentItem(position);
        refreshTitle();
        refreshBottomBar();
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
        ArrayList<QuestionInfo> wrong = new ArrayList<>();
        for (QuestionInfo questionInfo : homeworkList) {
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null && topic.answerDetail != null && topic.answerDetail.isRight == 2) {
                    wrong.add(questionInfo);
                    break;
                }
            }
        }
        homeworkList.clear();
        homeworkList.addAll(wrong);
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
                        showContinueDialog(record);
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
        TextView indexView = findViewById(R.id.question_tv_index);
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
            return homeworkList.size();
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
