/*
 * Consolidation-exercise screen built on CSProBasePaperDataActivity that loads a paper, lets the
 * user answer it, submits it and then switches to analysis. Questions come from a disk cache entry
 * when present; otherwise the last question record is read, and getQuestionDataFromServer fetches
 * the paper content, gathers its question ids, fetches and stores the matching homework, and
 * passes it to onGetHomeworkSuccess on the main thread. After a submit, the answer details in the
 * response are written into the in-memory topics and the DAO, a broadcast and an EventBus event go
 * out, and a dialog offers the analysis or an exit. Feedback knowledge from the response is kept
 * for showAllAnalyze.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback;
import com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.PaperContent;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperContract;
import com.lorlanex.android.account.util.AccountUtils;
import com.google.gson.Gson;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.StringUtils2;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.lorlanex.android.studycenter.databinding.HomeworkLayoutBinding;
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.BuyGoodsEvent;
import event.CategoryEventType;
import parser.LongParser;

/**
 * 巩固练习页
 *
 */
public class CSProConsolidationExerciseActivity extends CSProBasePaperDataActivity {
    /**
     * Bound in initHeaderView; getTvHomeworkTitleTextView and refreshTitle dereference it, so they
     * rely on initHeaderView having run first.
     */
    protected HomeworkLayoutBinding binding;

    /**
     * Read by loadQuestionData; it is only non-null from onCreate onward and is closed in
     * onDestroy.
     */
    SimpleDiskLruCache diskCache;


    /**
     * 启动方法
     */
    public static void launch(Context context, int paperId,
                              int categoryId, int secondCategoryId, long productId, int knowledgeId,
                              String knowledgeName, int goodsId, String userAnswerId,
                              int pathSource, String planDate, long intentPathId) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; openType and
        // sourceType are always the fixed literals set below, whatever the caller passes.
        Intent intent = new Intent(context, CSProConsolidationExerciseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("paperId", paperId);
        intent.putExtra("openType", 1);
        intent.putExtra("sourceType", 2004);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", intentPathId);
        // plan_date is left out of the intent when empty, so a reader of the extras sees it as
        // absent rather than as an empty string.
        if (!TextUtils.isEmpty(planDate)){
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    @Override
    protected final int getContentLayoutResourceId() {
        return StudyCenterResources.LayoutRes2.activity_cspro_consolidation_exercise;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // Binds the header that the base class's header setup has already placed in the layout,
        // which is why this runs after super.initHeaderView.
        binding = HomeworkLayoutBinding.bind(findViewById(StudyCenterResources.IdRes.header_layout));
    }

    @Override
    protected boolean isUIFullScreen() {
        return false;
    }

    @Nullable
    @Override
    protected TextView getTvHomeworkTitleTextView() {
        return binding.titleBar.tvTitle;
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Gives the base class a new, empty record on every call rather than one tied to this
        // paper.
        return new DBQuestionRecord();
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        // Returns false, opting this screen out of the base class's save-on-exit path.
        return false;
    }

    /**
     * 监听试题记录获取情况
     */
    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord questionRecord) {
        super.onGetQuestionRecordSuccess(questionRecord);
    }

    /**
     * 监听试题数据获取情况
     */
    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        // onQuestionDataReady runs only after the base class has finished its own handling of the
        // loaded data.
        onQuestionDataReady();
    }

