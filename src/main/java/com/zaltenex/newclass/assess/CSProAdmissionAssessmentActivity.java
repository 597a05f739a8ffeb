/*
 * Runs an admission assessment on top of CSProBaseQuestionActivity, with a ChapterPresenter making
 * the server calls and calling back into this view. In normal mode it first tries to resume a
 * locally saved record and falls back to the server when that record parses to nothing. In
 * study-report mode it fetches the questions straight from the server report request and keeps
 * only major questions. Either path fills majorQuestionIds, which later splits the answers into
 * two JSON strings at submission. Submitting needs the last page and a confirmation dialog; on
 * success it posts an event, opens AssessReportActivity and finishes.
 */
package com.zaltenex.newclass.assess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.assess.presenter.ChapterPresenter;
import com.zaltenex.newclass.assess.presenter.ChapterContract;

import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.assess.model.AssessQuestionParams;
import com.zaltenex.newclass.assess.model.AssessReportParams;
import com.zaltenex.newclass.cspro.activity.question.CSProBaseQuestionActivity;
import com.zaltenex.newclass.cspro.activity.question.RecordQuestionParser;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import event.LogicMessage;
import event.LogicType;

public class CSProAdmissionAssessmentActivity extends CSProBaseQuestionActivity implements ChapterContract.IView {

    /**
     * Created in onCreate before the base class runs; getQuestionDataFromServer also re-creates it
     * when null, so server requests never start without a presenter.
     */
    protected ChapterPresenter presenter;
    /**
     * This is the question content layout, not a spinner: it is made visible when data arrives and
     * hidden on empty or failed loads.
     */
    private View loadingView;

    private AssessQuestionParams params;
    /**
     * Question ids flagged as major, rebuilt from the server's set or from the restored record's
     * homework flags; buildAnswerPair reads it to split answers.
     */
    private HashSet<Long> majorQuestionIds = new HashSet<>();

