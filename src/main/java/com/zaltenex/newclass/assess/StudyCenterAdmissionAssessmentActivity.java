/*
 * Runs an admission assessment on QuestionAnswerToolBaseActivity, with a ChapterPresenter created
 * and released through the base class's presenter hooks. Normal mode resumes a locally saved
 * record and falls back to the server when it parses to nothing; study-report mode loads server
 * report questions and keeps only major ones. The major question ids collected on either path
 * split the submitted answers into two JSON strings. Submission asks for confirmation in a list
 * dialog, pads unanswered topics with empty answers, and on success posts a BuyGoodsEvent and
 * opens the report screen.
 */
package com.zaltenex.newclass.assess;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.assess.presenter.ChapterPresenter;
import com.zaltenex.newclass.assess.presenter.ChapterContract;

import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.assess.model.AssessQuestionParams;
import com.zaltenex.newclass.assess.model.AssessReportParams;
import com.zaltenex.newclass.cspro.activity.question.RecordQuestionParser;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerToolBaseActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.studycenter.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import event.BuyGoodsEvent;
import event.CategoryEventType;

public class StudyCenterAdmissionAssessmentActivity extends QuestionAnswerToolBaseActivity implements ChapterContract.IView {

    /**
     * Read from the intent in initDataParams; later methods use it without null checks.
     */
    private AssessQuestionParams params;
    /**
     * Set in createPresenter and released in detachPresenter.
     */
    protected ChapterPresenter presenter;
    /**
     * Ids of major questions, refilled from the server's set or from restored homework flags and
     * read by buildAnswerPair.
     */
    private HashSet<Long> majorQuestionIds = new HashSet<>();