    @Override
    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在基类onCreate之前创建磁盘缓存
        diskCache = new SimpleDiskLruCache(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadQuestionData() {
        // Gson returns null when no string is cached under this fixed key, which sends control to
        // the fallback branch below.
        String cacheJson = diskCache.getString("cspro_paper_question");
        HomeworkListRes questionListRes = new Gson().fromJson(cacheJson, HomeworkListRes.class);
        if (questionListRes != null) {
            //读本地缓存
            paperType = questionListRes.paperType;
            // In analyze mode this method acts only on an empty cached list, showing the empty
            // view and hiding the loading indicator; a non-empty list is not passed on from here.
            if (isOpenTypeAnalyze()) {
                if (questionListRes.data == null || questionListRes.data.size() == 0) {
                    showEmptyView();
                    LoadingUtils.hide();
                }
            } else {
                onGetHomeworkSuccess(questionListRes);
            }
        } else {
            //缓存不存在时读取上次答题记录
            getLastQuestionRecord();
        }
    }

    /**
     * 从服务器获取题目
     */
    @Override
    protected void getQuestionDataFromServer() {
        // Clears any earlier failed view first, so a retry after an error starts from a clean
        // state before loading is shown.
        hideFailedView();
        loadHomeworkList();
    }

    private void loadHomeworkList() {
        // The data manager must be initialized before getServerApi and getQuestionDao are used
        // inside the chain.
        DataManager.getInstance().ensureInitialized();
        // The first subscribeOn puts the paper-content call and the flatMap on a new thread, while
        // the later subscribeOn(main) makes the doOnSubscribe loading indicator run on the main
        // thread; results are observed on the main thread, and the disposable joins
        // mCompositeSubscription so it can be disposed together with the screen's other
        // subscriptions.
        mCompositeSubscription.add(DataManager.getInstance().getServerApi().getPaperContent(mCategoryId,
                        AccountUtils.getToken(),
                        userAnswerId,
                        productId)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<PaperContentRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> apply(PaperContentRes paperContentRes) throws Exception {
                        // A missing response, data or question list becomes an error, which
                        // reaches onError and shows the failed view.
                        if (paperContentRes == null || paperContentRes.data == null || paperContentRes.data.question_list == null) {
                            return Observable.error(new Throwable());
                        }
                        // Ids follow group order and then list order within each group; duplicates
                        // are kept and groups with null or empty id lists add nothing.
                        ArrayList<Long> ids = new ArrayList<>();
                        List<PaperContent.QuestionList.QuestionGroup> questionGroupList = paperContentRes.data.question_list.group_list;
                        if (questionGroupList != null) {
                            //收集问题ids
                            for (int i = 0; i < questionGroupList.size(); i++) {
                                PaperContent.QuestionList.QuestionGroup questionGroup = questionGroupList.get(i);
                                if (questionGroup.question_id_list != null
                                        && questionGroup.question_id_list.size() > 0) {
                                    ids.addAll(questionGroup.question_id_list);
                                }
                            }
                        }
                        // With no ids, the homework request is skipped and the error at the end of
                        // the function is emitted.
                        if (ids.size() > 0) {
                            // For example, ids 11, 12 and 13 become "11,12,13".
                            String idsString = StringUtils2.join(",", ids);
                            try {
                                Long newUserAnswerId = null;
                                Long newPaperId = null;
                                // Both optional ids stay null unless userAnswerId parses to a
                                // positive number; for example "57" with paperId 9 sends 57 and 9,
                                // the same answer id with paperId 0 sends 57 and null, and an
                                // empty userAnswerId sends two nulls.
                                if ((!TextUtils.isEmpty(userAnswerId))
                                        && LongParser.parse(userAnswerId) > 0L) {
                                    newUserAnswerId = LongParser.parseOrDefault(userAnswerId, 0L);
                                    newPaperId = paperId > 0 ? Long.valueOf(paperId) : null;
                                }
                                // execute() blocks until the response arrives, which this code can
                                // do because it is still on the new thread chosen by the first
                                // subscribeOn.
                                HomeworkListRes homeworkList = DataManager.getInstance().getServerApi()
                                        .getHomeworkList(AccountUtils.getToken() , idsString, newUserAnswerId, newPaperId)
                                        .execute().body();
                                // Copies the ids and the paper's type, answer time and video onto
                                // the homework response so that later code, such as submit, can
                                // read them from it.
                                homeworkList.ids = ids;
                                homeworkList.paperType = paperContentRes.data.paper_info.type;
                                homeworkList.answerTime = paperContentRes.data.paper_info.answer_time;
                                homeworkList.paperVideo = paperContentRes.data.paper_info.video;
                                long paperProductId = paperContentRes.data.paper_info.product_id;
                                long paperGoodsId = paperContentRes.data.paper_info.goods_id;
                                // Every homework is saved to the DAO under the current user id
                                // before the list is emitted, so the stored questions exist by the
                                // time onNext runs.
                                for (Homework homework : homeworkList.data) {
                                    DataManager.getInstance().getQuestionDao().saveHomework(homework, AccountUtils.getUserId(), 0L);
                                }
                                return Observable.just(homeworkList);
                            } catch (IOException e) {
                                // An IOException is only logged; control falls through to the
                                // error below, so the user sees the failed view.
                                Logger.error("", e);
                            }
                        }
                        return Observable.error(new Throwable());
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.show(CSProConsolidationExerciseActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeworkListRes>() {
                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden on completion only when openType is not
                        // 2.
                        if (openType != 2) {
                            LoadingUtils.hide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        showFailedView();
                        LoadingUtils.hide();
                    }

                    @Override
                    public void onNext(HomeworkListRes res) {
                        // Handles the result the same way as the cached path in loadQuestionData,
                        // including taking paperType from the response.
                        paperType = res.paperType;
                        if (isOpenTypeAnalyze()) {
                            if (res.data == null || res.data.size() == 0) {
                                showEmptyView();
                                LoadingUtils.hide();
                            }
                        } else {
                            onGetHomeworkSuccess(res);
                        }
                    }
                }));
    }

    @Override
    protected CSProSubmitPaperContract.SubmitPaperParams buildSubmitPaperParams(String answers) {
        // Optional ids are sent as null unless positive, so productId 0 becomes null while goodsId
        // 7 stays 7; 0L, 0 and 202 are fixed literals in every submit.
        return new CSProSubmitPaperContract.SubmitPaperParams(mCategoryId, paperId, paperType,
                answerStartTime, answerEndTime, answers, 0L, 0, 202,
                productId > 0L ? Long.valueOf(productId) : null,
                goodsId > 0 ? Integer.valueOf(goodsId) : null,
                getQuestionIds(),
                intentPathId > 0L ? Long.valueOf(intentPathId) : null,
                pathSource, planDate, getAnswerUseTime());
    }

    @Override
    public void onSubmitCSProPaperSuccess(PaperQuestionAnswerDetailListRes res) {
        // A response counts as usable only when the response, its data and its answer-detail map
        // are all present; otherwise the submit is treated as failed.
        if (res != null && res.data != null && res.data.userAnswerDetailList != null) {
            // 解析响应数据
            HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailMap = res.data.userAnswerDetailList;
            List<AnswerDetail> answerDetails = collectAnswerDetails(userAnswerDetailMap);

            // 检查解析后的数据并处理
            handleAnswerDetails(answerDetails);

            // 保存userAnswerId
            saveUserAnswerId(res.userAnswerId, 5);
        } else {
            onSubmitAnswerFailed();
        }

        // 缓存反馈数据，查看解析时显示
        if (res != null && res.data != null) {
            CSProAssisitKetFeedback feedback = res.data.feedback;
            if (feedback != null) {
                List<CSProAssistKitFeedbackBean> feedbackList = feedback.knowledgeList;
                if (feedbackList != null && !feedbackList.isEmpty()) {
                    this.feedbackList = res.data.feedback.knowledgeList;
                }
            }
        }
    }

    @Override
    public void onSubmitCSProPaperFailed(Throwable throwable) {
        Logger.error(this, throwable);
        onSubmitAnswerFailed();
    }


    /**
     * Flattens the answer-detail lists of all map entries, skipping null lists; the order follows
     * HashMap iteration, and a map whose entries hold no lists yields an empty list.
     */
    public List<AnswerDetail> collectAnswerDetails(HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailMap) {
        List<AnswerDetail> details = new ArrayList<>();
        for (Map.Entry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> entry : userAnswerDetailMap.entrySet()) {
            ArrayList<AnswerDetail> detailList = entry.getValue().answerDetail;
            if (detailList != null) {
                details.addAll(detailList);
            }
        }
        return details;
    }

    public void handleAnswerDetails(List<AnswerDetail> answerDetails) {
        // Both a null and an empty list of details are handled as a failed submit.
        if (answerDetails == null || answerDetails.isEmpty()) {
            Logger.debug("question", "onSubmitAnswerBack data error");
            onSubmitAnswerFailed();
        } else {
            applyAnswerDetails(answerDetails);
        }
    }

    private void applyAnswerDetails(List<AnswerDetail> answerDetails) {
        // The base-class success handling runs before any topic is updated.
        submitAnswerSuccess();  // 调用基类处理成功事件

        // 更新每个题目的答案
        for (int i = 0; i < answerDetails.size(); i++) {
            AnswerDetail answerDetail = answerDetails.get(i);
            // 找到与当前answerDetail匹配的Topic进行更新
            for (QuestionInfo questionInfo : homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic != null && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                        topic.answerDetail = answerDetail;
                        DataManager.getInstance().getQuestionDao().updateAnswerDetail(topic.dbId, answerDetail);
                    }
                }
            }
        }

        // 更新其他必要操作
        sendBroadCastAfterHomeworkFinish(); // 调用基类发送广播
        afterSubmitSuccess();
        sendSubmitPaperSuccessMsg(); // 发送提交成功消息

        // 显示Dialog
        Dialog dialog = new CSProV7Dialog.Builder(this)
                .setTitle(getCommonDialogTips())
                .setMessage("你已经成功提交巩固练习题啦")
                .setRightButton("查看解析", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        // Switches every page to analysis, jumps back to the first question and
                        // sets the analysis title.
                        showAllAnalyze();
                        viewPager.setCurrentItem(0);
                        setHomeworkTitle("巩固解析");
                    }
                }).setLeftButton("退出", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        finish();
                    }
                }).create();
        // The dialog cannot be dismissed with back or an outside tap, so the user has to choose
        // the analysis or the exit.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void sendSubmitPaperSuccessMsg() {
        // Posts the submit event on the default EventBus for any registered subscribers.
        BuyGoodsEvent event = BuyGoodsEvent.create(CategoryEventType.ON_CS_PAPER_SUBMIT);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onCloseActivity() {
        // In analyze mode there is nothing unsubmitted to lose, so the screen closes directly;
        // otherwise the exit dialog with tips is shown.
        if (isOpenTypeAnalyze()) {
            finish();
        } else {
            showExitWithTipsDialog();
        }
    }

    @Override
    protected String getHomeworkTitleString() {
        if (isOpenTypeAnalyze()) {
            return "巩固解析";
        }
        return "巩固练习";
    }

    /**
     * 刷新标题
     */
    @Override
    protected void refreshTitle() {
        super.refreshTitle();
        // Runs after super.refreshTitle, so whatever visibility the base class gave the right-hand
        // title view is overridden here.
        binding.titleBar.titleRightView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshBottomBar() {
        // Does not call super; outside analyze mode this method leaves the bottom bar unchanged.
        if (isOpenTypeAnalyze()) {
            setBottomButtonText("返回报告");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cache opened in onCreate once the base class has finished its teardown.
        diskCache.close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; the bottom button then either closes the screen
        // in analyze mode or submits the answers.
        if (v.getId() == StudyCenterResources.IdRes.bottom_button) {
            if (isOpenTypeAnalyze()) {
                finish();
            } else {
                // 题目提交
                submitAnswer();
            }
        }
    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        // 反馈列表有数据时显示反馈
        if (feedbackList != null && !feedbackList.isEmpty()) {
            showFeedbackList(feedbackList);
        }
    }

}
