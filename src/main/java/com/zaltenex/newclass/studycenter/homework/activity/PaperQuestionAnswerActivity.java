/*
 * Runs the answering, analysis and report flow for a paper's questions. Each startActivity
 * overload builds its intent through createIntent and adds its own extras, and initDataParams
 * reads them back into fields after the base class has read its own. getQuestionDataFromServer
 * asks the paper presenter for the questions, and the result comes back through onGetPaperSuccess
 * into the shared homework handling, which may open the report. A submit packs every loaded
 * question id and the JSON-encoded answers into one bean. onSubmitPaperSuccess then puts each
 * returned result on its topic before the report is built from them.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.studycenter.R;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.paper.IPaperQuestionContract;
import com.zaltenex.newclass.studycenter.homework.presenter.paper.PaperQuestionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The study-centre paper screen (mock exams, stage papers, their wrong and collected questions):
 * loads the paper's questions through the paper presenter, with the user's answers when it opens
 * on the analysis or the report, and submits the whole paper at once.
 */
public class PaperQuestionAnswerActivity extends QuestionAnswerReportBaseActivity
        implements IPaperQuestionContract.IView {

    /**
     * Exists only between createPresenter and detachPresenter.
     */
    protected PaperQuestionPresenter mPaperPresenter;
    protected int courseId;
    protected int lessonId;
    protected int paperId;
    protected String title;
    protected int examMode;
    protected long objId;
    /**
     * Null when the extra is absent or not positive, through positiveOrNull; it is sent as it is
     * with the submit.
     */
    @Nullable
    protected Integer scheduleId;
    @Nullable
    protected Integer stageId;
    @Nullable
    protected Integer relationType;

    /**
     * errorType is always put here, so the base class's hasExtra check makes getErrorType non-null
     * on this path, even when the value is 0.
     */
    public static void startActivity(Context context, int courseId, int lessonId, int paperId, int productId,
                                     int goodsId, int openType, int sourceType, String title, int categoryId,
                                     int examMode, String userAnswerId, int showType, int errorType, long objId) {
        Intent intent = createIntent(context, courseId, lessonId, paperId, productId, goodsId, openType,
                sourceType, title, categoryId, userAnswerId, showType, objId);
        intent.putExtra("examMode", examMode);
        intent.putExtra("errorType", errorType);
        context.startActivity(intent);
    }

    /**
     * Redoes the given questions of a paper (wrong or collected ones); fromPage 10 is the
     * collection, null the wrong questions.
     */
    public static void startActivity(Context context, int courseId, int lessonId, int paperId, int productId,
                                     int goodsId, int openType, int sourceType, String title, int categoryId,
                                     ArrayList<Long> questionIds, String userAnswerId, int showType, int errorType,
                                     @Nullable Integer fromPage, int examMode, long objId) {
        // fromPage is put only when it is given; when it is absent the base class reads 0, which
        // counts as a wrong-question redo in submitAnswersToServer.
        Intent intent = createIntent(context, courseId, lessonId, paperId, productId, goodsId, openType,
                sourceType, title, categoryId, userAnswerId, showType, objId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("errorType", errorType);
        if (fromPage != null) {
            intent.putExtra("fromPage", fromPage);
        }
        intent.putExtra("examMode", examMode);
        context.startActivity(intent);
    }

    /** A paper of a product's stage: the schedule, stage and relation it is submitted under (0 for none). */
    public static void startActivity(Context context, int courseId, int lessonId, long paperId, long productId,
                                     int goodsId, int openType, int sourceType, String title, int categoryId,
                                     int scheduleId, int stageId, int relationType, String userAnswerId, long objId) {
        // paperId and productId are narrowed to int. showType 0 opens the paper for answering, and
        // since no errorType or examMode extra is put, errorType is null and examMode is 0.
        Intent intent = createIntent(context, courseId, lessonId, (int) paperId, (int) productId, goodsId, openType,
                sourceType, title, categoryId, userAnswerId, 0, objId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("relationType", relationType);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, int courseId, int lessonId, int paperId, int productId,
                                       int goodsId, int openType, int sourceType, String title, int categoryId,
                                       String userAnswerId, int showType, long objId) {
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("openType", openType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        intent.putExtra("objId", objId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initDataParams() {
        // The base class reads its params first, including the ones this class uses later, such as
        // showType's neighbours errorType and fromPage.
        super.initDataParams();
        courseId = getIntent().getIntExtra("courseId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        objId = readNumberExtra("objId", 0);
        title = getIntent().getStringExtra("title");
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        mSecondCategoryId = getIntent().getIntExtra("secondCategoryId", 0);
        examMode = getIntent().getIntExtra("examMode", 0);
        // A value of 0 or less means none: scheduleId 0 becomes null and 5 stays 5.
        scheduleId = positiveOrNull(getIntent().getIntExtra("scheduleId", 0));
        stageId = positiveOrNull(getIntent().getIntExtra("stageId", 0));
        relationType = positiveOrNull(getIntent().getIntExtra("relationType", 0));
        // showType 1 makes needToShowReportLayout true, so the screen opens on the report.
        setShowType(getIntent().getIntExtra("showType", 0));
    }

    @Nullable
    private static Integer positiveOrNull(int value) {
        return value > 0 ? value : null;
    }

    @Override
    protected void createPresenter() {
        // The base presenters are created first, and this one is attached to this view right away.
        super.createPresenter();
        mPaperPresenter = createPaperQuestionPresenter();
        mPaperPresenter.onAttach(this);
    }

    @Override
    protected void detachPresenter() {
        super.detachPresenter();
        // detachPresenter can run when createPresenter never made this presenter.
        if (mPaperPresenter != null) {
            mPaperPresenter.onDetach();
        }
    }

    /**
     * Subclasses override this to supply their own paper presenter.
     */
    protected PaperQuestionPresenter createPaperQuestionPresenter() {
        return new PaperQuestionPresenter();
    }

    @Override
    public boolean needToShowReportLayout() {
        return getShowType() == 1;
    }

    @Override
    protected void handleInitLayout() {
        // The report covers the pages from the start, and its content is filled once the questions
        // load in onGetHomeworkSuccess.
        if (needToShowReportLayout()) {
            showReportLayout();
        } else {
            super.handleInitLayout();
        }
    }

    @Override
    protected String getHomeworkTitleString() {
        // Analysis mode always uses its fixed title; otherwise a blank title falls back to the
        // default text.
        if (isOpenTypeAnalyze()) {
            return "题目解析";
        }
        return TextUtils.isEmpty(title) ? "试卷" : title;
    }

    @Nullable
    @Override
    public Integer getLessonId() {
        return lessonId;
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // The record names this paper by user, product (stored as the course id and narrowed to
        // int), paper id and source.
        DBQuestionRecord record = new DBQuestionRecord();
        record.setUserId(AccountUtils.getUserId());
        record.setCourseId((int) productId);
        record.paperId = paperId;
        record.setSource(sourceType);
        return record;
    }

    /**
     * The answers come with the questions when the paper opens on the analysis or the report, or
     * when an answer record is named.
     */
    @Override
    protected void getQuestionDataFromServer() {
        hideFailedView();
        // For example, answering with no userAnswerId gives false; answering with a userAnswerId,
        // or opening on the analysis or the report, gives true.
        boolean withAnswers = !isOpenTypeAnswerQuestion() || !TextUtils.isEmpty(userAnswerId);
        Integer objType = getReportObjType();
        // A null report object type is sent as 0, and objId and productId are narrowed to int.
        mPaperPresenter.getQuestionDataFromPaperId(paperId, questionIds, objType == null ? 0 : objType,
                sourceType, userAnswerId, withAnswers, (int) objId, (int) productId, null);
    }

    @Override
    public void onGetHomeworkSuccess(HomeworkListRes res) {
        super.onGetHomeworkSuccess(res);
        // The report is shown only when the screen was opened on it, an answer record is named and
        // at least one question loaded; otherwise the question pages stay.
        if (needToShowReportLayout() && !TextUtils.isEmpty(userAnswerId) && !homeworkList.isEmpty()) {
            showReportView(userAnswerId, false);
        }
    }

    @Override
    public void onGetPaperSuccess(HomeworkListRes homeworkListRes) {
        // Paper results reuse the homework path, so the base class handling and the report check
        // above both run.
        onGetHomeworkSuccess(homeworkListRes);
    }

    @Override
    public void onGetPaperFail(Throwable throwable) {
        Logger.e(this, "onGetPaperFail", throwable);
        // The next call to getQuestionDataFromServer hides this view again.
        showFailedView();
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> answers) {
        IPaperQuestionContract.SubmitAnswerBean bean = new IPaperQuestionContract.SubmitAnswerBean();
        bean.setProductId((int) productId);
        bean.setPaperId(paperId);
        bean.setGoodsId(goodsId);
        bean.setAnswerStartTime(answerStartTime);
        bean.setAnswerEndTime(answerEndTime);
        // The answers are sent as one JSON string.
        bean.setSubmitUserAnswers(new Gson().toJson(answers));
        bean.setCategoryId(mCategoryId);
        bean.setDoneMode(examMode);
        Integer errorType = getErrorType();
        bean.setErrorType(errorType);
        // fromPage 10 sets onCollectList to TRUE and leaves onErrorList null; a non-null errorType
        // with any other fromPage sets onErrorList to TRUE; otherwise both stay null. For example,
        // errorType 2 with fromPage 11 gives onErrorList TRUE and onCollectList null.
        bean.setOnErrorList(errorType != null && getFromPage() != 10 ? Boolean.TRUE : null);
        bean.setOnCollectList(getFromPage() == 10 ? Boolean.TRUE : null);
        bean.setObjId((int) objId);
        Integer objType = getReportObjType();
        bean.setObjType(objType == null ? 0 : objType);
        bean.setScheduleId(scheduleId);
        bean.setStageId(stageId);
        bean.setRelationType(relationType);
        bean.setUsetime(getAnswerUseTime());
        bean.setSource(sourceType);
        // Every loaded question is listed in list order, whether or not it was answered.
        List<Long> ids = new ArrayList<>();
        for (QuestionInfo questionInfo : homeworkList) {
            ids.add(questionInfo.homework.id);
        }
        bean.setQuestionIds(ids);
        mPaperPresenter.submitAnswersToServer(bean);
    }

    /** Puts each answer's result on its topic, then shows the report of the new answer record. */
    @Override
    public void onSubmitPaperSuccess(List<AnswerDetail> answerDetail, float aScore, String aStringExtra) {
        // The base class finishes its submit state before the results are applied.
        submitAnswerSuccess();
        // A null list leaves the topics as they were and still goes on to the report.
        if (answerDetail != null) {
            for (AnswerDetail detail : answerDetail) {
                for (QuestionInfo questionInfo : homeworkList) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        // A result needs both the question id and the topic id to match; null
                        // topics are skipped, and a result is set on every topic that matches.
                        if (topic != null && topic.qId == detail.questionId && topic.id == detail.topicId) {
                            topic.answerDetail = detail;
                        }
                    }
                }
            }
        }
        sendBroadCastAfterHomeworkFinish();
        // The returned string becomes the userAnswerId of the report, which is built from the
        // details attached above without loading the questions again.
        showReportView(aStringExtra, false);
    }

    @Override
    public void onSubmitPaperFail(Throwable t) {
        Logger.e(this, "onSubmitPaperFail", t);
        onSubmitAnswerFailed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first, and only the submit button hands in the whole
        // paper.
        if (v.getId() == R.id.id_res_answer_analyze_submit) {
            submitAnswerAll();
        }
    }
}
