/*
 * Launches and runs the older homework answering screen on top of
 * QuestionAnswerReportBaseActivity. The static launchers first decide whether to show a choice
 * dialog or open the screen directly. That decision uses saved local question records, a stored
 * finish count, a deadline and AI review info. Every setting is then packed into Intent extras,
 * which initDataParams reads back. Once running, the activity fetches questions by id list or by
 * lesson, submits answers through one of three server calls chosen by sourceType and errorType,
 * and attaches the returned answer details to the loaded topics. It switches to the report view
 * when showType is 1, and after a submit it stores the finish count that the next launch compares
 * with the question count.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.cspro.v7.readover.ReadOverStatusInfo;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.google.gson.Gson;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.DateUtils2;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.BuyGoodsEvent;
import event.CategoryEventType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

public class OldQuestionAnswerActivity extends QuestionAnswerReportBaseActivity {

    /**
     * Read from the chapterId extra and clamped to zero or more in initDataParams; only the
     * wrong-answer redo submit sends it.
     */
    public long chapterId;
    /**
     * Taken from the courseId extra; it also fills productId when productId is not positive after
     * the base initialisation.
     */
    protected int courseId;
    protected int lessonId;
    /**
     * Read from the classId extra, which none of this class's launchers put, so for them it stays
     * 0 and is sent as null at submit.
     */
    private long classId;

    /**
     * Forwards every argument to startActivityV2 with a null userAnswerId, so See_Report is never
     * offered and redo mode depends only on isReDo.
     */
    public static void startActivity(Context context, int courseId, int lessonId
            , ArrayList<Long> questionIds, long paragraphId
            , int questionPosition, int goodsId, boolean isReDo, int categoryId, long deadline, @Nullable ReadOverStatusInfo aiReadOverInfo) {

        startActivityV2(context, courseId, lessonId
                , questionIds, paragraphId
                , questionPosition, goodsId, isReDo, categoryId, deadline, aiReadOverInfo, null);
    }

    /**
     * @param userAnswerId 非空，表示查看报告
     */
    public static void startActivityV2(Context context, int courseId, int lessonId
            , ArrayList<Long> questionIds, long paragraphId
            , int questionPosition, int goodsId, boolean isReDo, int categoryId, long deadline, @Nullable ReadOverStatusInfo aiReadOverInfo
            , String userAnswerId) {
        // A non-empty userAnswerId marks an existing report and forces redo mode; redo mode then
        // skips the stored finish count below, leaving finishCount at 0.
        if (!isReDo) {
            isReDo = !TextUtils.isEmpty(userAnswerId);
        }

        int finishCount = 0;

        // The stored count is the value onSubmitAnswerSuccess saved for this lesson and user; it
        // is compared with questionIds.size() to tell whether the homework was fully answered.
        if (!isReDo) {
            //从QuestionRecord 获取
            finishCount = DataManager.getInstance().getQuestionStorage().getFinishCount(lessonId, AccountUtils.getUserId());
        }

        Logger.logFormat("", "Finish Count: %d ", finishCount);

        // Query template for saved in-progress records: user, source 1 and lesson, the same fields
        // getDBQuestionRecord writes.
        DBQuestionRecord record = new DBQuestionRecord();
        record.setUserId(AccountUtils.getUserId());
        record.setSource(1);
        record.setLessonId(lessonId);
        List<DBQuestionRecord> dbQuestionRecordList = DataManager.getInstance().getQuestionStorage().getQuestionRecord(record);

        //判断lessonId
        DBQuestionRecord dbQuestionRecord = null;
        if (dbQuestionRecordList != null && !dbQuestionRecordList.isEmpty()) {
            dbQuestionRecord = dbQuestionRecordList.get(0);
        }
        // A saved record for the same lesson means the user left this homework part-way, which
        // enables the Continue choice.
        boolean isUnCompleted = (dbQuestionRecord != null && lessonId == dbQuestionRecord.getSafeLessonId());


        ArrayList<TipsDialogType> tipsTypeList = new ArrayList<>();
        boolean isOutValidTime = false;
        // A deadline of 0 or less means no limit; otherwise the homework counts as expired from
        // the deadline millisecond onward.
        if (deadline > 0 && System.currentTimeMillis() >= deadline) {
            isOutValidTime = true;
        }

        // The first message goes with the unfinished case and the second with the rest; the
        // expired branch below replaces it with one that includes the formatted deadline.
        String message = isUnCompleted ? "\u60a8\u4e0a\u6b21\u5b8c\u6210\u8fc7\u8be5\u4f5c\u4e1a\u90e8\u5206\u9898\u76ee\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u6b21\u505a\u9898?"
                : "\u4f5c\u4e1a\u5df2\u5b8c\u6210";
        // The AI-reviewed choice is added first, so it leads the list the dialog is built from.
        if (aiReadOverInfo != null && aiReadOverInfo.isReviewedStatus()) {
            tipsTypeList.add(TipsDialogType.AiReviewed);
        } else if (aiReadOverInfo != null && aiReadOverInfo.isUnderReviewStatus()) {
        }
        // Unfinished: offer Continue and New. Analyze, or See_Report when a report id exists, is
        // added only in redo mode with a non-empty question list.
        if (isUnCompleted) {
            tipsTypeList.add(TipsDialogType.Continue);
            tipsTypeList.add(TipsDialogType.New);
            if (questionIds != null && !questionIds.isEmpty() && isReDo) {
                if (TextUtils.isEmpty(userAnswerId)) {
                    tipsTypeList.add(TipsDialogType.Analyze);
                } else {
                    //作业有答案，点击查看作业
                    tipsTypeList.add(TipsDialogType.See_Report);
                }
            }
        } else {
            // Finished means redo mode, or a stored finish count equal to the list size (e.g. 5
            // saved for 5 ids); a non-empty list is required either way. An expired, unfinished
            // homework gets only Analyze.
            if (questionIds != null && !questionIds.isEmpty() && (isReDo || finishCount == questionIds.size())) {
                if (TextUtils.isEmpty(userAnswerId)) {
                    tipsTypeList.add(TipsDialogType.Analyze);
                } else {
                    //作业有答案，点击查看作业
                    tipsTypeList.add(TipsDialogType.See_Report);
                }
                tipsTypeList.add(TipsDialogType.New);
            } else if (isOutValidTime) {
                tipsTypeList.add(TipsDialogType.Analyze);
                message = "\u4f5c\u4e1a\u63d0\u4ea4\u65f6\u9650\u5df2\u8fc7\n\u622a\u6b62" + DateUtils2.formatTime(deadline);
            }
        }
        // Expiry removes Continue and New whichever branch added them. Example: an unfinished,
        // expired homework starts with [Continue, New], ends with an empty list, and so opens
        // directly through the else branch below.
        if (isOutValidTime && !tipsTypeList.isEmpty()) {
            // 如果过了有效期，不支持继续做题以及新做一次
            int continuePosition = tipsTypeList.indexOf(TipsDialogType.Continue);
            if (continuePosition >= 0) {
                tipsTypeList.remove(continuePosition);
            }

            int newPosition = tipsTypeList.indexOf(TipsDialogType.New);
            if (newPosition >= 0) {
                tipsTypeList.remove(newPosition);
            }
        }

        // Any remaining choice shows the dialog; an empty list skips it and opens answering mode
        // with openType 1 at the caller's questionPosition.
        if (!tipsTypeList.isEmpty()) {
            final CommonDialog contentDialog = new CommonDialog.Builder(context)
                    .setCloseEnabled(true)
                    .create();
            // The dialog is dismissed before acting; each choice view carries its TipsDialogType
            // as its tag. The launches below start at position 0 with questionType 1, except the
            // wrong-homework path.
            initQuestionTipsDialogV2(contentDialog, context, message, tipsTypeList, v -> {
                contentDialog.dismiss();

                TipsDialogType tag = (TipsDialogType) v.getTag();
                // Cancel only posts the cancel event and opens no screen.
                if (tag == TipsDialogType.Cancel) {
                    EventBus.getDefault().post(new BuyGoodsEvent(CategoryEventType.ON_QUESTION_CANCEL_DO));
                } else if (tag == TipsDialogType.Analyze) {
                    startActivityNoDialog(context, courseId, lessonId, questionIds, paragraphId
                            , 0, 2, 1, goodsId, categoryId);
                } else if (tag == TipsDialogType.New) {
                    startActivityNoDialog(context, courseId, lessonId, questionIds, paragraphId
                            , 0, 1, 1, goodsId, categoryId);
                } else if (tag == TipsDialogType.Wrong_Homework) {
                    doWrongHomework(context, courseId, lessonId, paragraphId, 0, goodsId, categoryId);
                } else if (tag == TipsDialogType.Continue) {
                    startActivityNoDialog(context, courseId, lessonId, questionIds, paragraphId
                            , 0, 4, 1, goodsId, categoryId);
                } else if (tag == TipsDialogType.AiReviewed) {
                    // Without a last review answer id the click does nothing beyond closing the
                    // dialog.
                    if (aiReadOverInfo == null || TextUtils.isEmpty(aiReadOverInfo.getLastReadOverAnswerId())) {
                        return;
                    }

                    // Opens the reviewed answer with openType 2 and showType 1, so
                    // needToShowReportLayout shows the report for that id.
                    startActivityNoDialog(context, courseId, lessonId, questionIds, paragraphId
                            , 0, 2, 1, goodsId, categoryId, aiReadOverInfo
                                    .getLastReadOverAnswerId()
                            , 1, null);
                } else if (tag == TipsDialogType.See_Report) {
                    //查看报告
                    startActivityNoDialog(context, courseId, lessonId, questionIds, paragraphId
                            , 0, 2, 1, goodsId, categoryId, userAnswerId, 1, null);
                }
            });
            contentDialog.show();

            // Styling goes through the dialog's binding after show(): default title typeface, grey
            // message text and the study-center dialog background.
            contentDialog.getBinding().titleView.setTypeface(Typeface.DEFAULT);
            contentDialog.getBinding().messageView.setTextColor(Color.parseColor("#666666"));

            contentDialog.getBinding().getRoot().setBackgroundResource(StudyCenterResources
                    .StudyCenterIcons.question_tips_dialog_bg);
        } else {
            startActivityNoDialog(context, courseId, lessonId
                    , questionIds, paragraphId, questionPosition, 1
                    , 1, goodsId, categoryId);
        }
    }

    /**
     * Loads the lesson's wrong questions and opens them as a redo, or shows a toast when none come
     * back or the call fails. The loading indicator is dismissed on each of those paths because
     * onComplete does nothing.
     */
    private static void doWrongHomework(Context context, int courseId, int lessonId, long paragraphId, int questionPosition, int goodsId, int categoryId) {
        DataManager.getInstance().getServerApi();
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook, so the loading indicator is
        // shown on the main thread.
        DataManager.getInstance().getHomeworkApi()
                .getSecondSectionHomeworkWithQuestionIds(AccountUtils.getToken(), goodsId, String.valueOf(lessonId), courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(context);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>>() {
                    @Override
                    public void onNext(SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>> response) {
                        // A null response, null data or an empty list ends in the same toast as a
                        // list whose entries carry no ids.
                        if (response != null && response.data != null && response.data.size() > 0) {

                            //查询所有的题目
                            ArrayList<Long> allQuestions = new ArrayList<>();
                            // Flattens the question ids of every lesson entry in order, skipping
                            // null or empty lists; e.g. [1,2], [] and [3] give [1,2,3].
                            for (SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO data : response.data) {
                                List<Long> eachQuestions = data.getQuestionIds();
                                if (eachQuestions != null && eachQuestions.size() > 0) {
                                    allQuestions.addAll(eachQuestions);
                                }
                            }

                            if (allQuestions.size() > 0) {
                                LoadingUtils.dismiss();
                                // Opens the flattened list with openType 3, an empty userAnswerId,
                                // showType 3, errorType 2 and fromPage 11. openType 3 later turns
                                // off exit-time record saving and sets a flag at submit.
                                startActivityNoDialog(context, courseId, lessonId, allQuestions, paragraphId
                                        , questionPosition, 3, 1, goodsId, categoryId, "", 3,
                                        2, 11);
                            } else {
                                LoadingUtils.dismiss();
                                ToastUtils2.show(context, "\u6ca1\u6709\u76f8\u5173\u9519\u9898\u6570\u636e");
                            }
                        } else {
                            LoadingUtils.dismiss();
                            ToastUtils2.show(context, "\u6ca1\u6709\u76f8\u5173\u9519\u9898\u6570\u636e");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                        LoadingUtils.dismiss();
                        ToastUtils2.show(context, "\u83b7\u53d6\u9519\u9898\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Basic launcher: questionType carries reType and sourceType is fixed at 1001.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
     */
    public static void startActivityNoDialog(Context context, int courseId, int lessonId
            , ArrayList<Long> questionIds, long paragraphId
            , int questionPosition, int openType, int reType, int goodsId, int categoryId) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", questionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", reType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1001);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Adds userAnswerId and showType; errorType is put only when non-null, so a null leaves the
     * extra absent.
     */
    public static void startActivityNoDialog(Context context, int courseId, int lessonId
            , ArrayList<Long> questionIds, long paragraphId
            , int questionPosition, int openType, int reType, int goodsId, int categoryId, String userAnswerId, int showType, Integer errorType) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", questionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", reType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1001);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        if (errorType != null) {
            intent.putExtra("errorType", errorType);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above plus fromPage, but it adds no FLAG_ACTIVITY_NEW_TASK, so the
     * context passed in must be able to start an activity without it, as an Activity can.
     */
    public static void startActivityNoDialog(Context context, int courseId, int lessonId
            , ArrayList<Long> questionIds, long paragraphId
            , int questionPosition, int openType, int reType, int goodsId, int categoryId, String userAnswerId, int showType, Integer errorType, Integer fromPage) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", questionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", reType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1001);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        if (errorType != null) {
            intent.putExtra("errorType", errorType);
        }
        if (fromPage != null) {
            intent.putExtra("fromPage", fromPage);
        }
        context.startActivity(intent);
    }

    /**
     * Parameter-object launcher: productId goes into the courseId extra and sourceType falls back
     * to 1001 when not positive. errorType and fromPage are put only when positive, and chapterId
     * is included, which the other launchers do not do.
     */
    public static void startActivityNoDialog(Context context, OldQuestionAnswerParams params) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", params.getGoodsId());
        intent.putExtra("courseId", params.getProductId());
        intent.putExtra("lessonId", params.getLessonId());
        intent.putExtra("questionIds", params.getQuestionIds());
        intent.putExtra("recentShowParagraphId", params.getParagraphId());
        intent.putExtra("questionPosition", params.getCurrentQuestionPosition());
        intent.putExtra("openType", params.getOpenType());
        intent.putExtra("questionType", params.getQuestionType());
        intent.putExtra("categoryId", params.getCategoryId());
        intent.putExtra("sourceType", params.getSourceType() > 0 ? params.getSourceType() :
                1001);
        intent.putExtra("userAnswerId", params.getUserAnswerId());
        intent.putExtra("showType", params.getShowType());
        if (params.getErrorType() > 0) {
            intent.putExtra("errorType", params.getErrorType());
        }
        if (params.getFromPage() > 0) {
            intent.putExtra("fromPage", params.getFromPage());
        }
        intent.putExtra("chapterId", params.getChapterId());
        // NEW_TASK is added only for non-Activity contexts, which cannot start an activity without
        // it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * showType 1 comes from the AiReviewed and See_Report launches and selects the report layout
     * instead of answering.
     */
    @Override
    public boolean needToShowReportLayout() {
        return getShowType() == 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With no id list the homework is fetched by lesson. Otherwise the boxed ids are copied into a
     * long array, e.g. [7, 9] becomes {7, 9}, and fetched with the loading indicator shown.
     */
    @Override
    protected void getQuestionDataFromServer() {
        hideFailedView();
        if (questionIds == null || questionIds.size() == 0) {
            getQuestionDataFromLessonId();
        } else {
            long[] questionIdArray = new long[questionIds.size()];
            for (int i = 0; i < questionIds.size(); i++) {
                questionIdArray[i] = questionIds.get(i);
            }
            getQuestionDataByQuestionIds(true, questionIdArray);
        }
    }

    @Override
    protected void handleInitLayout() {
        if (needToShowReportLayout()) {
            showReportLayout();
        } else {
            super.handleInitLayout();
        }
    }

    /**
     * Requests the lesson's homework with the current userAnswerId, report object type and error
     * type. Errors show the failed view, and loading is dismissed in onError or onComplete, not in
     * onNext.
     */
    private void getQuestionDataFromLessonId() {
        IServerApi dataStatistics = DataManager.getInstance().getServerApi();
        mCompositeSubscription.add(dataStatistics.getHomeworkList(AccountUtils.getToken(), AccountUtils.getUserId(), lessonId, userAnswerId, getReportObjType(), getErrorType())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(OldQuestionAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeworkListRes>() {
                    @Override
                    public void onNext(HomeworkListRes res) {
                        onGetHomeworkSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                        showFailedView();
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtils.dismiss();
                    }
                }));
    }

    /**
     * After the base handling, report mode needs an answer id. A known userAnswerId is used as is;
     * otherwise the first returned item's userHomeworkIdStr is stored in the field and shown. An
     * empty result shows nothing.
     */
    @Override
    public void onGetHomeworkSuccess(HomeworkListRes res) {
        super.onGetHomeworkSuccess(res);
        if (needToShowReportLayout()) {
            if (TextUtils.isEmpty(userAnswerId)) {
                if (res != null && res.data != null && !res.data.isEmpty()) {
                    userAnswerId = res.data.get(0).userHomeworkIdStr;
                    showReportView(userAnswerId, false);
                }
            } else {
                showReportView(userAnswerId, false);
            }
        }
    }

    /**
     * Takes the new answer id from the submit result, replacing any earlier userAnswerId; its only
     * caller has already checked that res and its data are non-empty.
     */
    private void showReportLayout(SubmitAnswerRes res) {
        if (res.data != null && !res.data.isEmpty()) {
            userAnswerId = res.data.get(0).userHomeworkIdStr;
            showReportView(userAnswerId, false);
        }
    }

    /**
     * Only error types above 2 qualify; within them fromPage 10 gives 7 and fromPage 11 gives 6,
     * and anything else uses the base value. Example: doWrongHomework passes errorType 2, so its
     * launches fall through to the base class.
     */
    @Override
    protected int getRectifySourceType() {
        if (getErrorType() != null && getErrorType() > 0 && getErrorType() != 0 && getErrorType() != 1 && getErrorType() != 2) {
            if (getFromPage() == 10) {
                return 7; //收藏题重做
            } else if (getFromPage() == 11) {
                return 6;//错题重做
            }
        }
        return super.getRectifySourceType();
    }

    /**
     * Same flow as getQuestionDataFromLessonId, but by explicit ids with course and open type
     * added, and the loading indicator is shown only when isNeedShowLoading is true.
     */
    protected void getQuestionDataByQuestionIds(boolean isNeedShowLoading, long[] questionIdArray) {
        IServerApi dataStatistics = DataManager.getInstance().getServerApi();
        mCompositeSubscription.add(dataStatistics.getHomeworkListByIds(AccountUtils.getToken(), AccountUtils.getUserId(), courseId, lessonId, getQuestionOpenType(), userAnswerId, getReportObjType(), getErrorType(), questionIdArray)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isNeedShowLoading) {
                            LoadingUtils.show(OldQuestionAnswerActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeworkListRes>() {
                    @Override
                    public void onNext(HomeworkListRes res) {
                        onGetHomeworkSuccess(res);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                        showFailedView();
                        LoadingUtils.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtils.dismiss();
                    }
                }));
    }

    /**
     * Chooses one of three submit calls, then handles them all with one subscription. sourceType
     * 2003 or a CS Pro homework uses the options call. Otherwise an error type above 2 uses the
     * wrong-answer redo call keyed by chapterId, and everything else uses the plain call. Every
     * path sends the answers as Gson JSON.
     */
    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> answers) {
        IServerApi dataStatistics = DataManager.getInstance().getServerApi();
        Observable<SubmitAnswerRes> submitAnswerRes = null;

        if (sourceType == 2003 || isSourceTypeCSProHomework()) {
            String token = AccountUtils.getToken();
            String answerListJson = new Gson().toJson(answers);
            Long boxedCourseId = (long) courseId;
            Long boxedLessonId = (long) lessonId;
            // Zero paragraph and class ids become null, so the options call receives no value for
            // them instead of 0.
            Long paragraphIdOrNull = paragraphId != 0 ? paragraphId : null;
            Long classIdOrNull = this.classId != 0 ? this.classId : null;

            submitAnswerRes = dataStatistics.submitAnswerWithOptions(token, taskId, groupId, taskType, answerListJson,
                    boxedCourseId, boxedLessonId, paragraphIdOrNull, classIdOrNull);

        } else {  //非 cspro

            // In both calls below, one flag is 1 when openType is 3 and the next is 1 when
            // fromPage is 10; the use time comes from getAnswerUseTime.
            if (getErrorType() != null && getErrorType() > 0 && getErrorType() != 0 && getErrorType() != 1 && getErrorType() != 2) {
                submitAnswerRes = DataManager.getInstance().getHomeworkApi().
                        submitRedoWrongAnswer(AccountUtils.getToken(), goodsId,
                                chapterId, paragraphId, answerStartTime, answerEndTime, new Gson().toJson(answers),
                                1, getErrorType(), openType == 3 ? 1 : 0, getFromPage() == 10 ? 1 : 0
                                , null, mCategoryId, getAnswerUseTime());
            } else {
                submitAnswerRes = DataManager.getInstance().getHomeworkApi().submitAnswer(AccountUtils.getToken(), goodsId, courseId, lessonId
                        , paragraphId, answerStartTime, answerEndTime, new Gson().toJson(answers), mCategoryId, 1, openType == 3 ? 1 : 0, getFromPage() == 10 ? 1 : 0, null,
                        null, null, null, null, getAnswerUseTime(), getExtendType(), null, null);
            }
        }

        mCompositeSubscription.add(submitAnswerRes.subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(OldQuestionAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SubmitAnswerRes>() {
                    @Override
                    public void onNext(SubmitAnswerRes res) {
                        // Success handling runs first, then the local answer records are updated
                        // from homeworkList and the submitted answers. Loading is dismissed in
                        // onComplete or onError, and onError also calls onSubmitAnswerFailed.
                        onSubmitAnswerSuccess(res);
                        updateDBHomeworkAnswer(homeworkList, answers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(this, e);
                        LoadingUtils.dismiss();
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onComplete() {
                        LoadingUtils.dismiss();
                    }
                }));
    }

    /**
     * sourceType 1008 gets 401 and every other source gets null; the plain submit call passes this
     * value.
     */
    @Override
    protected Integer getExtendType() {
        if (sourceType == 1008) {
            return 401;
        }

        return null;
    }

    @Override
    public void onSubmitAnswerSuccess(SubmitAnswerRes res) {

        // A missing or empty answer list is treated as a failed submit and stops here.
        if (res == null || res.data == null || res.data.size() <= 0) {
            Logger.d("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
            return;
        }
        submitAnswerSuccess();
        //添加题目的答案，并且保存到缓存中
        for (int i = 0; i < res.data.size(); i++) {
            // Each returned answer is matched to topics by both question id and topic id, set on
            // the topic in memory and saved under the topic's dbId. The nested scans cost answers
            // × questions × topics.
            AnswerDetail answerDetail = res.data.get(i);
            for (QuestionInfo questionInfo : homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic != null && topic.qId == answerDetail.questionId
                            && topic.id == answerDetail.topicId) {
                        topic.answerDetail = answerDetail;
                        DataManager.getInstance().getQuestionStorage().saveAnswerDetail(topic.dbId, answerDetail);
                    }
                }
            }
        }

        // Homework-type sources broadcast completion; sourceType 1008 also posts an EventBus app
        // message.
        if (isSourceTypeCSProHomework() || isSourceTypeNormalHomework() || sourceType == 2003) {
            sendBroadCastAfterHomeworkFinish();
        }

        if (sourceType == 1008) {
            EventBus.getDefault().post(new AppMessage("study_center_knowledge_homework_finish", null));
        }
        // The report is shown from the submit result first, and the AI review status is queried
        // after it.
        if (res.data != null && res.data.size() > 0) {
            showReportLayout(res);

            // 查询批阅状态
            getHomeworkAiReviewStatus();
        } else {
            new CommonDialog.Builder(this)
                    .setTitle2("\u63d0\u793a")
                    .setMessage("\u4f60\u5df2\u7ecf\u6210\u529f\u63d0\u4ea4\u672c\u6b21\u8bfe\u540e\u4f5c\u4e1a\u5566")
                    .setPositiveButton("\u9000\u51fa\u62a5\u544a", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("\u67e5\u770b\u5168\u90e8\u89e3\u6790", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            showAllAnalyze();
                            viewPager.setCurrentItem(0);
                        }
                    })
                    .create().show();
        }

        // The finish count is saved as the full list size on a background thread; on the next
        // launch startActivityV2 compares it with the list size to offer Analyze and New.
        if (questionIds != null && !questionIds.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DataManager.getInstance().getQuestionStorage().saveFinishCount(lessonId, AccountUtils.getUserId(), questionIds.size());
                }
            }).start();
        }
    }

    @Override
    @Nullable
    protected Integer getProductType() {
        return 0;
    }

    @Nullable
    @Override
    public Integer getLessonId() {
        return lessonId;
    }

    /**
     * openType 3 launches, which doWrongHomework uses, never save a progress record on exit.
     */
    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        if (openType == 3) return false;
        return super.isSaveQuestionRecordWhenExit();
    }

    /**
     * Record written by exit-time saving; its user, lesson and source 1 match the query
     * startActivityV2 uses to detect an unfinished homework.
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
    protected void exitQuestionActivity() {
        super.exitQuestionActivity();
    }

    /**
     * The base initialisation runs first. chapterId is then clamped to 0 or more, and productId
     * falls back to courseId when it is not positive. questionPosition sets the starting page and
     * showType sets report mode.
     */
    @Override
    protected void initDataParams() {
        super.initDataParams();
        chapterId = getIntent().getLongExtra("chapterId", 0);
        if (chapterId < 0) {
            chapterId = 0;
        }
        lessonId = getIntent().getIntExtra("lessonId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        if (productId <= 0) {
            productId = courseId;
            Logger.log(this, "keepon initDataParams  \u8d4b\u503cproductId productId=" + productId);
        }

        classId = getIntent().getLongExtra("classId", 0);
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        setShowType(getIntent().getIntExtra("showType", 0));
    }

    /**
     * Checks run in order: analyze mode wins over sourceType 1008, which wins over fromPage 10 and
     * then 11. Anything else gets the default title.
     */
    @Override
    protected String getHomeworkTitleString() {
        if (isOpenTypeAnalyze()) {
            return "\u9898\u76ee\u89e3\u6790";
        } else if (sourceType == 1008) {
            return "\u77e5\u8bc6\u70b9\u7ec3\u9898";
        } else if (getFromPage() == 10) {
            return "\u6536\u85cf\u91cd\u505a";
        } else if (getFromPage() == 11) {
            return "\u9519\u9898\u91cd\u505a";
        }
        return "\u8bfe\u540e\u4f5c\u4e1a";
    }

    protected boolean isSourceFromKnowledgePointsType() {
        return sourceType == 1008;
    }

    /**
     * The base handler runs first; the submit button additionally submits all answers, and every
     * click is then reported to the analytics helper.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == StudyCenterResources.StudyCenterIds.id_res_answer_analyze_submit) {
            submitAnswerAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