    /**
     * Study-report mode puts openType 2 and isStudyReport true, and any other case puts openType
     * 1; the params themselves travel as a Parcelable under "intent_params" and are read back in
     * initDataParams.
     */
    public static void start(Context context, AssessQuestionParams params) {
        Intent intent = new Intent(context, CSProAdmissionAssessmentActivity.class);
        intent.putExtra("intent_params", params);
        if (params != null && params.isStudyReport()) {
            intent.putExtra("openType", 2);
            intent.putExtra("isStudyReport", true);
        } else {
            intent.putExtra("openType", 1);
        }
        // goodsId is also passed as its own extra, alongside the copy inside the parcelled params.
        intent.putExtra("goodsId", params.getGoodsId());
        context.startActivity(intent);
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        Intent intent = getIntent();
        // The methods below read params without a null check, so it has to be set here before they
        // run.
        params = intent.getParcelableExtra("intent_params");
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingView = findViewById(R.id.question_content_layout);
        // The settings controls are hidden for this screen.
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
        // Normal mode tries the saved record first (see onGetQuestionRecordSuccess); report mode
        // always goes to the server.
        if (params.isStudyReport()) {
            getQuestionDataFromServer();
        } else {
            getLastQuestionRecord();
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        if (presenter == null) {
            attachPresenter();
        }
        if (params.isStudyReport()) {
            // The report request passes the selected question ids, a literal 0 and the answer
            // record id; the normal request passes a literal 1.
            presenter.getEvaluationReportQuestions(params.getSelectedQuestionIds(), params.getGoodsId(),
                    params.getPaperId(), 0, params.getAnswerRecordId());
        } else {
            presenter.getEvaluationQuestions(params.getGoodsId(), params.getPaperId(), 1);
        }
    }

    private void attachPresenter() {
        presenter = new ChapterPresenter();
        presenter.onAttach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Attached before super.onCreate so the presenter already exists during whatever the base
        // onCreate calls.
        attachPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy keeps late presenter callbacks from reaching a
        // destroyed view.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.studycenter_btn_submit_exam) {
            //交卷
            submitAnswer();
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
        new CSProDialog.Builder(CSProAdmissionAssessmentActivity.this)
                .setMessage(message)
                .setLeftButton("修改答案", new CommonDialogV1.OnClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定提交", new CommonDialogV1.OnClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        submitToServer();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> allAnswers) {
        // Marks the end of answering; getAnswerDuration subtracts answerStartTime from this value.
        answerEndTime = System.currentTimeMillis();
        // first holds the JSON of non-major answers, second the JSON of major answers.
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
     * Splits answers by membership in majorQuestionIds and serializes each group with Gson. A null
     * entry fails the contains check and lands in the non-major group. An empty non-major group
     * gives "" but an empty major group gives null; a null input returns ("", null). Example:
     * answers for questions 11 and 12 with majorQuestionIds {11} give first = JSON array of 12's
     * answer and second = JSON array of 11's.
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
     * Case or discussion questions need every non-null topic answered; any other question checks
     * only its first topic. Null topics are skipped, and a null or empty list counts as all
     * answered.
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
        answerEndTime = System.currentTimeMillis();
        // Shows the content and clears any earlier failure view before the base class renders the
        // questions.
        loadingView.setVisibility(View.VISIBLE);
        hideFailedView();
        super.onGetQuestionDataSuccess();
    }

    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        // Resumes from the saved record. When parsing yields nothing it falls back to the server.
        // Otherwise it restores the last position and the question list, and rebuilds
        // majorQuestionIds from each homework's own flag because no server set exists on this
        // path.
        ArrayList<QuestionInfo> questionInfoList = RecordQuestionParser.parse(dbQuestionRecord);
        if (questionInfoList == null || questionInfoList.isEmpty()) {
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
            // Scales the stored use time by 1000, so 90 becomes 90000; intValue truncates first,
            // and the 1000L makes the product a long.
            mLastRecordTime = dbQuestionRecord.getUsetime().intValue() * 1000L;
            onGetQuestionDataSuccess();
        }
    }

    @Override
    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    @Override
    protected String getContinueExitTips() {
        return "上次评测未完成，是否继续评测？";
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.activity_cspro_admission_assessment;
    }

    @Override
    public void onGetHomeWorkEmpty() {
        // Hides the content layout so only the empty view shows.
        loadingView.setVisibility(View.GONE);
        showEmptyView();
    }

    @Override
    public void onGetEvaluationQuestionFailed(@NonNull Throwable throwable) {
        loadingView.setVisibility(View.GONE);
        showFailedView();
    }

    @Override
    public void onSubmitEvaluationQuestionFailed(@NonNull Throwable throwable) {
        // The failure is shown to the user and logged; the screen stays open so submission can be
        // tried again.
        ToastUtils2.showToast(this, throwable.getMessage());
        Logger.e(this, "onSubmitEvaluationQuestionFailed", throwable);
    }

    @Override
    public void onSubmitEvaluationQuestionSuccess() {
        // Other screens hear of the submission through this event before the report screen opens.
        EventBus.getDefault().post(LogicMessage.obtain(LogicType.ASSESS_SUBMIT_SUCCESS));
        // 跳转到答题报告页面
        AssessReportParams params = new AssessReportParams();
        params.setEvaluationId(this.params.getEvaluationId());
        params.setGoodsId(this.params.getGoodsId());
        params.setCategoryId(this.params.getCategoryId());
        params.setPaperId(this.params.getPaperId());
        AssessReportActivity.start(this, params);
        // Finishing keeps a submitted paper from being returned to with back.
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
     * Rebuilds the caller's list in place, keeping order and dropping nulls and non-major items;
     * onGetEvaluationQuestionSuccess relies on this mutation.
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

    /**
     * Whole seconds, truncated: a span of 125900 ms gives 125.
     */
    private Long getAnswerDuration() {
        return (answerEndTime - answerStartTime) / 1000L;
    }

    /**
     * Used to build the one-time submission warning.
     */
    private String getAdmissionTitle() {
        return "入学评测";
    }
}
