/*
 * Runs one answer screen from launch to exit. onCreate calls its hooks in a fixed order (params,
 * orientation, layout, header, views, bottom bar, listeners, presenter, layout state), then starts
 * the clock and loads. An answering screen that keeps records tries its local record first, and
 * every other screen asks the subclass for server data. The subclass hands results to
 * onGetHomeworkSuccess, which wraps each homework in homeworkList, and the pager adapter reads its
 * pages from that list. Answers live on the topics' userAnswer fields: getSubmitUserAnswers
 * collects them for submitAnswersToServer, and saveQuestionRecord writes them out on exit.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.cspro.activity.question.RecordQuestionParser;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.headerview.QuestionHeaderViewHandler;
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the study-centre answer screens: reads the launch params, sets the screen's layout, loads the
 * questions through the subclass, pages through them, keeps the unfinished answers as a local record and
 * hands the answers to the subclass to submit. openType 1 answers, 2 shows the analysis, 5 the report.
 */
public abstract class BaseQuestionActivity extends StudyCenterBaseActivity implements View.OnClickListener {

    /** The choices of the tips dialog shown before a homework opens; the tag of each option view. */
    public enum TipsDialogType {
        Continue("继续做题"), New("重新做题"), Analyze("查看解析"), See_Report("查看报告"),
        Wrong_Homework("错题重做"), AiReviewed("查看批阅"), Cancel("取消"), Submit("交卷"), Close("退出");

        /**
         * The text shown on the option row.
         */
        public final String name;

        TipsDialogType(String name) {
            this.name = name;
        }
    }

    /**
     * Both 1 and 4 count as answering; the value stays 1 when the intent has no openType.
     */
    protected int openType = 1;
    protected int sourceType;
    protected int mCategoryId;
    protected int mSecondCategoryId;
    protected long productId;
    protected int goodsId;
    protected int taskId;
    protected int groupId;
    protected int taskType;
    protected long paragraphId;
    protected int questionType;
    protected String userAnswerId;
    /**
     * Set only when the intent holds an ArrayList under questionIds, otherwise null; the unchecked
     * cast does not check the element type.
     */
    protected ArrayList<Long> questionIds;

    /** The questions shown, in page order. */
    protected ArrayList<QuestionInfo> homeworkList = new ArrayList<>();
    /** The page to open on once the questions are loaded. */
    protected int currentQuestionPosition;
    /** Answering time carried over from a restored record, in ms. */
    protected long mLastRecordTime;
    /**
     * Wall-clock ms when answering began; set in onCreate and set again when the questions arrive.
     */
    protected long answerStartTime;
    /**
     * Set when answers are submitted or saved; getAnswerUseTime uses it only when it is later than
     * answerStartTime.
     */
    protected long answerEndTime;
    /**
     * Once true, exit saves no record and onPageChange keeps the submit button hidden.
     */
    protected boolean isSubmitSuccess;

    protected ViewPager viewPager;
    protected ViewPagerAdapter mAdapter;
    protected View mRootView;
    @Nullable
    protected QuestionHeaderViewHandler questionHeaderViewHandler;
    private LoadingDataStatusView statusView;
    /**
     * True while the error view shows; during that time a tap on the status view reloads and exit
     * saves no record.
     */
    private boolean failedViewShown;

    /**
     * Fills the tips dialog: the message as its title and one option row per type, tagged with the
     * type; every row calls the listener.
     */
    public static void initQuestionTipsDialog(CommonDialog dialog, Context context, String message,
                                              TipsDialogType[] types, View.OnClickListener listener) {
        List<TipsDialogType> list = new ArrayList<>();
        for (TipsDialogType type : types) {
            list.add(type);
        }
        // The array is copied into a list so both entry points share one builder.
        initQuestionTipsDialogV2(dialog, context, message, list, listener);
    }

