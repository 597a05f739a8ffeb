/*
 * Runs a chapter practice and keeps a local progress record for it. readIntentExtras unpacks the
 * launch extras, makes the chapter object the paper and attaches an EnergyPresenter that onDestroy
 * detaches. loadExerciseData restores a stored record when the launcher reports one and it matches
 * the paper, and otherwise loads questions through the presenter. Once data is prepared or the
 * homework is submitted, the record is deleted; handleSaveRecord writes a fresh one. Each record
 * change posts a refresh event keyed by paper and category. On submit the chapter params are saved
 * and the report opens, with practice progress requested unless the controller is in infinite
 * mode.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.BaseExerciseActivity;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexExchangeEnergyBean;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.presenter.EnergyPresenter;
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts;
import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.welsanex.WelsaNexController;
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache;
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WelsaNexActivity extends BaseExerciseActivity implements TikuPresenterContracts.EnergyView {

    /**
     * Parcelable params from the launcher; they may be null, and each use here checks for that.
     */
    protected WelsaNexParams exerciseParams;
    /**
     * Launch mode, 2 when absent; getExerciseType maps it and loadData sends it to the presenter.
     */
    private int mode;
    /**
     * Only when true does loadExerciseData try to restore the stored record.
     */
    private boolean hasExerciseRecord;

    /**
     * Created and attached in readIntentExtras, detached in onDestroy; openReport uses it to
     * request practice progress.
     */
    private TikuPresenterContracts.PracticeProgressView<TikuPresenterContracts.EnergyView> presenter3;
    private boolean isChapterActive = false;

    /**
     * The refresh event is posted even when there is no record to delete, so listeners hear of it
     * either way.
     */
    private void deleteChapterRecord() {
        if (exerciseRecord != null) {
            WelsaNexRecordManager.getInstance().deleteRecord(exerciseRecord);
            Logger.info(this, "keepon WelsaNexActivity deleteChapterOrPaperExerciseRecord  "
                    + getLogPrefix());
        }
        postRefreshEvent();
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(
                new HomeworkEvent(HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH)
                        .put("extra_paper_id", paperId)
                        .put("extra_category_id", categoryId));
    }

    /**
     * Both initHomework and onSaveInstanceState rely on this check of whether the pager's saved
     * state would be too large.
     */
    private boolean isTransactionTooLarge() {
        return FixTransactionTooLargeExceptionViewPager.shouldFixTransactionTooLargeException(practicesViewPager);
    }

    /**
     * Every argument goes into its own extra; the title uses Intent.EXTRA_TITLE and the params use
     * the Parcelable putExtra overload.
     */
    public static void start(Context context, long boxId, int categoryId, long techId, int objId,
                             int objType, int mode, String questionType, int questionNum, String title,
                             WelsaNexParams exerciseParams, boolean hasExerciseRecord) {

        Intent intent = new Intent(context, WelsaNexActivity.class);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_mode", mode);
        intent.putExtra("extra_question_type",questionType);
        intent.putExtra("extra_question_num", questionNum);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra("chapter_exercise_params", exerciseParams);
        intent.putExtra("extra_has_exercise_record", hasExerciseRecord);
        context.startActivity(intent);
    }

    @Override
    public int getExerciseType() {
        // Mode 9 gives 17; the default mode 2, or any other value, gives 5.
        return mode == 9 ? 17 : 5;
    }

    @Override
    protected void submitExercise() {
        // After the base submit, the chapter params are saved through MyIntentService when
        // present.
        super.submitExercise();

        if (exerciseParams != null) {
            MyIntentService.saveChapterParams(this, exerciseParams);
        }
    }

    @Override
    protected int getPaperType() {
        return 2;
    }

    @Override
    protected void loadExerciseData() {
        try {
            // The record is keyed by user id, box id, a fixed "0" and paper id, all as strings; if
            // the lookup throws, the error is logged and exerciseRecord keeps its previous value.
            exerciseRecord = WelsaNexRecordManager.getInstance().getRecord(UserHelper.getUserId() + "", boxId + "", String.valueOf(0), paperId + "");
        } catch (Exception e) {
            Logger.error(this, " WelsaNexActivity handleDataOrRecord ", e);
        }
        ChapterHomeworkRecord chapterRecord = null;
        if (exerciseRecord != null) {
            // fromJson may give null, in which case no index is logged and no restore happens.
            chapterRecord = ChapterHomeworkRecord.fromJson(exerciseRecord.getRecordJson());
            String logPrefix = "WelsaNexActivity get welsaNexRecord " + getLogPrefix();
            if (chapterRecord != null) {
                logPrefix += " index=" + chapterRecord.index;
            }
            Logger.info(this, logPrefix);
        }

        // Restoring needs all three: the launcher's flag, a parsed record, and a record that
        // hasRecord for this paper; if any fails, questions are loaded afresh.
        if (hasExerciseRecord && chapterRecord != null && chapterRecord.hasRecord(paperId)) {
            homeworkRecord = chapterRecord;
            restoreHomeworkRecord();
        } else {
            loadData();
        }
    }

    @Override
    public void showEnergyUpdate(@Nullable WelsaNexEnergyBean energyBean) {
    }

    @Override
    public void showExchangeEnergies(@Nullable List<WelsaNexExchangeEnergyBean> energyBeanList) {
    }

    @Override
    public void showEnergy(@Nullable WelsaNexEnergyBean energy) {
        // The bean is ignored; listeners are only told through EventBus to update chapter energy.
        EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY));
    }

    @Override
    protected void confirmExit() {
        // Exit goes through the save-and-exit list dialog.
        showSaveExitListDialog();
    }

    @Override
    protected void initHomework() {
        super.initHomework();
        // When the pager's state would be too large, the pager stops saving its own state, and
        // onSaveInstanceState writes a local record instead.
        practicesViewPager.setSaveEnabled(!isTransactionTooLarge());
    }

    @Override
    protected void openReport(@NotNull SubmitHomework submitHomework) {
        String activityName = "";
        String categoryName = "";
        boolean isLastChapter = false;
        if (exerciseParams != null) {
            // The report title is the chapter name, plus " > " and the display title when that is
            // non-empty, e.g. "Chapter 3" and "Set A" give "Chapter 3 > Set A".
            categoryName = exerciseParams.getChapterName();
            activityName = exerciseParams.getDisplayTitle();

            if (!TextUtils.isEmpty(activityName)) {
                categoryName = categoryName + " > " + activityName;
            }
            isLastChapter = exerciseParams.isCompleted();
        }

        // Progress is requested only outside infinite mode, using the submitted homework id, the
        // parsed stored exercise id and the category.
        if (!WelsaNexController.Companion.getInstance().isInfinite()) {
            presenter3.showPracticeProgress(submitHomework.homeworkId,
                    NumberParser.INSTANCE.parseLongOrZero(SpStorage.getInstance().getWelsaNexId(this)), categoryId);
        }

        WelsaNexReportActivity.start(this, techId, paperId, objType,
                String.valueOf(submitHomework.homeworkId), String.valueOf(submitHomework.user_homework_id),
                categoryId, isLastChapter, categoryName,  true,
                2);

    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        exerciseParams = intent.getParcelableExtra("chapter_exercise_params");
        // The practice's paper is its chapter object: its record, its report and the refresh event are keyed by it.
        paperId = objId;
        // Defaults to 2 when the extra is missing.
        mode = intent.getIntExtra("extra_mode", 2);
        startTime = System.currentTimeMillis();
        testSource = "章节练习";
        exerciseMode = 1;
        hasExerciseRecord = intent.getBooleanExtra("extra_has_exercise_record", false);
        String welsaNexId = SpStorage.getInstance().getWelsaNexId(this);
        // The stored chapter exercise id is read as a decimal integer string. An empty or
        // unparsable id is treated as 0.
        isChapterActive = ChapterActiveCache.Companion.getInstance().isChapterActive((int) NumberParser.INSTANCE.parseLongOrZero(welsaNexId));

        // The null check in onDestroy covers an activity destroyed before this line ran.
        presenter3 = new EnergyPresenter<>();
        presenter3.onAttach(this);

        Logger.info(this, "keepon initIntentParams isWelsaNexActive " + isChapterActive + " mObjType=" + objType);
    }

    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        practicesHeader.initExercise(getString(R.string.chapter_exercise));
    }

    @Override
    protected void onPageSelectedUpdate(int position ) {
        super.onPageSelectedUpdate(position);
    }

    /**
     * Sends the launcher's mode, not exerciseMode, as the mode argument.
     */
    @Override
    protected void loadData() {
        exercisePresenter.
                loadChapterPractice(UserHelper.getAuthorization(), categoryId, techId,
                        getObjIdAsLong(), objIds, objType, getQuestionTypeString(), mode, questionFilter, questionNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TikuPrefs.markWelsaNexEntered(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter3 != null) {
            presenter3.onDetach();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // handleSaveRecord runs before super.onSaveInstanceState, so the record is stored before
        // the state Bundle is written, which makes up for the pager's disabled state saving.
        if (isTransactionTooLarge()) {
            handleSaveRecord();
            Logger.info(this, "keepon onSaveInstanceState handleSaveRecord");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void handleSaveRecord() {
        Logger.info(this, "keepon handleSaveRecord ");
        if (exerciseParams != null) {
            MyIntentService.saveChapterParams(this, exerciseParams);
        }

        // Snapshot of paper, box, tech, current page index, homework and answers;
        // getWelsaNexRecordLocal gets the old exerciseRecord, and its result replaces it before
        // saving.
        ChapterHomeworkRecord record = new ChapterHomeworkRecord(paperId, boxId, techId, practicesViewPager.getCurrentItem(), homework, getAnswerMap());
        exerciseRecord = record.getWelsaNexRecordLocal(exerciseRecord);
        WelsaNexRecordManager.getInstance().saveRecord(exerciseRecord);
        postRefreshEvent();
    }

    @Override
    protected void onDataPrepared() {
        super.onDataPrepared();
        // Once data is prepared, the stored record is removed.
        deleteChapterRecord();
    }

    @Override
    public void onSubmitComplete(@NotNull SubmitHomework submitHomework) {
        // The submitted flag and the record deletion both happen before super.onSubmitComplete
        // runs.
        SpStorage.getInstance().setWelsaNexSubmitted(this, true);
        deleteChapterRecord();
        super.onSubmitComplete(submitHomework);
    }

    @Override
    public int getDefaultFlag() {
        return 2;
    }
}
