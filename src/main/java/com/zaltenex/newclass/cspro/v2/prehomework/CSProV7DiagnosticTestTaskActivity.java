/*
 * Runs a diagnostic test on top of the base question screen. The presenter fetches the task, and
 * onGetDiagnosticTaskInfo joins its question ids into questionIds. It then either requests the
 * report (when an answer id exists) or fetches the questions plus their collection state.
 * submitAnswer pages forward until the last page, then confirms and submits; onSubmitAnswerResult
 * copies each returned answer detail into the matching topics and the DAO, then requests the
 * report. onGetDiagnosticReport shows the report panel, whose view-answers button reloads the
 * questions in analysis form.
 */
package com.zaltenex.newclass.cspro.v2.prehomework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.CSProService;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestReportRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestTaskRes;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.UserAnswerDetail;
import com.velrono.data.server.response.AnswerListRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.zaltenex.newclass.cspro.activity.question.CSProBaseQuestionActivity;
import com.zaltenex.newclass.cspro.model.CSProParamsModel;
import com.zaltenex.newclass.cspro.v2.home.CSProV7NewHomeActivity;
import com.zaltenex.newclass.cspro.v2.prehomework.adapter.CSProV7DiagnosticTestListAdapter;
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.CollectionUtils;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import textstyle.HighlightSpanHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CSProV7DiagnosticTestTaskActivity extends CSProBaseQuestionActivity implements CSProDiagnosticTaskContract.View2 {

    /**
     * Created in createPresenter and detached in onDestroy; its task and report loads come back
     * through the View2 callbacks below.
     */
    protected CSProDiagnosticTaskPresenter presenter;
    /**
     * Holds the question layout, not a spinner; it is toggled against reportView so either the
     * questions or the report panel is shown.
     */
    private View loadingView;
    private View reportView;
    private TextView accuracyText;
    private RecyclerView recyclerView;
    /**
     * Set only after a submission response passes the checks in onSubmitAnswerResult;
     * loadHomeworkAnswers uses it to decide whether the questions in memory can be shown as
     * analysis without refetching.
     */
    protected CSProSubmitAnswerRes submitResult;
    private CSProV7DiagnosticTestListAdapter listAdapter;
    /**
     * Empty until onGetDiagnosticTaskInfo runs, then shared by the question list, collection
     * result and answer list requests.
     */
    private String questionIds = "";

    /**
     * The base presenter is created first, then this screen's own presenter is attached so later
     * loads can call back into this activity.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CSProDiagnosticTaskPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * Analysis open type gets the analysis title; every other open type gets the diagnostic test
     * title.
     */
    @Override
    protected String getHomeworkTitleString() {
        if (isOpenTypeAnalyze()) {
            return "题目解析";
        }
        return "摸底测试";
    }

    /**
     * answerEndTime is stamped and the question layout made visible, with any failed view hidden,
     * before the base class handles the data; afterGetQuestionData runs last.
     */
    @Override
    protected void onGetQuestionDataSuccess() {
        answerEndTime = System.currentTimeMillis();
        loadingView.setVisibility(View.VISIBLE);
        hideFailedView();
        super.onGetQuestionDataSuccess();
        afterGetQuestionData();
    }

    /**
     * Has no body, so a base request to refresh the bottom bar changes nothing on this screen.
     */
    @Override
    protected void refreshBottomBar() {

    }

    /**
     * The local record is keyed by the current user, courseId and lessonId, with source fixed at
     * 1.
     */
    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        DBQuestionRecord record = new DBQuestionRecord();
        record.setUserId(AccountUtils.getUserId());
        record.setCourseId(courseId);
        record.setLessonId(lessonId);
        record.setSource(1);
        return record;
    }

    @Override
    protected int getContentLayoutResourceId() {
        return StudyCenterResources.Layout.activity_cspro_diagnostic_test_task;
    }

    /**
     * Several values go under keys other than their own names: goodsId under "knowledgeId",
     * lessonId under "goodsId", lessonModule under "path_source". sourceType is always 2022.
     */
    public static void start(Context context, int categoryId, int secondCategoryId, long productId,
                             int goodsId, int lessonId, int lessonModule, long intentPathId,
                             int taskId) {
        Intent intent = new Intent(context, CSProV7DiagnosticTestTaskActivity.class);
        intent.putExtra("sourceType", 2022);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", goodsId);
        intent.putExtra("goodsId", lessonId);
        intent.putExtra("intent_path_id", intentPathId);
        intent.putExtra("path_source", lessonModule);
        intent.putExtra("taskId", taskId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Once a report exists (report open type or after a successful submit), a first close with the
     * report hidden brings the report panel back. A close while the report or the failed view is
     * showing finishes the screen. In every other case the base close logic runs.
     */
    @Override
    protected void onCloseActivity() {
        if ((isOpenTypeReport() || isSubmitSuccess)) {
            if (reportView.getVisibility() == View.VISIBLE || isFailedViewShow()) {
                finish();
                return;
            } else if (reportView.getVisibility() != View.VISIBLE) {
                // This covers closing while reviewing answers after the report: the user returns
                // to the report instead of leaving.
                reportView.setVisibility(View.VISIBLE);
                return;
            }
        }
        super.onCloseActivity();
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        return false;
    }

    @Override
    protected boolean needClearAnswerBeforeQuestion() {
        return false;
    }

    /**
     * After the base views exist, this wires the report's home, close and view-answers buttons. It
     * sets a vertical list for the report details, applies the status bar colour and light mode,
     * and hides the left text until questions are loaded.
     */
    @Override
    protected void initViews() {
        super.initViews();
        loadingView = findViewById(StudyCenterResources.Id.question_layout);
        showSettingViewVisible(false);
        reportView = findViewById(StudyCenterResources.Id.report_layout);
        accuracyText = findViewById(StudyCenterResources.Id.text_accuracy);
        recyclerView = findViewById(StudyCenterResources.Id.report_recycler_view);
        findViewById(StudyCenterResources.Id.btn_back_home).setOnClickListener(v -> navigateHome(v));
        findViewById(StudyCenterResources.Id.btn_close).setOnClickListener(v -> onCloseClick(v));
        // Despite the handler's name, this button switches from the report to the questions with
        // answers via loadHomeworkAnswers.
        findViewById(StudyCenterResources.Id.btn_view_answers).setOnClickListener(v -> onRetryClick(v));
        listAdapter = new CSProV7DiagnosticTestListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        StatusBarUtil.setStatusBarColor(this, 0);
        StatusBarUtil.setLightStatusBar(this, true);
        showLeftTvVisible(false);

    }

    /**
     * Finishes at once, unlike onCloseActivity, which may first bring the report back.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadHomeworkAnswers();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void navigateHome(View v) {
        // Opens the home screen for the current category, then finishes this screen so it is not
        // left underneath.
        CSProV7NewHomeActivity.Companion.start(this, mCategoryId);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Protected hook run at the end of onSubmitAnswerResult; here it only delegates to
     * afterSubmitAnswer.
     */
    protected void refreshAfterSubmit() {
        afterSubmitAnswer();
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    /**
     * Has no body; loading is dismissed in this class through hideLoading or LoadingUtils.dismiss
     * instead.
     */
    @Override
    public void hideLoadingView() {
    }

    @Override
    protected boolean needToSaveNormalStudyLog() {
        return false;
    }

    /**
     * On any page but the last, the submit action only moves forward. On the last page a dialog
     * warns that submission happens once. Only its confirm button calls submitToServer; the other
     * button just closes the dialog.
     */
    @Override
    public void submitAnswer() {
        if (!isEndPage()) {
            nextPage();
            return;
        }
        new CSProV7Dialog.Builder(this)
                .setMessage("只能提交一次，\n请确保各题已如实填写？")
                .setLeftButton("修改答案", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定提交", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        submitToServer();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> resultList) {
        answerEndTime = System.currentTimeMillis();
        String jsonStr = new Gson().toJson(resultList);
        // The first subscribeOn moves the network request to a new thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe loading dialog appear on the main
        // thread, and results are observed on the main thread.
        DataManager.getInstance()
                .getCSProService()
                .submitHomework(AccountUtils.getToken(), mCategoryId, taskId,
                        answerStartTime, answerEndTime, 210, jsonStr, 0, productId, null, knowledgeId, String.valueOf(pathSource), taskId, null,
                        (int) intentPathId, (long) goodsId, getAnswerUseTime(), null, null, null,
                        null, null, null, null)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(CSProV7DiagnosticTestTaskActivity.this);
                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CSProSubmitAnswerRes>() {
                    @Override
                    public void onNext(CSProSubmitAnswerRes submitAnswerInfo) {
                        // The response is handled before the local records are updated with both
                        // homeworkList and the submitted answers.
                        onSubmitAnswerResult(submitAnswerInfo);
                        updateDBHomeworkAnswer(homeworkList, resultList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading dialog is dismissed and the failure path runs;
                        // submitResult keeps its previous value.
                        Logger.logError(this, e);
                        LoadingUtils.dismiss();
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A null response, null data, or an empty answerList is treated as failure. Otherwise the
     * result is stored and success is marked. Each returned detail is then checked against every
     * topic of every loaded question, so the cost is details times topics. The report is requested
     * last, followed by the post-submit hook.
     */
    public void onSubmitAnswerResult(CSProSubmitAnswerRes data) {
        if (data == null
                || data.data == null
                || data.data.answerList == null
                || data.data.answerList.size() <= 0) {
            Logger.d("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
            LoadingUtils.dismiss();
            return;
        }
        submitResult = data;
        submitAnswerSuccess();
        for (int i = 0; i < data.data.answerList.size(); i++) {
            AnswerDetail detail = data.data.answerList.get(i);
            for (QuestionInfo info : homeworkList) {
                for (Homework.Topic topic : info.homework.topicList) {
                    // Both ids must match: a detail with questionId 7 and topicId 3 updates only
                    // the topic with qId 7 and id 3, so each topic of a multi-topic question gets
                    // its own detail.
                    if (topic != null && topic.qId == detail.questionId
                            && topic.id == detail.topicId) {
                        topic.answerDetail = detail;
                        DataManager.getInstance().getHomeworkDao()
                                .updateAnswerDetail(topic.dbId, detail);
                    }
                }
            }
        }
        // goodsId and productId fill the contract's courseId and classId slots, the same order
        // used by getQuestionDataFromServer.
        presenter.loadDiagnosticReport(goodsId, productId, taskId);
        refreshAfterSubmit();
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
    protected void getQuestionDataFromServer() {
        // The base load is routed through the presenter, whose result arrives in
        // onGetDiagnosticTaskInfo or onGetDiagnosticTaskFailed.
        presenter.loadDiagnosticTask(goodsId, productId, taskId);
    }

    @Override
    public void onGetDiagnosticTaskInfo(final CSProUserDiagnosticTestTaskRes.CSProUserDiagnosticTestTaskInfo info) {
        // A null task or an empty question id list shows the empty view instead of loading
        // questions.
        if (info == null || CollectionUtils.isEmpty(info.allQuestionIdList)) {
            hideLoading();
            onGetHomeWorkEmpty();
            return;
        }
        CSProService service = DataManager.getInstance().getCSProService();
        int questionIdSize = info.allQuestionIdList.size();
        // Question ids are joined with commas and no trailing comma, e.g. [101, 102, 103] gives
        // "101,102,103". They replace the current value of questionIds, and that string is
        // reused by loadHomeworkAnswers.
        questionIds = "";
        for (int i = 0; i < questionIdSize; i++) {
            if (i == questionIdSize - 1) {
                questionIds = questionIds + String.valueOf(info.allQuestionIdList.get(i));
            } else {
                questionIds = questionIds + String.valueOf(info.allQuestionIdList.get(i)) + "" + ",";
            }
        }

        // When answerIdStr is non-empty, the report is requested and no questions are loaded.
        // questionIds is still filled first, so loadHomeworkAnswers can use it later.
        if (!TextUtils.isEmpty(info.answerIdStr)) {
            presenter.loadDiagnosticReport(goodsId, productId, taskId);
            return;
        }
        showLeftTvVisible(true);
        // The question list is fetched on a new thread. Inside flatMap, the collection result for
        // the same ids is fetched synchronously and attached. A null result or null data leaves
        // questionCollectResult unset, and the list is still shown.
        mCompositeSubscription.add(service.getHomeworkQuestionList(
                AccountUtils.getToken(), questionIds, null, null)
                .flatMap(new Function<HomeworkListRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> apply(HomeworkListRes homeworkListRes) {
                        QuestionCollectResultRes collectResultRes = DataManager.getInstance().getQuestionCollectService()
                                .getQuestionCollectResult(AccountUtils.getToken(), questionIds, productId,
                                        goodsId, 1);
                        if (collectResultRes != null && collectResultRes.data != null) {
                            homeworkListRes.questionCollectResult = collectResultRes.data;
                        }
                        return Observable.just(homeworkListRes);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeworkListRes>() {
                    @Override
                    public void onComplete() {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here shows the failed view; unlike onGetDiagnosticTaskFailed,
                        // it leaves the question layout visibility as it is.
                        Logger.logError(this, e);
                        showFailedView();
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes mJsonHttpListResult) {
                        onGetHomeworkSuccess(mJsonHttpListResult);
                    }
                }));

    }

    /**
     * Swaps the report for the question layout. If a submission result is in memory, the loaded
     * topics already carry their answerDetail, so all analysis is shown from the first page.
     * Otherwise the past answers for questionIds are fetched and merged into a fresh question
     * list.
     */
    private void loadHomeworkAnswers() {
        reportView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        showLayoutQuestionHeaderVisible(true);
        if (submitResult != null) {
            showAllAnalyze();
            viewPager.setCurrentItem(0);
            return;
        }
        CSProService service = DataManager.getInstance().getCSProService();
        // Set before the request starts, so the open type stays changed even if the request fails.
        openType = 2;
        mCompositeSubscription.add(service.getAnswerList(AccountUtils.getToken(), questionIds)
                .flatMap(new Function<AnswerListRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> apply(AnswerListRes answerListRes) {
                        // getHomeworkList runs on the worker thread and may return null. In RxJava
                        // 2, Observable.just(null) throws inside flatMap, so that case ends in
                        // onError and the failed view.
                        return Observable.just(getHomeworkList(answerListRes, questionIds));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(CSProV7DiagnosticTestTaskActivity.this);
                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeworkListRes>() {
                    @Override
                    public void onComplete() {
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                        // A null throwable is passed, so the failed view is shown and only a null
                        // cause is logged.
                        onGetDiagnosticTaskFailed(null);
                    }

                    @Override
                    public void onNext(HomeworkListRes mJsonHttpListResult) {
                        onGetHomeworkSuccess(mJsonHttpListResult);
                        showLeftTvVisible(true);
                    }
                }));
    }

    /**
     * Each item with answers contributes its first detail's questionId and userHomeworkId to a
     * JSON parameter list. Every item's detail list is kept by questionId in insertion order. With
     * no parameters, or null answer data, it returns null. Otherwise it makes one blocking request
     * and fills user answers into the returned questions; any exception also yields null.
     */
    private HomeworkListRes getHomeworkList(AnswerListRes answerListRes, String allQuestionIds) {
        CSProService service = DataManager.getInstance().getCSProService();
        if (answerListRes.data == null || answerListRes.data.homeworkAnswerDetailList == null) {
            return null;
        }
        List<CSProParamsModel> paramsModelList = new ArrayList<>();
        Map<Object, ArrayList<AnswerDetail>> answerDetailList = new LinkedHashMap<>();
        for (UserAnswerDetail item : answerListRes.data.homeworkAnswerDetailList) {
            if (item.answer_detail != null && item.answer_detail.size() > 0) {
                AnswerDetail answerDetail = item.answer_detail.get(0);
                CSProParamsModel csProParamsModel = new CSProParamsModel();
                csProParamsModel.questionId = answerDetail.questionId;
                csProParamsModel.userAnswerId = answerDetail.userHomeworkId;
                paramsModelList.add(csProParamsModel);
            }
            // Items whose detail list is null or empty are still stored; the later loop skips
            // them.
            answerDetailList.put(item.questionId, item.answer_detail);
        }
        if (paramsModelList.size() <= 0) {
            return null;
        }
        Gson gson = new Gson();
        String questionParams = gson.toJson(paramsModelList);
        try {
            // execute() is synchronous, so this method has to run off the main thread, as it does
            // inside the flatMap above.
            HomeworkListRes homeworkListRes = service.getQuestionListForUser(AccountUtils.getToken(), questionParams)
                    .execute().body();
            if (homeworkListRes == null || CollectionUtils.isEmpty(homeworkListRes.data)) {
                return homeworkListRes;
            }
            int questionDetailSize = homeworkListRes.data.size();
            for (int i = 0; i < questionDetailSize; i++) {
                Homework homework = homeworkListRes.data.get(i);
                ArrayList<AnswerDetail> detailList = answerDetailList.get(homework.id);
                // Questions with no stored details keep whatever userAnswer they came with.
                if (detailList == null || detailList.isEmpty()) {
                    continue;
                }
                // Case or discussion questions get an answer looked up per topic id. Every other
                // type takes only the first detail and puts it on the first topic.
                if (homework.isCaseOrDiscussAnswerType()) {
                    int topicSize = homework.topicList.size();
                    for (int j = 0; j < topicSize; j++) {
                        homework.topicList.get(j).userAnswer = answerListRes.getAnswerDetailByTopicId(detailList, homework.id, homework.topicList.get(j).id);
                    }
                } else {
                    AnswerDetail answerDetail = detailList.get(0);
                    HomeworkAnswer homeworkAnswer = answerListRes.createHomeworkAnswer(answerDetail.questionId, answerDetail.topicId, answerDetail.answer, answerDetail.userHomeworkId);
                    homework.topicList.get(0).userAnswer = homeworkAnswer;
                }

            }
            return homeworkListRes;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(this, e);
            return null;
        }
    }

    /**
     * Hides the question layout before showing the empty view; also used when the report is null.
     */
    @Override
    public void onGetHomeWorkEmpty() {
        loadingView.setVisibility(View.GONE);
        showEmptyView();
    }

    /**
     * A null report falls back to the empty view. Otherwise the report replaces the questions, and
     * the accuracy text is built from the percentage, a comment and a recommendation. A time
     * saving is appended only when the parsed percentage is above 0; for example, "75" gets the
     * 60–99 band and the saveMinute line. hideLoading runs in both branches.
     */
    @Override
    public void onGetDiagnosticReport(CSProUserDiagnosticTestReportRes.CSProUserDiagnosticTestReportInfo info) {
        if (info == null) {
            onGetHomeWorkEmpty();
        } else {
            reportView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            showLayoutQuestionHeaderVisible(false);
            listAdapter.setData(info.detailList);
            SpannableStringBuilder accuracy = new SpannableStringBuilder();
            accuracy.append(buildAccuracyText(info.rightPercent));
            accuracy.append(buildAccuracyComment(info.rightPercent));
            accuracy.append(buildRecommendText(info.rightPercent, info.getTaskSize(), info.getRecommendTaskSize()));
            if (info.getRightPercentFloat() > 0) {
                accuracy.append(HighlightSpanHelper.INSTANCE.highlight("预计可节省 ", info.saveMinute + " ", "分钟！"));
            }
            accuracyText.setText(accuracy);
        }
        hideLoading();
    }

    @Override
    public void onGetDiagnosticTaskFailed(Throwable throwable) {
        loadingView.setVisibility(View.GONE);
        showFailedView();
        hideLoading();
        Logger.e(this, "onGetUserDiagnosticTestTaskFailed", throwable);
    }

    /**
     * The base click handling runs first; only the submit button id is routed here, and tracking
     * is recorded last.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == StudyCenterResources.Id.btn_submit) {
            submitAnswer();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An unparseable or null rightPercent counts as 0, since Float.parseFloat's exceptions are
     * caught. At 0 or below the text uses taskSize. The bands (0,60), [60,99) and 99 or above use
     * recommendTaskSize; for example, 59.5 falls in the second band and 99 in the last.
     */
    private CharSequence buildRecommendText(String rightPercent, int taskSize, int recommendTaskSize) {
        float rightPercentFloat = 0;
        try {
            rightPercentFloat = Float.parseFloat(rightPercent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rightPercentFloat <= 0) {
            return HighlightSpanHelper.INSTANCE.highlight("建议在本章", " " + taskSize + " ", "个任务中，使用视频学习加深知识点的理解。");
        } else if (rightPercentFloat < 60) {
            return HighlightSpanHelper.INSTANCE.highlight("本章任务推荐你视频学习为主，其中有", " " + recommendTaskSize + " ", "个任务可跳过视频学习,直接进行文本/做题学习，");
        } else if (rightPercentFloat < 99) {
            return HighlightSpanHelper.INSTANCE.highlight("我们推荐你使用高效学习方式，本章的", " " + recommendTaskSize + " ", "个任务可跳过视频学习,直接进行文本/做题学习，");
        } else {
            return HighlightSpanHelper.INSTANCE.highlight("由于你的正确率较高，本章的", " " + recommendTaskSize + " ", "个任务建议你跳过视频学习,直接进行文本/做题学习，");
        }
    }

    /**
     * Uses the same parsing and the same band edges as buildRecommendText, so the comment and the
     * recommendation always fall in the same band for one value.
     */
    private CharSequence buildAccuracyComment(String rightPercent) {
        float rightPercentFloat = 0;
        try {
            rightPercentFloat = Float.parseFloat(rightPercent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rightPercentFloat <= 0) {
            return HighlightSpanHelper.INSTANCE.highlight("", "正确率极低", "！");
        } else if (rightPercentFloat < 60) {
            return HighlightSpanHelper.INSTANCE.highlight("", "正确率偏低", "！");
        } else if (rightPercentFloat < 99) {
            return HighlightSpanHelper.INSTANCE.highlight("", "正确率不错", "！");
        } else {
            return HighlightSpanHelper.INSTANCE.highlight("", "太棒了", "！");
        }
    }

    /**
     * The percentage is shown exactly as received, with no rounding, so "75.5" reads as "75.5%".
     */
    private CharSequence buildAccuracyText(String rightPercent) {
        return HighlightSpanHelper.INSTANCE.highlight("题目正确率为 ", rightPercent + "%", "，");
    }

    /**
     * The presenter is detached before base teardown; the null check covers a destroy that happens
     * before createPresenter ran.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