    /**
     * Study-report mode puts openType 2 and isStudyReport true; otherwise openType 1. The params
     * travel parcelled under "intent_params".
     */
    public static void start(Context context, AssessQuestionParams params) {
        Intent intent = new Intent(context, StudyCenterAdmissionAssessmentActivity.class);
        intent.putExtra("intent_params", params);
        if (params != null && params.isStudyReport()) {
            intent.putExtra("openType", 2);
            intent.putExtra("isStudyReport", true);
        } else {
            intent.putExtra("openType", 1);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        Intent intent = getIntent();
        params = intent.getParcelableExtra("intent_params");
        // A first start time; onGetQuestionDataSuccess overwrites it when questions arrive, so the
        // reported duration runs from that later point.
        answerStartTime = System.currentTimeMillis();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The settings controls are hidden on this screen.
        showSettingViewVisible(false);
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        return true;
    }

    @Override
    protected boolean needClearAnswerBeforeQuestion() {
        return false;
    }

    @Override
    protected boolean needToSaveNormalStudyLog() {
        return false;
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        DBQuestionRecord record = new DBQuestionRecord();
        record.setUserId(AccountUtils.getUserId());
        record.setPaperId(params.getPaperId());
        record.setSource(6);
        return record;
    }

    @Override
    protected void loadQuestionData() {
        // Report mode always loads from the server; normal mode tries the saved record first.
        if (params.isStudyReport()) {
            getQuestionDataFromServer();
        } else {
            getLastQuestionRecord();
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Uses presenter directly, so createPresenter must already have run.
        if (params.isStudyReport()) {
            presenter.getEvaluationReportQuestions(params.getSelectedQuestionIds(), params.getGoodsId(),
                    params.getPaperId(), 0, params.getAnswerRecordId());
        } else {
            presenter.getEvaluationQuestions(params.getGoodsId(), params.getPaperId(), 1);
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new ChapterPresenter();
        presenter.onAttach(this);
    }

    @Override
    protected void detachPresenter() {
        super.detachPresenter();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The submit button submits, and the exit button closes the screen through
        // onCloseActivity.
        if (viewId == R.id.studycenter_btn_submit_exam) {
            //交卷
            submitAnswer();
        } else if (viewId == R.id.exit_btn) {
            //close current activity
            onCloseActivity();
        }
    }

    @Override
    public void submitAnswer() {
        if (!isEndPage()) {
            nextPage();
            return;
        }
        if (params.isStudyReport()) {
            return;
        }

        // 交卷
        String message = getAdmissionTitle()+"只能提交一次，\n请确保各题已如实填写？";
        // Show submit tips dialog
        CommonListDialog commonListDialog = getCommonListDialog();
        if (commonListDialog == null) return;
        // The dialog title comes from getCommonDialogTips, and the message carries the assessment
        // title.
        commonListDialog.setTitle(getCommonDialogTips());
        commonListDialog.setMessage(message);
        HomeWorkListDialogItemBean[] dialogData = {
                new HomeWorkListDialogItemBean(0, BaseQuestionActivity.TipsDialogType.Submit.name),
                new HomeWorkListDialogItemBean(1, BaseQuestionActivity.TipsDialogType.Close.name)};
        commonListDialog.setData(dialogData);
        commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener<DialogItem>() {
            @Override
            public void onItemClick(DialogItem item, int position) {
                if (position == 0) {
                    submitToServer();
                }
            }
        });
        commonListDialog.showAtCenter();
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> allAnswers) {
        // Marks the end of answering for getAnswerDuration.
        answerEndTime = System.currentTimeMillis();
        // first is the non-major JSON, second the major JSON.
        Pair<String,String> answerPair = buildAnswerPair(allAnswers);
        presenter.submitEvaluationQuestion(params.getGoodsId(),
                params.getCategoryId(),
                answerPair.first,
                answerPair.second,
                answerStartTime,
                answerEndTime,
                getAnswerDuration(),
                params.getPaperId(),
                params.getEvaluationId());
    }

    /**
     * Sorts answers into major and non-major groups by majorQuestionIds, with null entries falling
     * into the non-major group, then serializes each with Gson. The non-major string defaults to
     * "" and the major string to null when a group is empty; a null input gives ("", null).
     * Example: answers for 5 and 7 with major {7} yield first = [5's answer] and second = [7's
     * answer].
     */
    private Pair<String, String> buildAnswerPair(List<HomeworkAnswer> allAnswers) {
        List<HomeworkAnswer> cspAnswers = new ArrayList<>();
        List<HomeworkAnswer> majorAnswers = new ArrayList<>();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String cspJson = "";
        String majorJson = null;
        if (allAnswers != null) {
            for (int i = 0; i < allAnswers.size(); i++) {
                HomeworkAnswer homeworkAnswer = allAnswers.get(i);
                if (homeworkAnswer != null && majorQuestionIds.contains(homeworkAnswer.questionId)) {
                    majorAnswers.add(homeworkAnswer);
                } else {
                    cspAnswers.add(homeworkAnswer);
                }
            }
            if (cspAnswers.size() > 0) {
                cspJson = gson.toJson(cspAnswers);
            }
            if (majorAnswers.size() > 0) {
                majorJson = gson.toJson(majorAnswers);
            }
        }
        return new Pair<>(cspJson, majorJson);
    }

    /**
     * Case or discussion questions are checked topic by topic; others only on their first topic.
     * Null topics are ignored, and a null or empty list returns true.
     */
    public boolean isAllQuestionsAnswered() {
        if (homeworkList != null && homeworkList.size() > 0) {
            for (int i = 0; i < homeworkList.size(); i++) {
                QuestionInfo questionInfo = homeworkList.get(i);
                if (questionInfo.isCaseOrDiscussAnswerType()) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        if (topic != null && (topic.userAnswer == null
                                || topic.userAnswer.answer == null
                                || topic.userAnswer.answer.size() <= 0)) {
                            return false;
                        }
                    }
                } else {
                    Homework.Topic topic = questionInfo.homework.topicList.get(0);
                    if (topic != null && (topic.userAnswer == null
                            || topic.userAnswer.answer == null
                            || topic.userAnswer.answer.size() <= 0)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        // Restarts the answer clock once questions are ready and clears any earlier failure view
        // before the base class renders them.
        answerStartTime = System.currentTimeMillis();
        hideFailedView();
        super.onGetQuestionDataSuccess();
    }

    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        // An empty or unparsable record falls back to the server. Otherwise the last position and
        // questions are restored, and majorQuestionIds is rebuilt from each homework's own flag,
        // since this path has no server set.
        ArrayList<QuestionInfo> questionInfoList = RecordQuestionParser.parse(dbQuestionRecord);
        if (questionInfoList == null || questionInfoList.size() <= 0) {
            getQuestionDataFromServer();
        } else {
            currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
            homeworkList.clear();
            homeworkList.addAll(questionInfoList);
            majorQuestionIds.clear();
            for (QuestionInfo questionInfo : homeworkList) {
                if (questionInfo != null && questionInfo.homework != null
                        && questionInfo.homework.isMajorQuestion()) {
                    majorQuestionIds.add(questionInfo.homework.id);
                }
            }
            // Multiplies the stored use time by 1000 as a long (for example 45 becomes 45000),
            // after intValue truncation.
            mLastRecordTime = dbQuestionRecord.getUsetime().intValue() * 1000L;
            onGetQuestionDataSuccess();
        }
    }

    @Override
    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    @Override
    protected boolean needToShowGuide() {
        return false;
    }

    @NonNull
    @Override
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        List<HomeworkAnswer> answers = new ArrayList<>(1);
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null) {
                    if (topic.userAnswer != null
                            && topic.userAnswer.answer != null
                            && topic.userAnswer.answer.size() > 0) {
                        answers.add(topic.userAnswer);
                    } else {
                        topic.userAnswer = topic.createEmptyHomeworkAnswer();
                        answers.add(topic.userAnswer);
                    }
                }
            }
        }
        return answers;
    }

    @Override
    protected String getExitWithSaveRecordTips() {
        return "确定要退出，并保存本地练习？";
    }

    @Override
    public void onSubmitEvaluationQuestionFailed(@NonNull Throwable throwable) {
        // Failure handling is left to the base class's onSubmitAnswerFailed.
        onSubmitAnswerFailed();
    }

    @Override
    public void onSubmitEvaluationQuestionSuccess() {
        // Announces the submission through a BuyGoodsEvent before moving to the report.
        EventBus.getDefault().post(new BuyGoodsEvent(CategoryEventType.ASSESS_SUBMIT_SUCCESS));
        // 跳转到答题报告页面
        AssessReportParams params = new AssessReportParams();
        params.setEvaluationId(this.params.getEvaluationId());
        params.setGoodsId(this.params.getGoodsId());
        params.setCategoryId(this.params.getCategoryId());
        params.setPaperId(this.params.getPaperId());
        AssessReportActivity.start(this, params);
        // Finishing keeps the submitted paper off the back stack.
        finish();
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void hideLoadingView() {
        hideLoading();
    }

    @Override
    public void onGetEvaluationQuestionSuccess(@NotNull List<Homework> list, @NotNull HashSet<Long> hashSet) {
        majorQuestionIds.clear();
        if (hashSet != null && hashSet.size() > 0) {
            majorQuestionIds.addAll(hashSet);
        }
        if (params.isStudyReport()) {
            // 只保留专业题
            filterMajorHomework(list);
        }
        if (list != null && list.size() > 0) {
            HomeworkListRes result = new HomeworkListRes();
            result.data = list;
            onGetHomeworkSuccess(result);
            if (params.isShowAllAnalyze()) {
                // 直接显示答案分析
                showAllAnalyze();
            } else if (params.isShowWrongAnalyze()) {
                handleShowWrongAnalyzeClick();
            }
        } else {
            onGetHomeWorkEmpty();
        }
    }

    /**
     * Replaces the list's contents in place with its non-null major items in their original order;
     * the caller reads the mutated list.
     */
    private void filterMajorHomework(List<Homework> homeworks) {
        List<Homework> newList = new ArrayList<>();
        if (homeworks != null && homeworks.size() > 0) {
            for (Homework homework : homeworks) {
                if (homework != null && homework.isMajorQuestion()) {
                    newList.add(homework);
                }
            }
        }
        homeworks.clear();
        homeworks.addAll(newList);
    }

    @Override
    public void onGetEvaluationQuestionFailed(@NonNull Throwable throwable) {
        // Only the failure view is shown.
        showFailedView();
    }

    /**
     * Elapsed whole seconds, truncated: 61999 ms gives 61.
     */
    private Long getAnswerDuration() {
        return (answerEndTime - answerStartTime) / 1000L;
    }

    private String getAdmissionTitle() {
        return "入学评测";
    }

    @Override
    protected String getHomeworkTitleString() {
        return getAdmissionTitle();
    }
}
