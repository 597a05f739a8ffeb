/*
 * Abstract base for the course video play page. It reads the launch ids from the Intent, builds
 * six presenters and routes the play, progress, note, evaluation, FAQ and homework requests to
 * them, answering their callbacks with logs, toasts and EventBus posts. Each id has an accessor
 * that uses the Intent field when it is positive and otherwise falls back to playBackParams, so
 * read ids through those accessors. initIntentData must run before initPresenters, because the
 * presenter constructor reads the resolved ids; until the presenters exist, the request methods
 * that check for null do nothing. A local download result that holds videos goes to the subclass's
 * handlePlayModel, and any other result falls back to loadSingleTaskData.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import exception.ApiException;

import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo;
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo;
import com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo;
import com.velrono.data.server.cspro.response.csprovideo.MaterialFile;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.faq.response.FAQCategoryListRes;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.presenter.CSProPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProPresenterContract;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayContract;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayPresenter;
import com.zaltenex.newclass.cspro.v2.home.CSProHomeConfig;
import com.zaltenex.newclass.faq.presenter.FaqCategoryPresenter;
import com.zaltenex.newclass.faq.presenter.FaqPermissionPresenter;
import com.zaltenex.newclass.pip.PipBaseActivity;
import com.zaltenex.newclass.studycenter.coursedetail.note.CourseNotePresenter;
import com.zaltenex.newclass.studycenter.coursedetail.note.NoteContract;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseDetailPresenterContract;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.EvaluatePresenter;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.CollectionUtils;
import com.zaltenex.newclass.video.model.CSProPlayModel;
import com.zaltenex.newclass.video.presenter.ReportPresenter;
import com.zaltenex.newclass.video.presenter.VideoReportContract;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.data.note.CourseNoteSubmit;
import com.lorlanex.android.studycenter.data.note.CourseNoteUpdateSubmit;
import com.lorlanex.android.studycenter.repo.StudyCenterRepo;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import media.MediaListener;
import media.MediaPresenter;

abstract public class CSProBaseVideoDataActivity extends PipBaseActivity
        implements CSProPresenterContract.View, CourseDetailPresenterContract.PlayerView, NoteContract.CourseNoteListener, CSProVideoPlayContract.View, MediaListener.MediaEventListener, VideoReportContract.View {

    protected static String logTag;

    /**
     * These hold the raw Intent values, where 0 (or -1 for goodsId) means absent; the get...()
     * accessors below then fall back to playBackParams.
     */
    protected int categoryId;
    protected int secondCategoryId;
    protected long knowledgeId;
    protected String planDate;
    /**
     * Defaults to -1 when the Intent lacks it; getGoodsIdOrDefault treats any value of 0 or less
     * as missing.
     */
    protected int goodsId;
    protected long buyOrderId;
    protected long productId;
    protected int pathSource;
    /**
     * Not null once initIntentData has run, because that method builds the params from the Intent
     * ids when none were passed.
     */
    protected CSProPlayBackVideoParams playBackParams; // CSPro播放页参数集合
    protected CSProPreClassExerciseInfo preClassExerciseInfo;

    /**
     * The presenters below are created and attached in initPresenters and detached in
     * detachPresenter, and they stay null until initPresenters runs.
     */
    protected VideoReportContract.Presenter<VideoReportContract.View> videoPresenter;

    protected CSProPresenterContract.Presenter cspProPresenter;
    protected CourseDetailPresenterContract.Presenter<CourseDetailPresenterContract.PlayerView> coursePresenter;
    protected CSProVideoPlayContract.Presenter<CSProVideoPlayContract.View> studyPlanPresenter;
    protected NoteContract.Presenter<NoteContract.CourseNoteListener> courseNotePresenter;
    protected MediaListener.Presenter<MediaListener.MediaEventListener> resourcePresenter;

    /**
     * Keeps its current value when the Intent has no extra_course_note_position, because that
     * value is the default passed to getLongExtra.
     */
    protected long courseNotePosition;
    protected int goodsGroupId;
    /**
     * Set by the evaluate-permission callbacks: a success stores the bean and clears
     * evaluateFailed, and a failure sets the flag.
     */
    protected EvaluateBean evaluateBean;
    protected boolean evaluateFailed;
    /**
     * initFaqPresenter's callback sets this to true when the FAQ permission request succeeds and
     * to false when it fails.
     */
    protected boolean loading = false;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }



    /**
     * Does nothing when the presenters are not built yet or params is null, so an early call is
     * dropped silently.
     */
    public void requestTaskData(CSProPlayBackVideoParams params, long videoId, long resourceTaskId) {
        if (cspProPresenter != null && params != null) {
            cspProPresenter.getSingleTaskData(params, videoId, resourceTaskId);
        }
    }

    /**
     * Returns 0 without params; loadSingleTaskData treats only a value above 0 as a known video.
     */
    protected long getVideoId() {
        if (playBackParams == null) {
            return 0;
        }
        return playBackParams.getVideoId();
    }

    @Override
    public void onChangePathResourceFailure(@NonNull Throwable throwable) {
        Logger.e(this, "keepon onChangePathResourceFailure " , throwable);
    }

    /**
     * Sends the goods, category and product ids as resolved by the fallback accessors, not the raw
     * fields.
     */
    public void submitStudyProgress(long videoId, long courseGoodsId) {
        if (cspProPresenter != null) {
            cspProPresenter.submitStudyProgress(getGoodsIdOrDefault(), getCategoryIdValue(), getProductId2(), videoId, courseGoodsId);
        }
    }

    protected long getPlayTime() {
        if (playBackParams == null) {
            return 0;
        }
        return playBackParams.getPlayTime();
    }

    @Override
    public void onChangePathResourceSuccess(@NonNull CSProPlayModel csproAVPlayModel, long previousId, long nextId) {

    }

    public void requestResource(long resourceId) {
        if (resourcePresenter != null) {
            resourcePresenter.getResource(this, resourceId);
        }
    }

    /**
     * Confirms the update with a toast, then posts course_note_update_success with the submitted
     * update on the default EventBus for any subscriber.
     */
    @Override
    public void onUpdateCourseNoteSuccess(@NonNull CourseNoteUpdateSubmit courseNoteUpdateSubmit) {
        ToastUtils2.show(getApplicationContext(), "更新笔记成功");
        EventBus.getDefault().post(AppMessage.create("course_note_update_success", courseNoteUpdateSubmit));
        Logger.info(this, "keepon onUpdateCourseNoteSuccess ");
    }

    /**
     * The params value is a nullable Long, so a null value and missing params both give 0.
     */
    protected long getResourceTaskId() {
        if (playBackParams == null) {
            return 0;
        }
        return playBackParams.getResourceTaskId() != null ? playBackParams.getResourceTaskId() : 0;
    }

    /**
     * Builds a new FaqPermissionPresenter on each call. Its result only changes loading, to true
     * on success and false on failure, and both dialog hooks do nothing. The request is made with
     * the activity's composite subscription and the resolved goods and category ids.
     */
    protected void initFaqPresenter() {
        FaqPermissionPresenter faqPresenter = new FaqPermissionPresenter();
        faqPresenter.setCallback(new FaqPermissionPresenter.Callback() {
            @Override
            public void onSuccess() {
                CSProBaseVideoDataActivity.this.setLoading(true);
            }

            @Override
            public void onFailure() {
                CSProBaseVideoDataActivity.this.setLoading(false);
            }

            @Override
            public void showLoadingDialog() {

            }

            @Override
            public void dismissLoadingDialog() {

            }
        });
        faqPresenter.request(getCompositeSubscription(),getGoodsIdOrDefault(),getCategoryIdValue());
    }

    /**
     * For example, an Intent category of 0 with a params category of 12 gives 12, an Intent value
     * of 5 gives 5 whatever the params hold, and 0 with no params gives 0.
     */
    protected int getCategoryIdValue() {
        if (categoryId > 0) {
            return categoryId;
        }
        return playBackParams != null ? playBackParams.getCategoryId() : 0;
    }

    protected void initIntentData(@NonNull Intent intent) {
        // Is null when the Intent has no intent_params; the block below covers that case.
        playBackParams = intent.getParcelableExtra("intent_params");
        Logger.info(this, "keepon initIntentData mParams " + playBackParams);
        secondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
        categoryId = intent.getIntExtra("intent_category_id", 0);
        goodsId = intent.getIntExtra("intent_goods_id", -1);
        buyOrderId = intent.getLongExtra("intent_buy_order_id", 0L);
        productId = intent.getLongExtra("intent_product_id", 0L);
        pathSource = intent.getIntExtra("path_source", 0);
        planDate = intent.getStringExtra("plan_date");
        knowledgeId = intent.getLongExtra("intent_knowledge_id", 0);
        long pathId = intent.getLongExtra("intent_path_id", 0);
        // The current field value is the default here, so an earlier value survives when the extra
        // is absent.
        courseNotePosition = intent.getLongExtra("extra_course_note_position", courseNotePosition);

        // The layout is inflated during intent parsing, so any code that needs views must run
        // after this call.
        setContentView(R.layout.activity_cspro_video);

        // Builds params from the Intent ids when none were passed. Only category, product, goods,
        // path source, path id and second category are copied; planDate, knowledgeId and
        // buyOrderId stay in the fields, which their accessors read first.
        if (playBackParams == null) {
            playBackParams = new CSProPlayBackVideoParams();
            playBackParams.setCategoryId(categoryId);
            playBackParams.setProductId(productId);
            playBackParams.setGoodsId(goodsId);
            playBackParams.setPathSource(pathSource);
            playBackParams.setPathId(pathId);
            playBackParams.setSecondCategoryId(secondCategoryId);
        }
        // These two values are read only for the log line below.
        HomeworkInfo csProHomeworkInfo = playBackParams.getCSProHomeworkInfo();
        CSProEnhanceExerciseInfo csProEnhanceExerciseInfo = playBackParams.getCSProEnhanceExerciseInfo();
        Logger.info(this, "keepon initIntentData csProTaskHomeworkInfo=" + csProHomeworkInfo +
                "\nenhanceExerciseInfo:" + csProEnhanceExerciseInfo);
    }
    /**
     * For example, an Intent value of 0 with a params source of 2 gives 2, and isSourceTypeTwo
     * then returns true.
     */
    protected int getPathSource() {
        if (pathSource > 0) {
            return pathSource;
        }
        return playBackParams != null ? playBackParams.getPathSource() : 0;
    }

    @Override
    public void onGetGoodsGroupInfoSuccess(boolean success, GoodsGroupListBean goodsGroupListBean) {
        goodsGroupId = goodsGroupListBean.id;
    }

    /**
     * An ApiException shows the error's own message; any other error shows a generic toast saying
     * that adding the note failed.
     */
    @Override
    public void onSubmitCourseNoteFailed(@NonNull Throwable throwable) {
        Logger.e(this, "keepon onSubmitCourseNoteFailed ", throwable);
        if (throwable instanceof ApiException) {
            ToastUtils2.show(getApplicationContext(), ((ApiException) throwable).getErrorMessage());
        } else {
            ToastUtils2.show(getApplicationContext(), "添加笔记失败");
        }
    }

    @Override
    public void onGetLastUserResourceLogFailure(@Nullable Throwable throwable) {
        Logger.e(this, "云私塾播放页获取GetLastUserResourceLog失败" , throwable);
    }

    public void updateProgress(int progress) {
        // Progress is dropped before initPresenters has run.
        if (videoPresenter == null) return;
        videoPresenter.updateProgress(progress);
    }

    @Override
    public void onGetEvaluatePermissionFailure(Throwable throwable) {
        // evaluateFailed stays true until a later success clears it.
        evaluateFailed = true;
        Logger.e(this, "云私塾播放页获取评价权限失败", throwable);
    }

    @Override
    public void onGetLocalDownloadResourceSuccess(@NonNull CSProPlayModel csproAVPlayModel) {
        Logger.info(this, "keepon onGetLocalDownloadResourceSuccess  curNodePlayTask" + csproAVPlayModel.getCurNodePlayTask() + " videoList=" + csproAVPlayModel.getVideoList());
        // Both a non-empty video list and a current node task are needed; otherwise loading takes
        // the same fallback as a lookup failure.
        if (!csproAVPlayModel.getVideoList().isEmpty() && csproAVPlayModel.getCurNodePlayTask() != null) {
            handlePlayModel(csproAVPlayModel);
        } else {
            Logger.info(this, "keepon onGetLocalDownloadResourceSuccess local download no data");
            loadSingleTaskData();
        }

    }

    /**
     * Each subclass plays a model here that the local download lookup accepted.
     */
    protected abstract void handlePlayModel(CSProPlayModel csProPlayModel);

    /**
     * For example, a missing Intent goods id gives -1, so a params goods id of 88 is used; with no
     * params the result is 0.
     */
    protected int getGoodsIdOrDefault() {
        int result = goodsId;
        if (result <= 0) {
            result = playBackParams != null ? playBackParams.getGoodsId() : 0;
        }
        return result;
    }

    @Override
    public void onGetLocalDownloadResourceFailure(@NonNull Throwable throwable) {
        Logger.e(this, "keepon onGetLocalDownloadResourceFailure ", throwable);
        loadSingleTaskData();
    }

    /**
     * An empty Intent string counts as absent, and the result can be null when the params are also
     * missing.
     */
    @Nullable
    protected String getPlanDate() {
        if (!TextUtils.isEmpty(planDate)) {
            return planDate;
        }
        return playBackParams != null ? playBackParams.getPlanDate() : null;
    }

    public void refreshCategory() {
        if (cspProPresenter == null) return;
        cspProPresenter.getCategoryInfo(getCategoryIdValue());
    }

    /**
     * These checks compare getPathSource, so the params' source counts when the Intent carries
     * none.
     */
    public boolean isSourceTypeTwo() {
        return getPathSource() == 2;
    }

    @Override
    public void onGetEvaluatePermissionSuccess(EvaluateBean evaluateBean, int permission, int submit) {
        this.evaluateBean = evaluateBean;
        evaluateFailed = false;
    }

    public void requestNodeProgress(long previousNodeId) {
        if (cspProPresenter != null) {
            cspProPresenter.getNodeProgress(getGoodsIdOrDefault(), getProductId2(), previousNodeId);
        }
    }

    public boolean isSourceTypeOne() {
        return getPathSource() == 1;
    }

    public boolean isSourceTypeOneOrTwo() {
        return isSourceTypeTwo() || isSourceTypeOne();
    }

    public void reportProgress(int progress) {
        if (cspProPresenter != null) {
            cspProPresenter.reportProgress(progress, 3, getGoodsIdOrDefault());
        }
    }

    /**
     * Detaches each presenter that exists; the fields keep their references afterwards.
     */
    protected void detachPresenter() {
        if (videoPresenter != null) {
            videoPresenter.onDetach();
        }

        if (cspProPresenter != null) {
            cspProPresenter.onDetach();
        }

        if (coursePresenter != null) {
            coursePresenter.onDetach();
        }

        if (studyPlanPresenter != null) {
            studyPlanPresenter.onDetach();
        }

        if (courseNotePresenter != null) {
            courseNotePresenter.onDetach();
        }

        if (resourcePresenter != null) {
            resourcePresenter.onDetach();
        }
    }

    public boolean isSourceTypeFourToSix() {
        return getPathSource() == 4
                || getPathSource() == 5
                || getPathSource() == 6;
    }
    /**
     * Uses the same fallback as the other ids: any value of 0 or less defers to playBackParams.
     */
    protected int getSecondCategoryId() {
        int result = secondCategoryId;
        if (result <= 0) {
            result = playBackParams != null ? playBackParams.getSecondCategoryId() : 0;
        }
        return result;
    }

    /**
     * Binds nothing unless initPresenters has run first, because cspProPresenter is null before
     * then.
     */
    protected void bindPlayBackParams() {
        if (cspProPresenter != null && playBackParams != null) {
            cspProPresenter.setPlayBackParams(playBackParams);
        }
    }

    protected void requestStudyPlanData(long playTime, long nodeVideoId) {
        if (studyPlanPresenter == null) return;
        // Passes the account token, an empty string, the resolved ids, a fixed 1 and whether
        // pre-class questions exist.
        studyPlanPresenter.getStudyPlanData(AccountUtils.getToken(), "", getCategoryIdValue(), playTime, 1,
                getProductId2(), nodeVideoId, getGoodsIdOrDefault(), hasPreClassQuestions());
    }

    /**
     * True only when preClassExerciseInfo is set and its question id list is not empty.
     */
    protected boolean hasPreClassQuestions() {
        return preClassExerciseInfo != null && !CollectionUtils.isEmpty(preClassExerciseInfo.getPreClassQuestionIdList());
    }

    /**
     * A finished submission carries playTime; an unfinished one omits it and sends the string "1"
     * in its place. Nothing is sent before the presenters exist.
     */
    protected void submitHomework(boolean isFinished, long nodeVideoId, long playTime, String nodeChapterName, boolean autoSubmit, @Nullable MaterialFile materialFile) {
        if (studyPlanPresenter != null) {
            if (isFinished) {
                studyPlanPresenter.submitHomeworkFinished(getGoodsIdOrDefault(), getCategoryIdValue(),
                        getProductId2(), nodeVideoId, playTime, nodeChapterName, autoSubmit, materialFile);
            } else {
                studyPlanPresenter.submitHomeworkUnfinished(getGoodsIdOrDefault(), getCategoryIdValue(),
                        getProductId2(), nodeVideoId, nodeChapterName, String.valueOf(1), autoSubmit, materialFile);
            }
        }
    }
    public boolean isCourseType1000() {
        // A null course type counts as not matching; the Integer is unboxed for the comparison
        // only after this null check.
        if (playBackParams.getCourseType() == null) return false;
        return playBackParams.getCourseType() == 1000;
    }
    @Override
    public void onUpdateCourseNoteFailed(@NonNull Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtils2.show(getApplicationContext(), ((ApiException) throwable).getErrorMessage());
        } else {
            ToastUtils2.show(getApplicationContext(), "更新笔记失败");
        }
        Logger.e(this, "keepon onUpdateCourseNoteFailed ", throwable);
    }
    protected void submitPreClassExercise() {
        if (preClassExerciseInfo != null) {
            studyPlanPresenter.submitPreClassExercise(AccountUtils.getToken(), getProductId2(), getCategoryIdValue(), preClassExerciseInfo);
        }
    }
    public boolean isCourseType1003() {
        if (playBackParams.getCourseType() == null) return false;
        return playBackParams.getCourseType() == 1003;
    }
    /**
     * Posts course_note_publish_success with a null payload, so subscribers get only the event,
     * not the note.
     */
    @Override
    public void onSubmitCourseNoteSuccess() {
        Logger.info(this, "keepon onSubmitCourseNoteSuccess ");
        ToastUtils2.show(getApplicationContext(), "添加笔记成功");
        EventBus.getDefault().post(AppMessage.create("course_note_publish_success", null));
    }

    /**
     * Returns 0 in this class, so loadSingleTaskAfterTeacherChange only shows its failure toast
     * unless this is overridden.
     */
    protected long getDefaultTaskId() {
        return 0;
    }

    @Override
    public void onGetGoodsGroupInfoFailure(boolean success, Throwable error) {
        Logger.e(this, "云私塾播放页获取GoodsGroupInfo失败" , error);
    }

    protected long getPreviousNodeId() {
        return 0;
    }

    /**
     * For example, an Intent product id of 0 with a params product id of 300 gives 300.
     */
    protected long getProductId2() {
        long result = productId;
        if (result <= 0) {
            result = playBackParams != null ? playBackParams.getProductId() : 0;
        }
        return result;
    }

    /**
     * Each presenter is attached to this activity as its view right after it is created.
     * CSProPresenter takes the product, goods and category ids as they resolve at this moment, so
     * the Intent data must be parsed first.
     */
    protected void initPresenters() {
        videoPresenter = new ReportPresenter<>(DataManager.getInstance().getServerApi());
        videoPresenter.onAttach(this);

        cspProPresenter = new CSProPresenter(this, getProductId2(), getGoodsIdOrDefault(),
                getCategoryIdValue(), CSProHomeConfig.getConfig());
        cspProPresenter.onAttach(this);

        coursePresenter = new EvaluatePresenter<>(DataManager.getInstance().getServerApi());
        coursePresenter.onAttach(this);

        studyPlanPresenter = new CSProVideoPlayPresenter(this);
        studyPlanPresenter.onAttach(this);

        courseNotePresenter = new CourseNotePresenter<>(StudyCenterRepo.getInstance().getNoteApi());
        courseNotePresenter.onAttach(this);

        resourcePresenter = new MediaPresenter<>(StudyCenterRepo.getInstance().getResourceApi());
        resourcePresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs before the presenters are detached.
        super.onDestroy();

        detachPresenter();
    }

    protected long getBuyOrderId() {
        long result = buyOrderId;
        if (result <= 0) {
            result = playBackParams != null ? playBackParams.getBuyOrderId() : 0;
        }
        return result;
    }

    /**
     * For example, a params video id of 42 requests task 42 with the resource task id. A video id
     * of 0 asks for the study plan instead, with the play time and a node video id of 0.
     */
    protected void loadSingleTaskData() {
        if (getVideoId() > 0) {
            requestTaskData(playBackParams, getVideoId(), getResourceTaskId());
        } else {
           requestStudyPlanData(getPlayTime(), getVideoId());
        }
        Logger.info(this, "keepon getSingleTaskData ");
    }

    /**
     * Passes getPreviousNodeId in the slot requestTaskData names resourceTaskId. A default task id
     * of 0 or less shows a toast saying the teacher switch failed.
     */
    protected void loadSingleTaskAfterTeacherChange() {
        if (getDefaultTaskId() > 0) {
            requestTaskData(playBackParams, getDefaultTaskId(), getPreviousNodeId());
        } else {
            ToastUtils2.show(getApplicationContext(), "老师切换失败");
        }
        Logger.info(this, "keepon getSingleTaskDataAfterTeacherChange ");
    }

    protected long getCurrentResourceId() {
        return 0;
    }

    protected long getKnowledgeId() {
        // Uses the Intent knowledge id when it is positive, then the params value, then 0 when
        // there are no params.
        return knowledgeId > 0 ? knowledgeId : playBackParams == null ? 0 : playBackParams.getKnowledgeId();
    }

    public void saveProgress(long videoId, long recordTime) {
        if (cspProPresenter != null) {
            cspProPresenter.saveProgress(getGoodsIdOrDefault(), getCategoryIdValue(),
                    getProductId2(), videoId, recordTime);
        }
    }

    /**
     * A null submission or missing presenter is ignored without any feedback.
     */
    protected void sendCourseNote(CourseNoteSubmit courseNoteSubmit) {
        if (courseNotePresenter == null || courseNoteSubmit == null) return;
        courseNotePresenter.submitCourseNote(courseNoteSubmit);
    }


    /** The screen the play page was opened from, for the source label; set by the opener. */
    protected static String sourceActivityName;
    /** A resource load waits for Wi-Fi (mobile play not allowed). */
    protected boolean waitingForWifi;
    protected int skuType;
    /** The note position (s) the pre-class exercise page opens at. */
    protected long notePosition;
    /** Whether the course offers the FAQ tab, as the FAQ list reported. */
    protected boolean faqEnabled;

    /** Reads the intent's ids and gives the params to the presenters once they exist. */
    protected void parseIntent(@NonNull Intent intent) {
        initIntentData(intent);
    }

    /**
     * Order matters here: bindPlayBackParams needs the cspProPresenter that initPresenters
     * creates.
     */
    protected void initPresenter() {
        initPresenters();
        bindPlayBackParams();
    }

    /** Path source 2: the user's own automatic path. */
    protected boolean isAutoPathMode() {
        return isSourceTypeTwo();
    }

    /** Path source 1: the day's study plan. */
    protected boolean isPlanPathMode() {
        return isSourceTypeOne();
    }

    /** Path sources 4 to 6: one node of the path and its resources. */
    protected boolean isPathResourceMode() {
        return isSourceTypeFourToSix();
    }

    /** The lesson carries pre-class questions. */
    protected boolean isPreClassMode() {
        return hasPreClassQuestions();
    }

    /** The plan and automatic paths show the study method and the tasks learnt. */
    protected boolean isShowTaskProgress() {
        return isSourceTypeOneOrTwo();
    }

    /**
     * False without params, and also when the stage id is 0 or less.
     */
    protected boolean hasStage() {
        return playBackParams != null && playBackParams.getStageId() > 0;
    }

    protected long getPassPathId() {
        return playBackParams == null ? 0 : playBackParams.getPathId();
    }

    protected long getCurrentPathId() {
        return getPassPathId();
    }

    /** The node of the path the page was opened on, with its resources. */
    protected void loadPathResource() {
        // Uses the video id when it is positive and the path id otherwise; for example, video 0
        // and path 9 requests task 9.
        long pathId = getVideoId() > 0 ? getVideoId() : getPassPathId();
        requestTaskData(playBackParams, pathId, getResourceTaskId());
    }

    /**
     * Makes three separate requests, the category info, the bullet-chat check and the FAQ check,
     * each keyed on the resolved category id.
     */
    protected void requestCourseInfo() {
        refreshCategory();
        if (cspProPresenter != null) {
            cspProPresenter.checkBulletChat(getCategoryIdValue());
        }
        checkFaq();
    }

    /** The course's subjects with FAQ entries: the lesson's subject among them offers the FAQ tab (onFaqChecked). */
    private void checkFaq() {
        FaqCategoryPresenter presenter = new FaqCategoryPresenter();
        presenter.setCategoryListener(new FaqCategoryPresenter.OnCategoryListener() {
            @Override
            public void onGetCategoryList(@Nullable FAQCategoryListRes res) {
                boolean found = false;
                // A null response or null data list gives an empty loop, so found stays false.
                for (FAQCategoryListRes.FAQCategory category : res == null || res.data == null
                        ? new ArrayList<FAQCategoryListRes.FAQCategory>() : res.data) {
                    // The loop keeps scanning after a match; the |= only accumulates the result.
                    found |= category.id == getCategoryIdValue();
                }
                // This can only turn FAQ on: a miss never resets faqEnabled, and a page where it
                // is already on skips the call.
                if (found && !faqEnabled) {
                    onFaqChecked(true);
                }
            }

            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void dismissLoadingDialog() {
            }
        });
        presenter.getCategoryList(getCompositeSubscription(), getGoodsIdOrDefault(), 0);
    }

    protected void requestEvaluateInfo() {
        if (cspProPresenter != null) {
            cspProPresenter.getEvaluatePermission(getGoodsIdOrDefault(), getProductId2());
        }
    }

    /** The play info (URLs, handout, homework) of a video of the path. */
    protected void loadVideoResource(int resourceId, long pathId) {
        if (cspProPresenter != null) {
            cspProPresenter.getPlayInfo(resourceId, pathId);
        }
    }

    /** The videos of a live lesson's playbacks (resourceStr lists their ids). */
    protected void loadNonVideoResource(boolean liveTraining, long pathId, int resourceId, String resourceStr,
                                        boolean autoPlay, String draftMaterial) {
        if (cspProPresenter != null) {
            // An empty resourceStr falls back to the single resource id as a string; for example,
            // id 7 with "" sends "7".
            cspProPresenter.getPlaybackResources(pathId, TextUtils.isEmpty(resourceStr) ? String.valueOf(resourceId) : resourceStr, autoPlay);
        }
    }

    protected void requestResourceDetail(int resourceId) {
        requestResource(resourceId);
    }

    /**
     * Issues the same request as requestResourceDetail, with a long id.
     */
    protected void loadSubTitle(long resourceId) {
        requestResource(resourceId);
    }

    protected void requestCourseQrCode(int courseId) {
        if (cspProPresenter != null) {
            cspProPresenter.getCourseQrCode(getSecondCategoryId());
        }
    }

    /** The evaluation offered for the video now loaded. */
    protected void refreshFunctionViews() {
        requestEvaluateInfo();
    }

    /**
     * checkFaq calls this only with true.
     */
    public void onFaqChecked(boolean changeData) {
        faqEnabled = changeData;
    }

    /** Playback paused from the page or its picture-in-picture window. */
    public void pausePlayback() {
        onPlaybackPaused();
    }

    public void resumePlayback() {
        onPlaybackPlayed();
    }

}
