/*
 * Runs a selected-good-questions practice session on top of the base exercise screen. It either
 * restores a locally saved answer record or loads fresh chapter practice questions through the
 * presenter. readIntentExtras reads the extras written by startExercise and sets paperId to objId,
 * and paperId then keys the local record, the report and the refresh event. Progress is written to
 * WelsaNexRecordManager from saveRecord. It is deleted from onDataPrepared and when the submit
 * result is shown. Each save or delete posts a record-refresh event on the EventBus.
 */
package com.lorlanex.android.tiku.ui.selectedgoodquestions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ActivityStack;
import com.lorlanex.android.tiku.activity.exercise.BaseExerciseActivity;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher;
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams;
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;

import org.jetbrains.annotations.NotNull;

import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

public class GoodQuestionsExerciseActivity extends BaseExerciseActivity {

    /**
     * Read from the launch intent and may be null. When present, it is handed to MyIntentService
     * on save and submit and supplies the report title and reset flag.
     */
    protected WelsaNexParams exerciseParams;
    /**
     * Raw launch mode, defaulting to 2. It picks the exercise type and is passed unchanged to
     * loadChapterPractice.
     */
    private int exerciseMode2;

    /**
     * When false, every page change counts finished questions and tries to show the start dialog.
     */
    private boolean welsaNexActive = false;

    /**
     * Launcher's claim that a saved record exists; a stored record is restored only when this is
     * true.
     */
    private boolean hasExerciseRecord;

    /**
     * Deletes only when a record was loaded or saved. The refresh event is posted either way, so
     * listeners refresh even when nothing was deleted.
     */
    private void deleteChapterRecord() {
        if (exerciseRecord != null) {
            WelsaNexRecordManager.getInstance().deleteRecord(exerciseRecord);
            Logger.info(this, "keepon WelsaNexActivity deleteChapterOrPaperExerciseRecord  " + getLogPrefix());
        }
        postRecordRefresh();
    }