    public static void initQuestionTipsDialogV2(CommonDialog dialog, Context context, String message,
                                                List<TipsDialogType> types, View.OnClickListener listener) {
        dialog.setTitle(message);
        // The rows are built each time the dialog shows, with the previous rows removed first, so
        // showing it twice does not double them.
        dialog.setOnShowListener(d -> {
            LinearLayout optionLayout = dialog.getBinding().optionLayout;
            optionLayout.removeAllViews();
            optionLayout.setVisibility(View.VISIBLE);
            // 12 dp in pixels, for example 36 px at density 3.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            for (TipsDialogType type : types) {
                TextView option = new TextView(context);
                option.setText(type.name);
                option.setTag(type);
                option.setGravity(Gravity.CENTER);
                option.setPadding(padding, padding, padding, padding);
                // Every row shares one listener, which tells the choices apart by the view's tag.
                option.setOnClickListener(listener);
                optionLayout.addView(option, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params come first because later steps, loadQuestionData above all, read openType.
        initDataParams();
        onInitScreenOrientation();
        setContentView(getContentLayoutResourceId());
        initHeaderView();
        initViews();
        initBottomBarView();
        initListener();
        createPresenter();
        handleInitLayout();
        // The clock starts here and starts again in onGetQuestionDataSuccess.
        answerStartTime = System.currentTimeMillis();
        refreshTitle();
        // Loading runs last, after the pager, adapter and presenter exist, since results go into
        // the pager.
        loadQuestionData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base activity tears down.
        detachPresenter();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same exit path as closing, through onCloseActivity, which by default
        // saves the record when one is due and then finishes.
        onCloseActivity();
    }

    protected void initDataParams() {
        openType = getIntent().getIntExtra("openType", openType);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        // Read through readNumberExtra, so an int or a long extra both work.
        productId = readNumberExtra("productId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        // paragraphId is read from the recentShowParagraphId extra.
        paragraphId = getIntent().getLongExtra("recentShowParagraphId", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        userAnswerId = getIntent().getStringExtra("userAnswerId");
        Object ids = getIntent().getSerializableExtra("questionIds");
        if (ids instanceof ArrayList) {
            questionIds = (ArrayList<Long>) ids;
        }
    }

    /** A number extra whichever of int or long its starter put it as (starters differ). */
    protected long readNumberExtra(String key, long defaultValue) {
        // With no extras bundle or a value that is not a number, this gives the default; an int 7
        // and a long 7L both read as 7.
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    /** Sets the screen's orientation before its layout is made; the default keeps the manifest's. */
    protected void onInitScreenOrientation() {
    }

    protected void initHeaderView() {
    }

    protected void initViews() {
        mRootView = findViewById(R.id.question_root_view);
        statusView = findViewById(R.id.question_status_view);
        // The status view also serves as the base activity's loading view.
        mLoadingDataStatusView = statusView;
        viewPager = findViewById(R.id.question_view_pager);
        // The adapter is set only after the pager has been found.
        setViewPagerAdapter();
    }

    protected void setViewPagerAdapter() {
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    protected void initBottomBarView() {
    }

    protected void initListener() {
        // oldPosition starts at 0, so the first selection reports page 0 as the old page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int oldPosition;

            @Override
            public void onPageSelected(int position) {
                // The subclass hook runs before onPageChange refreshes the title and the submit
                // button.
                onViewPagerPageSelected(position);
                onPageChange(oldPosition, position);
                oldPosition = position;
            }
        });
        View submit = findViewById(R.id.id_res_answer_analyze_submit);
        if (submit != null) {
            submit.setOnClickListener(this);
        }
        if (statusView != null) {
            // A click on the status view reaches onClick, which reloads only while the error view
            // shows.
            statusView.setOnClickListener(this);
        }
    }

    /** A page came to the front of the pager. */
    protected void onViewPagerPageSelected(int position) {
    }

    /** Shows the answering layout: the question pages. */
    protected void handleInitLayout() {
        if (viewPager != null) {
            viewPager.setVisibility(View.VISIBLE);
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

    protected boolean isSaveQuestionRecordWhenExit() {
        return isOpenTypeAnswerQuestion();
    }

    /** Whether answers that come with the questions are cleared before answering. */
    protected boolean needClearAnswerBeforeQuestion() {
        return true;
    }

    /** Whether answering here counts in the ordinary study log. */
    protected boolean needToSaveNormalStudyLog() {
        return true;
    }

    protected String getNotDoneQuestionTips() {
        return "还没有作答哦";
    }

    /** The question asked before leaving with the answers kept as a local record. */
    protected String getExitWithSaveRecordTips() {
        return "确定要退出，并保存本次作答？";
    }

    /** The title of the tips dialogs. */
    protected String getCommonDialogTips() {
        return "提示";
    }

    /** A list dialog for the screen's tips; null once the screen is finishing. */
    @Nullable
    protected CommonListDialog getCommonListDialog() {
        return isFinishing() ? null : new CommonListDialog(this);
    }

    protected boolean isEndPage() {
        // Also true with no questions, since current item 0 is at least size - 1 = -1.
        return viewPager.getCurrentItem() >= homeworkList.size() - 1;
    }

    protected void nextPage() {
        if (!isEndPage()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    protected void showSettingViewVisible(boolean visible) {
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.showSettingViewVisible(visible);
        }
    }

    protected void loadQuestionData() {
        // In the base class only answering screens that save records look for one, so analysis and
        // report load from the server.
        if (!isOpenTypeAnswerQuestion() || !isSaveQuestionRecordWhenExit()) {
            getQuestionDataFromServer();
        } else {
            getLastQuestionRecord();
        }
    }

    protected int getQuestionOpenType() {
        return openType;
    }

    protected boolean isOpenTypeAnswerQuestion() {
        return openType == 1 || openType == 4;
    }

    protected boolean isOpenTypeAnalyze() {
        return openType == 2;
    }

    protected boolean isOpenTypeReport() {
        return openType == 5;
    }

    /** Whether the loaded questions open with their analysis. */
    protected boolean isShowAnalyzeWhenLoaded() {
        // Analysis and report open with the analysis shown, and answering opens without it.
        return !isOpenTypeAnswerQuestion();
    }

    // ---- questions ----

    public void onGetHomeworkSuccess(HomeworkListRes res) {
        // A null response, null data or an empty list all go to the empty view.
        if (res == null || res.data == null || res.data.isEmpty()) {
            onGetHomeWorkEmpty();
            return;
        }
        homeworkList.clear();
        for (Homework homework : res.data) {
            if (homework == null) {
                continue;
            }
            // Cleared only on answering screens, so analysis and report keep the answers that came
            // with the questions.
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
            questionInfo.isShowAnalyze = isShowAnalyzeWhenLoaded();
            homeworkList.add(questionInfo);
        }
        // A response in which every entry is null also counts as empty.
        if (homeworkList.isEmpty()) {
            onGetHomeWorkEmpty();
        } else {
            onGetQuestionDataSuccess();
        }
    }

    protected void onGetQuestionDataSuccess() {
        hideLoadingView();
        // Restarting the clock here keeps the loading time out of the answering time.
        answerStartTime = System.currentTimeMillis();
        for (int i = 0; i < homeworkList.size(); i++) {
            // Each question learns its place and the total; with 3 questions they get indices 0 to
            // 2 and a size of 3.
            homeworkList.get(i).setQuestionIndex(i);
            homeworkList.get(i).answerCardSize = homeworkList.size();
            homeworkList.get(i).maxQuestionIndex = homeworkList.size();
        }
        // Because getItemPosition returns POSITION_NONE, the pager drops its current pages and
        // asks for them again by item id.
        mAdapter.notifyDataSetChanged();
        switchToCurrentQuestion();
        int position = viewPager.getCurrentItem();
        // Old and new positions are the same, so the title and submit button match the page shown
        // even when the pager did not change page.
        onPageChange(position, position);
    }

    /** Opens the page of currentQuestionPosition once the questions are loaded. */
    protected void switchToCurrentQuestion() {
        // Clamped into the list: a saved position of 7 with 5 questions opens page 4, and with no
        // questions max(0, -1) gives 0.
        int position = Math.max(0, Math.min(currentQuestionPosition, homeworkList.size() - 1));
        viewPager.setCurrentItem(position);
    }

    public void onGetHomeWorkEmpty() {
        hideLoading();
        showEmptyView();
    }

    protected void showEmptyView() {
        // Clearing the flag keeps a tap on the empty view from reloading.
        failedViewShown = false;
        if (statusView != null) {
            statusView.showEmptyView();
        }
    }

    /** The question on the current page, or null before the questions are loaded. */
    protected QuestionInfo getCurrentQuestionInfo() {
        // -1 before the pager exists, which falls outside the range and gives null.
        int position = viewPager == null ? -1 : viewPager.getCurrentItem();
        return position >= 0 && position < homeworkList.size() ? homeworkList.get(position) : null;
    }

    @Nullable
    protected BaseQuestionViewFragment getCurrentQuestionFragment() {
        if (mAdapter == null || viewPager == null) {
            return null;
        }
        // Found through the tag the adapter kept, so a page whose fragment was never made gives
        // null.
        Fragment fragment = mAdapter.getFragment(viewPager.getCurrentItem());
        return fragment instanceof BaseQuestionViewFragment ? (BaseQuestionViewFragment) fragment : null;
    }

    protected BaseQuestionViewFragment getItemFragment(int position) {
        // A new fragment for the question at that position.
        return BaseQuestionViewFragment.newInstance(homeworkList.get(position));
    }

    /** The id a page's fragment is kept under: its question's id, so a page shows its own question. */
    protected long getFragmentItemId(int position) {
        QuestionInfo questionInfo = position >= 0 && position < homeworkList.size() ? homeworkList.get(position) : null;
        // Falls back to the position when the question is missing or has no homework.
        return questionInfo != null && questionInfo.homework != null ? questionInfo.homework.id : position;
    }

    protected int getFragmentCount() {
        return homeworkList.size();
    }

    protected void onPageChange(int oldPosition, int newPosition) {
        refreshTitle();
        View submit = findViewById(R.id.id_res_answer_analyze_submit);
        if (submit != null) {
            // Submit shows only on the last page of an answering screen that has not been
            // submitted; with 5 questions that is page index 4.
            submit.setVisibility(isOpenTypeAnswerQuestion() && !isSubmitSuccess
                    && newPosition >= homeworkList.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    // ---- answers ----

    /** One answer for every topic the user answered. */
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        List<HomeworkAnswer> answers = new ArrayList<>();
        for (QuestionInfo questionInfo : homeworkList) {
            // Every QuestionInfo in the list must have a homework here.
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null && topic.userAnswer != null && topic.userAnswer.answer != null && !topic.userAnswer.answer.isEmpty()) {
                    // Stamps each answer with its question and topic ids, so the answer carries
                    // where it belongs.
                    topic.userAnswer.questionId = questionInfo.homework.id;
                    topic.userAnswer.topicId = topic.id;
                    answers.add(topic.userAnswer);
                }
            }
        }
        return answers;
    }

    /** Whole seconds spent answering, the restored record's time included. */
    protected int getAnswerUseTime() {
        // A 120 s restored record with a start of 10000 and an end of 70000 ms gives (120000 +
        // 60000) / 1000 = 180.
        long end = answerEndTime > answerStartTime ? answerEndTime : System.currentTimeMillis();
        return (int) ((mLastRecordTime + end - answerStartTime) / 1000L);
    }

    /** Submits every answer given; with none given only the tip is shown. */
    protected void submitAnswerAll() {
        List<HomeworkAnswer> answers = getSubmitUserAnswers();
        if (answers.isEmpty()) {
            ToastUtils2.showToast(this, "还没有作答哦");
            return;
        }
        // The end time is stamped before sending, so the time counts up to the submit.
        answerEndTime = System.currentTimeMillis();
        submitAnswersToServer(answers);
    }

    /** The submit button: submits what was answered. */
    public void submitAnswer() {
        submitToServer();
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

    /** After an accepted submit: the saved record goes and the questions show their analysis. */
    protected void submitAnswerSuccess() {
        isSubmitSuccess = true;
        // Switches to report mode, so isOpenTypeAnswerQuestion now gives false and, by default,
        // exit saves no record.
        openType = 5;
        // Removes the record stored under this screen's key.
        deleteQuestionRecordFromDb(getDBQuestionRecord());
        refreshTitle();
    }

    protected void onSubmitAnswerFailed() {
        ToastUtils2.showToast(this, "提交失败，请重试");
    }

    /** Puts the submitted answers on the questions' topics, so the analysis shows them. */
    protected void updateDBHomeworkAnswer(List<QuestionInfo> questions, List<HomeworkAnswer> answers) {
        if (questions == null || answers == null) {
            return;
        }
        for (HomeworkAnswer answer : answers) {
            for (QuestionInfo questionInfo : questions) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    // Matches on both question and topic id. An answer that matches no topic is
                    // dropped, and every topic that matches gets the same answer object.
                    if (topic != null && topic.qId == answer.questionId && topic.id == answer.topicId) {
                        topic.userAnswer = answer;
                    }
                }
            }
        }
    }

    /** Keeps only the questions answered wrong, each with its analysis. */
    protected void handleShowWrongAnalyzeClick() {
        ArrayList<QuestionInfo> wrong = new ArrayList<>();
        for (QuestionInfo questionInfo : homeworkList) {
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                // A question goes in once, at its first topic with isRight 2; topics without an
                // answer detail never count.
                if (topic != null && topic.answerDetail != null && topic.answerDetail.isRight == 2) {
                    wrong.add(questionInfo);
                    break;
                }
            }
        }
        // Replaces the list, so paging, saving and submitting from here on see only these
        // questions.
        homeworkList.clear();
        homeworkList.addAll(wrong);
        currentQuestionPosition = 0;
        // Rebuilds the pages and opens the first one.
        onGetQuestionDataSuccess();
        // Runs after the rebuild so the new pages and the submit button reflect analysis mode.
        showAllAnalyze();
    }

    protected void showAllAnalyze() {
        for (QuestionInfo questionInfo : homeworkList) {
            questionInfo.isShowAnalyze = true;
        }
        if (mAdapter != null) {
            for (int i = 0; i < homeworkList.size(); i++) {
                // Pages without a live fragment are skipped; their QuestionInfo already has
                // isShowAnalyze set.
                Fragment fragment = mAdapter.getFragment(i);
                if (fragment instanceof BaseQuestionViewFragment) {
                    ((BaseQuestionViewFragment) fragment).handleShowAnalyze();
                }
            }
        }
        View submit = findViewById(R.id.id_res_answer_analyze_submit);
        if (submit != null) {
            submit.setVisibility(View.GONE);
        }
    }

    // ---- local record ----

    /** Reads the saved record off the main thread; resumes it when there is one, else loads afresh. */
    protected void getLastQuestionRecord() {
        showLoadingView();
        // The database read runs on the io scheduler, and a missing record turns into an empty one
        // so the stream still emits a value.
        mCompositeSubscription.add(Observable.fromCallable(() -> {
                    DBQuestionRecord record = getQuestionRecordFromDb(getDBQuestionRecord());
                    return record != null ? record : new DBQuestionRecord();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> {
                    // A record with no saved json has nothing to resume.
                    if (TextUtils.isEmpty(record.recordJson)) {
                        getQuestionDataFromServer();
                    } else {
                        onGetQuestionRecordSuccess(record);
                    }
                }, throwable -> {
                    // Any read error falls back to the server.
                    Logger.e(this, "getLastQuestionRecord", throwable);
                    getQuestionDataFromServer();
                }));
    }

    /** Resumes the saved questions, answers, page and time; an unreadable record loads afresh. */
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        ArrayList<QuestionInfo> questionInfoList = RecordQuestionParser.parse(dbQuestionRecord);
        if (questionInfoList == null || questionInfoList.isEmpty()) {
            getQuestionDataFromServer();
            return;
        }
        // switchToCurrentQuestion clamps this again when the pages are set.
        currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
        homeworkList.clear();
        homeworkList.addAll(questionInfoList);
        // The record stores seconds, so 95 becomes 95000 ms.
        mLastRecordTime = dbQuestionRecord.getUsetime() * 1000L;
        onGetQuestionDataSuccess();
    }

    @Nullable
    protected DBQuestionRecord getQuestionRecordFromDb(DBQuestionRecord dbQuestionRecord) {
        List<DBQuestionRecord> records = getQuestionRecordDao().getQuestionRecord(dbQuestionRecord);
        // Only the first matching record is used.
        return records == null || records.isEmpty() ? null : records.get(0);
    }

    protected void deleteQuestionRecordFromDb(DBQuestionRecord dbQuestionRecord) {
        // Deletes every record that matches the key.
        getQuestionRecordDao().deleteInTx(getQuestionRecordDao().getQuestionRecord(dbQuestionRecord));
    }

    private DBQuestionRecordDao getQuestionRecordDao() {
        return DataManager.getInstance().getQuestionRecordDao();
    }

    /** Keeps this screen's record: its key with the questions, page and time. */
    protected void saveQuestionRecord() {
        DBQuestionRecord record = getDBQuestionRecord();
        record.recordJson = RecordQuestionParser.toJson(homeworkList);
        record.lastPosition = viewPager.getCurrentItem();
        // Stamps the end now; getAnswerUseTime adds the restored record's time, so time builds up
        // across resumed sessions.
        answerEndTime = System.currentTimeMillis();
        record.usetime = (long) getAnswerUseTime();
        insertOrReplaceQuestionRecord(record);
    }

    protected void insertOrReplaceQuestionRecord(DBQuestionRecord dbQuestionRecord) {
        // Deleting every matching record first leaves one row for the key after the insert, and
        // the id is cleared so the row is inserted as new.
        deleteQuestionRecordFromDb(dbQuestionRecord);
        dbQuestionRecord.id = null;
        getQuestionRecordDao().insert(dbQuestionRecord);
    }

    // ---- leaving ----

    protected void onCloseActivity() {
        exitQuestionActivity();
    }

    /** Leaves the screen, keeping the answers given when this screen saves its record. */
    protected void exitQuestionActivity() {
        // Saves only when nothing was submitted, loading did not fail, the screen keeps records
        // and at least one answer exists; when no answer was given, an older record is left in
        // place.
        if (!isSubmitSuccess && !failedViewShown && isSaveQuestionRecordWhenExit()
                && !getSubmitUserAnswers().isEmpty()) {
            saveQuestionRecord();
        }
        // The screen finishes whether or not a record was saved.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only a tap while the error view shows reloads; any other tap on the status view does
        // nothing here.
        if (id == R.id.question_status_view && failedViewShown) {
            // The error view is hidden and its flag cleared before the new request goes out.
            hideFailedView();
            getQuestionDataFromServer();
        }
    }

    protected void setHomeworkTitle(String title) {
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.setHomeworkTitle(title);
        }
    }

    protected void refreshTitle() {
        setHomeworkTitle(getHomeworkTitleString());
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.refreshCurrentQuestionIndex();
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
        // The status view is hidden only if it was showing the error; the flag is cleared in
        // either case.
        if (failedViewShown && statusView != null) {
            statusView.hide();
        }
        failedViewShown = false;
    }

    protected boolean isFailedViewShow() {
        return failedViewShown;
    }

    /** One page per question; keeps each live page's tag so the screen can reach its fragment. */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Keyed by item id, that is the question id, and holding the tag the FragmentManager gave
         * that page's fragment.
         */
        protected final Map<Long, String> mFragmentTags = new HashMap<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(getItemId(position));
            return TextUtils.isEmpty(tag) ? null : getSupportFragmentManager().findFragmentByTag(tag);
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
        public long getItemId(int position) {
            return getFragmentItemId(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged remove and re-add all pages, which
            // lets a replaced question list show.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                // The tag is recorded each time a page is made or reattached, keyed by its item
                // id.
                mFragmentTags.put(getItemId(position), ((Fragment) item).getTag());
            }
            return item;
        }

        /** Drops every page's fragment, so the next pass makes each page afresh. */
        public void removeFragmentAll() {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            for (String tag : mFragmentTags.values()) {
                Fragment fragment = TextUtils.isEmpty(tag) ? null : manager.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            // Commits at once, even after the state was saved, then forgets the tags, so
            // getFragment returns null until pages are made again.
            transaction.commitNowAllowingStateLoss();
            mFragmentTags.clear();
        }
    }
}
