/*
 * Runs a timed question challenge. It loads a batch of questions through the question presenter,
 * wraps each one with empty per-topic answer slots, and shows them one at a time. Each answer
 * callback either moves to the next question and updates the header count, or ends the run. Ending
 * submits the answered wrappers through the answer presenter, and on success builds a report. When
 * nothing was answered, the report is built directly. The report data is cached to disk and
 * BrushReportActivity is opened. currentIndex is shared by navigation, submit and report, and a
 * one-second handler tick shows the elapsed time since startTime.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DateUtils2;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.activity.commitBug.CommitQuestionBugActivity;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventDelegate;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.question.BrushOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.BrushQuestionPanel;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.dataconverter.report.ReportConverter;
import com.lorlanex.android.tiku.model.CategoryModel;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.ui.paper.BrushPracticeHeader;
import com.lorlanex.android.tiku.utils.ApiUtils;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.TikuStatAgent;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import event.ThemeEvent;
import com.lorlanex.android.tiku.theme.FontSizeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrushQuestionActivity extends BaseBrushActivity implements BasePracticesHeader.OnPracticeHeaderItemClickListener,
        BrushOptionPanel.OnBrushQuestionAnswerSelectedListener {
    /**
     * Request code that start() passes to startActivityForResult.
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Message what for the elapsed-time tick handled in onHandleMessage.
     */
    private static final int TIMER_MESSAGE_WHAT = 0x25;
    /**
     * Size of the last question list given to buildWrappers. The same value is also copied into
     * every wrapper's topicTotalCount.
     */
    public int questionCount;
    BrushPracticeHeader practiceHeader;
    private View rootView;
    private BrushQuestionPanel questionPanel;
    /**
     * Number of wrappers the last submitBrush sent. It stays 0 if the run ends before any submit,
     * and it is passed on to the report screen.
     */
    private int submitCount;
    private String pageTitle;
    private UiHandler timerHandler;

    protected QuestionSettingWindow settingWindow;

    private Homework homework;

    /**
     * One wrapper per loaded question, in load order. currentIndex and submitCount both index into
     * this list.
     */
    private ArrayList<QuestionWrapper> wrappers = new ArrayList<QuestionWrapper>();

    /**
     * Scratch list that each submitBrush clears and refills with the first submitCount wrappers.
     */
    private List<QuestionWrapper> selectedWrappers = new ArrayList<QuestionWrapper>();

    /**
     * Index of the question on screen. It only moves forward on a true answer callback, so it also
     * equals the count shown in the right-number notice.
     */
    private int currentIndex = 0;

    /**
     * Set to true only when the last question gets a true callback. reportHomework reads it to
     * decide how the question at currentIndex is marked.
     */
    private boolean finished = false;

    /**
     * Routes the question panel's bug-report and share actions, both keyed by question id.
     */
    protected QuestionEventDelegate questionEventDelegate = new QuestionEventDelegate() {
        @Override
        public void onCommitBugClick(long questionId) {
            CommitQuestionBugActivity.start(BrushQuestionActivity.this, questionId, 3, BrushQuestionActivity.this.categoryId);
        }

        @Override
        public void onShareToFriendClick(long questionId) {
            BaseQuestionActivity.shareQuestion(BrushQuestionActivity.this, questionId, rootView);
        }
    };

    /**
     * Day and night choices reapply this screen's theme and post a ThemeEvent on EventBus for
     * other subscribers. Size choices reapply the question panel's theme.
     */
    private QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate = new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {

        @Override
        public void onDisplayListAutoSwitchChecked(boolean checked) {

        }

        @Override
        public void onRadioButtonDayClick() {
            MobclickAgent.onEvent(BrushQuestionActivity.this, "Daytime_mode");
            HiidoUtil.onEvent(BrushQuestionActivity.this, "Daytime_mode");
            applyTheme();
            tryToApplyTheme(false);
            EventBus.getDefault().post(new ThemeEvent(ThemeEvent.Type.CHANGETHEME));
        }

        @Override
        public void onRadioButtonNightClick() {
            MobclickAgent.onEvent(BrushQuestionActivity.this, "night_mode");
            HiidoUtil.onEvent(BrushQuestionActivity.this, "night_mode");
            applyTheme();
            tryToApplyTheme(false);
            EventBus.getDefault().post(new ThemeEvent(ThemeEvent.Type.CHANGETHEME));
        }

        @Override
        public void onDisplayListSizeBigClick() {
            tryToApplyTheme(false);
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize());
        }

        @Override
        public void onDisplayListSizeNormalClick() {
            tryToApplyTheme(false);
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize());
        }

        @Override
        public void onDisplayListSizeSmallClick() {
            tryToApplyTheme(false);
            handleFontSizeChange(FontSizeManager.getInstance().getFontSize());
        }

        @Override
        public void onDisplayListShowAnswerChecked(boolean isChecked) {

        }
    };

    /**
     * 更新已答对“kk”题的提示信息
     */
    private void updateRightNumberNotice() {
        // currentIndex serves as the right-answer count because it advances exactly once per true
        // answer callback.
        int rightNum = currentIndex;
        String notice = getString(R.string.brush_question_challenge_question_right_num_notice2, rightNum);
        int rightNumLen = Utils.getCountOfNumber(rightNum);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(notice);
        //设置字体颜色
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.brush_question_right_number_color));
        // Both spans cover characters 3 up to, but not including, 3 + rightNumLen, so the number
        // must start at offset 3 of the formatted notice. If rightNumLen is 2, characters 3 and 4
        // are colored and resized.
        spanStr.setSpan(fcs, 3, 3 + rightNumLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小（绝对值，单位：像素）
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtils.dp2px(this, 17f));
        spanStr.setSpan(ass, 3, 3 + rightNumLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        practiceHeader.getTvRight().setText(spanStr);
    }


    private void dismissSettingWindow() {
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }
    }

    /**
     * The extra keys match the ones readIntentParams and initView read back.
     */
    public static void start(Activity activity, int categoryId, long techId, String pageTitle) {
        Intent intent = new Intent(activity, BrushQuestionActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_page_title", pageTitle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Passes the elapsed time in milliseconds, then finishes this activity so it leaves the back
     * stack once the report opens.
     */
    private void navigateToReport(int submitCount) {
        BrushReportActivity.start(this, submitCount, startTime, endTime - startTime, categoryId, pageTitle);
        finish();
    }

    private void submitBrush(boolean finish) {
        showLoading();
        selectedWrappers.clear();
        // Example: after 5 true answers and a false one, currentIndex is 5, so wrappers 0 to 4 are
        // sent. On finish, all wrappers are sent, since currentIndex then sits on the last one.
        submitCount = finish ? wrappers.size() : currentIndex;
        Log.d("submitBrush", "submitBrushQuestion: " + submitCount);
        for (int i = 0; i < submitCount; i++) {
            selectedWrappers.add(wrappers.get(i));
        }
        String answer = AnswerConverter.convertAnswers(selectedWrappers);
        // Whole seconds with the remainder truncated, so 65400 ms becomes 65.
        long duration = (endTime - startTime) / 1000;
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        // The stat reports the total number of loaded questions, not submitCount.
        TikuStatAgent.INSTANCE.submitTest("刷题挑战", categoryModel.getSecondCategoryName(), String.valueOf(categoryModel.getSecondCategoryId()), categoryModel.getCategoryName(), String.valueOf(categoryModel.getCategoryId())
                , duration, wrappers.size()
        );
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(this), categoryModel.getCategoryId(), categoryId, duration);
        // On success, onSubmitRecordSuccess builds and opens the report.
        answerPresenter.submitBrushRecord(UserHelper.getAuthorization(), categoryId, techId, 0, startTime, endTime, answer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_question;
    }

    @Override
    protected void loadData() {
        // Also called when the loading status view is tapped, which retries the load.
        questionPresenter.getBrushQuestions(UserHelper.getAuthorization(), categoryId, techId, "0,1,2,3,4", 200);
    }

    protected void showHomework() {
        buildWrappers(homework.questionList);
        // The first question is shown only when at least one wrapper exists, so an empty or null
        // list leaves the panel untouched.
        if (wrappers.size() > 0) {
            questionPanel.setModel(wrappers.get(currentIndex), null, this);
            onQuestionChanged();
        }
    }

    private void onQuestionChanged() {

    }

    private void onExitConfirmed(CommonDialog dialog, int whichButton) {
        finish();
    }

    private static void dismissDialog(CommonDialog dialog, int whichButton) {
        dialog.dismiss();
    }

    @Override
    public void OnBrushQuestionOptionStatus(boolean selected) {
        // The flag from the option panel decides whether the run continues or ends.
        navigateQuestion(selected);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        practiceHeader.setOnPracticeHeaderItemClickListener(this);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        practiceHeader.applyTheme();
        getThemePlugin().applyBackgroundColor(mLoadingDataStatusView, R.color.bg_question_panel);
        questionPanel.applyTheme();
    }

    protected void handleFontSizeChange(int fontSize) {
        questionPanel.applyTheme();
    }

    private void navigateQuestion(boolean selected) {
        // Refreshed on every answer, so submit and report durations end at the latest answer.
        endTime = System.currentTimeMillis();
        if (selected) {
            // Example: with 200 wrappers, a true callback at currentIndex 199 takes the else
            // branch, marks the run finished and submits all 200.
            if (currentIndex < wrappers.size() - 1) {
                currentIndex++;
                updateRightNumberNotice();
                questionPanel.setModel(wrappers.get(currentIndex), null, this);
                onQuestionChanged();
            } else {
                finished = true;
                submitBrush(true);
            }
        } else {
            finished = false;
            practiceHeader.toggleShareView(false);
            // With currentIndex 0, no question has had a true callback, so nothing is submitted
            // and a one-entry report is built straight away.
            if (currentIndex > 0) {
                submitBrush(false);
            } else {
                reportHomework(false);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        pageTitle = getIntent().getStringExtra("extra_page_title");
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.loadingStatusView);
        // Tapping the status view reloads the questions.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        practiceHeader = (BrushPracticeHeader) findViewById(R.id.practices_header);
        practiceHeader.initExercise(getResources().getString(R.string.brush_act_title_notice));
        practiceHeader.toggleShareView(false);


        initSettingWindow();

        rootView = findViewById(R.id.brush_root_view_layout);
        questionPanel = (BrushQuestionPanel) findViewById(R.id.brush_question_panel);
        questionPanel.setQuestionEventListener(questionEventDelegate);

        // Must run after practiceHeader, mLoadingDataStatusView and questionPanel are assigned
        // above, because applyTheme dereferences all three.
        applyTheme();
        // Created before onCreate reaches loadData, so onHomeworkLoaded can schedule ticks on it.
        timerHandler = new UiHandler(this);
    }

    private void initSettingWindow() {
        settingWindow = new QuestionSettingWindow(this, settingDelegate);
        // The settings window hides its show-answer and auto-switch options on this screen.
        settingWindow.toggleShowAnswerView(false);
        settingWindow.toggleAutoSwitchView(false);
    }

    private void buildWrappers(List<Question> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        // startIndex numbers the questions from 1, and questionIndex numbers topics from 1 across
        // all questions. Example: if the first question has two topics and the second has one, the
        // wrappers get startTopicIndex 1 and 2, and the answers get questionIndex 1, 2 and 3.
        questionCount = list.size();
        int startIndex = 1;
        int questionIndex = 1;
        Iterator<Question> iterator = list.iterator();

        while (iterator.hasNext()) {
            QuestionWrapper wrapper = new QuestionWrapper();
            Question question = iterator.next();
            AnswerConverter.prepareQuestion(question);
            wrapper.question = question;
            wrapper.questionId = question.getId();
            wrapper.startTopicIndex = startIndex;
            wrapper.answers = new ArrayList<QuestionWrapper.Answer>();
            wrapper.topicTotalCount = questionCount;
            List<Topic> topicList = question.topic_list;
            // A question with a null or empty topic list still gets a wrapper, but with no answer
            // slots.
            if (topicList != null && topicList.size() > 0) {
                for (Topic topic : topicList) {
                    QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                    answer.topicId = topic.getTopicId();
                    answer.questionId = question.getId();
                    answer.questionIndex = questionIndex;
                    answer.qtype = topic.getQuestionType();
                    answer.optionAnswers = new ArrayList<>();
                    // Gets one blank slot per option, or a single slot when the topic has no
                    // options.
                    if (topic.getOptions() == null || topic.getOptions().size() == 0) {
                        answer.blankAnswers = new String[1];
                    } else {
                        answer.blankAnswers = new String[topic.getOptions().size()];
                    }
                    wrapper.answers.add(answer);
                    questionIndex++;
                }
            }
            startIndex++;
            wrappers.add(wrapper);
        }
    }

    @Override
    public void onGetBrushQuestionFailed(Throwable throwable) {
        Logger.e(this, " BrushQuestionActivity onGetBrushQuestionFailed ", throwable);
        super.onGetBrushQuestionFailed(throwable);
        // Any load failure shows the same empty view, which stays tappable for a retry.
        mLoadingDataStatusView.showEmptyView("没有找到题目");

    }

    @Override
    public void onBackPressed() {
        // Back is always intercepted. The negative button, labelled confirm, finishes without
        // submitting, and the positive button only closes the dialog.
        new CommonDialog.Builder(this)
                .setTitleRes(R.string.tips)
                .setMessage(R.string.tip_unalldone_exit)
                .setNegativeButton("确定", (dialog, which) -> onExitConfirmed(dialog, which))
                .setPositiveButton(R.string.common_cancel, (dialog, which) -> dismissDialog(dialog, which)).showDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy has detached the presenters, and drops any pending tick so
        // none fires after destroy.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);

        switch (msg.what) {
            case TIMER_MESSAGE_WHAT:
                // 每秒刷新一次已用时间
                long duration = System.currentTimeMillis() - startTime;
                Log.e("TAG", "BrushQuestionActivity onHandleMessage :" + duration);
                questionPanel.getHeaderQuestionIndex().setRightTimeText(DateUtils2.formatDuration(duration));
                timerHandler.sendEmptyMessageDelayed(TIMER_MESSAGE_WHAT, 1000);
                break;
        }
    }

    @Override
    public void onPracticeHeaderLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View view) {

    }

    @Override
    public void onPracticeHeaderSettingClick(View view) {
        // The same header button both opens and closes the settings window.
        if (settingWindow.isShowing()) {
            settingWindow.dismiss();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Shifts the drop-down right by the screen width minus 169 dp. On a 1080 px screen at
            // 3x density, that is 1080 - 507 = 573 px, and the window is raised 15 dp over the
            // header.
            int xOff = (int) (dm.widthPixels - DpUtils.dp2px(getResources(), 169f));
            settingWindow.showAsDropDown(practiceHeader, xOff, -DpUtils.dp2px(this, 15f));
        }
    }

    @Override
    public void onPracticeHeaderDeleteClick(View view) {

    }

    @Override
    public void onPracticeHeaderShareClick(View view) {
        BaseQuestionActivity.shareQuestion(this, wrappers.get(currentIndex).questionId, rootView);
    }

    @Override
    public void onPracticeHeaderXHSShareClick(View view) {

    }

    @Override
    public void onPracticeHeaderMoreClick(View view) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissSettingWindow();
    }

    @Override
    public void onSubmitRecordSuccess() {
        super.onSubmitRecordSuccess();
        ToastUtils.showShort(this, "提交挑战记录成功");

        // A successful submit always ends in the report, built with finish set to true.
        reportHomework(true);
    }

    public void reportHomework(boolean finish) {
        final HomeworkAnswer answer = new HomeworkAnswer();
        ArrayList<HomeworkAnswerDetail> details = new ArrayList<>();
        // Inclusive of the question at currentIndex. For example, currentIndex 5 gives 6 entries,
        // 0 to 5.
        int end = currentIndex + 1;

        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        TikuStatAgent.INSTANCE.homeworkAction(categoryModel.getSecondCategoryId(), categoryModel.getSecondCategoryName(),
                categoryModel.getCategoryId(), categoryModel.getCategoryName(), 10, 0, (endTime - startTime) / 1000, startTime, endTime);

        for (int i = 0; i < end; i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            HomeworkAnswerDetail detail = new HomeworkAnswerDetail();
            List<HomeworkAnswerDetail.AnswerDetail> answerDetails = new ArrayList<>();
            detail.question_id = wrapper.questionId;
            detail.qType = wrapper.type;

            if (wrapper.answers != null) {
                for (QuestionWrapper.Answer topicAnswer : wrapper.answers) {
                    HomeworkAnswerDetail.AnswerDetail answerDetail = new HomeworkAnswerDetail.AnswerDetail();
                    answerDetail.answer = topicAnswer.optionAnswers;
                    answerDetail.question_id = topicAnswer.questionId;
                    answerDetail.topic_id = topicAnswer.topicId;
                    // When finish is true, the question at currentIndex gets 0 unless the run was
                    // finished, and earlier ones get 2. Otherwise every entry gets 0. The
                    // per-question value below follows the same rule.
                    if (finish) {
                        if (i == currentIndex && !finished) {
                            answerDetail.is_right = 0;
                        } else {
                            answerDetail.is_right = 2;
                        }
                    } else {
                        answerDetail.is_right = 0;
                    }

                    // answer_detail is set only when the wrapper has at least one topic answer;
                    // the same list is assigned each pass and filled in place.
                    detail.answer_detail = answerDetails;
                    answerDetails.add(answerDetail);

                }
            }

            if (finish) {
                if (i == currentIndex && !finished) {
                    detail.is_right = 0;
                } else {
                    detail.is_right = 2;
                }
            } else {
                detail.is_right = 0;
            }

            details.add(detail);
        }

        answer.homeworkAnswerDetail = details;
        // Trims the homework to the questions reached, so the report covers only those. end must
        // not exceed the list size.
        homework.questionList = homework.questionList.subList(0, end);
        ReportConverter reportConverter = new ReportConverter(answer, homework, "刷题挑战");

        DataToSolution dataToSolution = new DataToSolution();
        dataToSolution.type = 3;

        // Copied into a new ArrayList so the stored grid items do not share the converter's list.
        List<ReportQuestionItem> list = reportConverter.getReportQuestionItems().subList(0, end);
        ArrayList<ReportQuestionItem> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        dataToSolution.gridItems = arrayList;
        dataToSolution.homeinfo = reportConverter.getHomeworkInfo();
        dataToSolution.homeworkAnswer = reportConverter.getHomeworkAnswer();
        SimpleDiskLruCache simpleDiskLruCache = new SimpleDiskLruCache(this);
        // Written to disk under "solution_cache" before the report screen starts and this activity
        // finishes.
        simpleDiskLruCache.setParcelable("solution_cache", dataToSolution);

        navigateToReport(submitCount);
    }


    @Override
    public void onHomeworkLoaded(Homework result, OpPkAnswerInfo opPkAnswerInfo) {
        if (result == null) {
            // With no homework, the status view shows the empty message and no wrappers are built.
            mLoadingDataStatusView.showEmptyView("没有找到题目");
        } else {
            super.onHomeworkLoaded(result, opPkAnswerInfo);
            homework = result;
            showHomework();
            // Reset after the first question is shown, so the timer and durations count from the
            // load rather than from construction.
            startTime = System.currentTimeMillis();
            CategoryModel categoryModel = CategoryModel.create(getApplicationContext());

            TikuStatAgent.INSTANCE.startTest("刷题挑战", categoryModel.getSecondCategoryName(),
                    String.valueOf(categoryModel.getSecondCategoryId()),
                    categoryModel.getCategoryName(), String.valueOf(categoryModel.getCategoryId()),
                    wrappers.size());
        }
        // The timer starts even when no homework was found. Each tick schedules the next, a reload
        // restarts the chain, and onDestroy clears it.
        timerHandler.removeMessages(TIMER_MESSAGE_WHAT);
        timerHandler.sendEmptyMessageDelayed(TIMER_MESSAGE_WHAT, 1000);

    }


}