    /**
     * The event carries paperId and categoryId so listeners can tell which chapter's record
     * changed.
     */
    private void postRecordRefresh() {
        EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH)
                .putExtra("extra_paper_id", paperId)
                .putExtra("extra_category_id", categoryId));
    }

    /**
     * When true, initHomework turns off the pager's own state saving, and onSaveInstanceState
     * writes progress to a record instead.
     */
    private boolean shouldFixTransactionError() {
        return FixTransactionTooLargeExceptionViewPager.shouldFixTransactionTooLargeException(practicesViewPager);
    }

    /**
     * Only chapter_exercise_params, extra_mode and extra_has_exercise_record are read back in this
     * class. The other extras are not read here.
     */
    public static void startExercise(Context context, long boxId, int categoryId, long techId, int objId, int objType, int mode, String questionType, int questionNum, String title,
                                     WelsaNexParams exerciseParams, boolean hasExerciseRecord) {
        Intent i = new Intent(context, GoodQuestionsExerciseActivity.class);
        i.putExtra("extra_box_id", boxId);
        i.putExtra("extra_category_id", categoryId);
        i.putExtra("extra_tech_id", techId);
        i.putExtra("extra_obj_id", objId);
        i.putExtra("extra_obj_type", objType);
        i.putExtra("extra_mode", mode);
        i.putExtra("extra_question_type", questionType);
        i.putExtra("extra_question_num", questionNum);
        i.putExtra(Intent.EXTRA_TITLE, title);
        i.putExtra("chapter_exercise_params", exerciseParams);
        i.putExtra("extra_has_exercise_record", hasExerciseRecord);
        context.startActivity(i);
    }

    @Override
    public int getExerciseType() {
        // Mode 8 gives type 18; any other mode, including the default 2, gives 5.
        if (exerciseMode2 == 8) {
            return 18;
        } else {
            return 5;
        }
    }

    @Override
    protected void submitExercise() {
        // The base submit runs first, and the service is then started with the same params used by
        // saveRecord.
        super.submitExercise();
        if (exerciseParams != null) {
            MyIntentService.startWithExerciseParams(this, exerciseParams);
        }
    }

    @Override
    protected int getPaperType() {
        return 2;
    }

    @Override
    protected void loadExerciseData() {
        try {
            // The lookup key is user id, box id, a literal "0" and paperId, all as strings. If the
            // query throws, the exception is only logged and exerciseRecord keeps its earlier
            // value.
            exerciseRecord = WelsaNexRecordManager.getInstance().queryRecord(UserHelper.getUserId() + "", boxId + "", 0 + "", paperId + "");
        } catch (Exception e) {
            Logger.e(this, " WelsaNexActivity handleDataOrRecord ", e);
        }
        String content = "";
        ChapterHomeworkRecord welsaNexRecord = null;
        if (exerciseRecord != null) {
            // fromJson may yield null, so the index is logged only when parsing succeeded.
            welsaNexRecord = ChapterHomeworkRecord.fromJson(exerciseRecord.getRecordJson());
            content = "WelsaNexActivity get welsaNexRecord " + getLogPrefix();
            if (welsaNexRecord != null) {
                content += " index=" + welsaNexRecord.index;
            }
            Logger.info(this, content);
        }

        // All three conditions must hold. For example, a stored record for a different paper fails
        // hasRecord(paperId), so fresh data is loaded instead.
        if (hasExerciseRecord && welsaNexRecord != null && welsaNexRecord.hasRecord(paperId)) {
            homeworkRecord = welsaNexRecord;
            restoreHomeworkRecord();
        } else {
            loadData();
        }
    }

    @Override
    protected void confirmExit() {
        showSaveExitListDialog();
    }

    @Override
    protected void initHomework() {
        super.initHomework();
        // Save is disabled exactly when the transaction-size fix applies, so the pager does not
        // put its state into the saved bundle.
        practicesViewPager.setSaveEnabled(!shouldFixTransactionError());
    }

    @Override
    protected void openReport(@NotNull SubmitHomework homeworkAnswerResult) {
        // With params, the title becomes "Title > Subtitle" when the subtitle is non-empty, and
        // reset is enabled only if the params report completion. Without params, the title is
        // empty and reset stays off.
        String titleStr = "";
        boolean isEnablePractieReset = false;
        if (exerciseParams != null) {
            String exerciseTitle = exerciseParams.getTitle();
            String exerciseSubTitle = exerciseParams.getCustomTitle();
            titleStr = exerciseTitle;
            if (!TextUtils.isEmpty(exerciseSubTitle)) {
                titleStr = titleStr + " > " + exerciseSubTitle;
            }
            isEnablePractieReset = exerciseParams.isCompleted();
        }

        WelsaNexReportActivity.start(this, techId, paperId, objType, String.valueOf(homeworkAnswerResult.homeworkId),
                String.valueOf(homeworkAnswerResult.user_homework_id), categoryId, isEnablePractieReset, titleStr, true, 2);

    }

    @Override
    protected void readIntentExtras(Intent bundle) {
        super.readIntentExtras(bundle);
        exerciseParams = bundle.getParcelableExtra("chapter_exercise_params");
        // The practice's paper is its knowledge node (objId): its record, its report and the refresh event are keyed by it.
        paperId = objId;
        // Read again here under the same key that startExercise writes, defaulting to 2.
        exerciseMode2 = bundle.getIntExtra("extra_mode", 2);
        startTime = System.currentTimeMillis();
        testSource = "精选好题";
        exerciseMode = 1;
        hasExerciseRecord = bundle.getBooleanExtra("extra_has_exercise_record", false);
        // The chapter id from shared preferences goes through Integer.valueOf, which throws
        // NumberFormatException on a null or non-numeric value.
        String chapterId = SpStorage.getInstance().getChapterId(this);
        welsaNexActive = ChapterActiveCache.Companion.getInstance().isChapterActive(Integer.valueOf(chapterId));
        Logger.info(this, "keepon initIntentParams isWelsaNexActive " + welsaNexActive + " mObjType=" + objType);
        // Filter value 3 is later passed to loadChapterPractice.
        questionFilter = 3;
    }

    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        practicesHeader.initExercise("精选好题");
    }

    @Override
    protected void onPageSelectedUpdate(int position) {
        super.onPageSelectedUpdate(position);
        // Skipped entirely when the chapter is already active or questions are not loaded yet.
        if (!welsaNexActive && questionWrappers != null) {
            int finishCount = 0;
            for (QuestionWrapper questionWrapper : questionWrappers) {
                if (questionWrapper.isFinish()) {
                    finishCount++;
                }
            }
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            // The count covers all loaded questions, not just those up to position. For example, 5
            // finished out of 20 marks the threshold reached for the stored chapter.
            if (finishCount >= 5) {
                SpStorage.getInstance().setExerciseFinishReached(true, Integer.parseInt(SpStorage.getInstance().getChapterId(this)));
            }
            // The dialog is attempted only when the top activity on the stack implements
            // WelsaNexDialogLauncher.
            if (activity instanceof WelsaNexDialogLauncher) {
                ((WelsaNexDialogLauncher) activity).showStartDialog(this, "做题页面", false, null);
            }
            Logger.info(this, "WelsaNexActivity onPageChanged  finishCount=" + finishCount);
        }
    }

    @Override
    protected void loadData() {
        // exerciseMode2 and questionFilter come from readIntentExtras.
        exercisePresenter.loadChapterPractice(UserHelper.getAuthorization(), categoryId, techId, getObjIdAsLong(), objIds, objType,
                getQuestionTypeString(), exerciseMode2, questionFilter, questionNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TikuPrefs.markWelsaNexTime(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The record is saved before super so progress survives even though the pager's own state
        // is not kept.
        if (shouldFixTransactionError()) {
            saveRecord();
            Logger.info(this, "keepon onSaveInstanceState handleSaveRecord");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void saveRecord() {
        Logger.info(this, "keepon handleSaveRecord ");
        if (exerciseParams != null) {
            MyIntentService.startWithExerciseParams(this, exerciseParams);
        }
        // The record is built from the current page index, homework and answer map. It is merged
        // through getWelsaNexRecordLocal with the previous record, which may be null.
        exerciseRecord = new ChapterHomeworkRecord(paperId, boxId, techId, practicesViewPager.getCurrentItem(), homework, getAnswerMap())
                .getWelsaNexRecordLocal(exerciseRecord);
        WelsaNexRecordManager.getInstance().saveRecord(exerciseRecord);
        postRecordRefresh();
    }

    @Override
    protected void onDataPrepared() {
        super.onDataPrepared();
        // Once fresh data is ready, any stored record for this paper is dropped.
        deleteChapterRecord();
    }

    @Override
    public void showSubmitResult(@NotNull SubmitHomework homework) {
        // The submitted flag is set before the record is deleted and the base shows the result.
        SpStorage.getInstance().setHasSubmitted(this, true);
        deleteChapterRecord();
        super.showSubmitResult(homework);

    }

    @Override
    public int getDefaultFlag() {
        return 2;
    }
}
