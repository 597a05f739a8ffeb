/*
 * Runs the daily practice on top of BaseExerciseActivity. start() packs the launch values into
 * intent extras, readIntentExtras unpacks them and fixes exercise mode 2, and loadData asks the
 * DailyPracticePresenter built in createHomeworkPresenter for that day's questions. When the
 * homework arrives, a click statistic is logged and a tips dialog may show. On submit, the submit
 * time is stored and the report screen opens with the day count advanced by one. A load failure
 * carrying API code 40004 shows an empty view instead of an error view.
 */
package com.lorlanex.android.tiku.activity.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseClockSettingActivity;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;
import com.lorlanex.android.tiku.utils.StatAgent;
import com.lorlanex.android.tiku.utils.UserHelper;

import homework.DailyPracticePresenter;
import homework.DailyPracticeContract;
import homework.HomeworkContract;
import exception.ApiException;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class DayExerciseActivity extends BaseExerciseActivity implements DailyPracticeContract.View2 {

    /**
     * Only setupPracticesHeader uses this formatter, and it shows the month and day only.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    private int secondCategoryId;
    private int daysCount;
    private long dateTime;
    String pageTitle;
    String fromPage;
    private int sortMode;

    /**
     * The keys here must match the ones readIntentExtras reads; this class's override never reads
     * extra_tech_id, although loadData sends techId.
     */
    public static void start(Context context, long techId,int categoryId, int secondCategoryId, int daysCount, String fromPage, long dateTime, String pageTitle){
        Intent intent = new Intent(context, DayExerciseActivity.class);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_second_category_id", secondCategoryId);
        intent.putExtra("extra_daysCount", daysCount);
        intent.putExtra("extra_from_page", fromPage);
        intent.putExtra("extra_dateTime", dateTime);
        intent.putExtra("extra_page_title", pageTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getExerciseType() {
        return 8;
    }

    @Override
    protected void fillUploadPicAnswers(boolean isFromServerData) {
        super.fillUploadPicAnswers(isFromServerData);
    }

    @Override
    public void onGetHomeworkSuccess(@NotNull Homework homework) {
        super.onGetHomeworkSuccess(homework);

        // The name falls back to an empty string when CategoryManager has no entry for categoryId,
        // so the statistic still gets a non-null category name.
        Categories category = CategoryManager.getInstance().getCategory(categoryId);
        String categoryName = "";
        if (category != null) {
            categoryName = category.getName();
        }
        // secondCategoryId is sent as a string (e.g. 12 becomes "12"), together with the selected
        // category name, the exercise id and name, daysCount and the current clock setting status.
        StatAgent.oDayExerciseClick(this, fromPage, secondCategoryId+"", SpStorage.getInstance().getSelectedCategoryName(this),
                categoryId, categoryName, homework.exerciseInfo.id, homework.exerciseInfo.name, daysCount,
                DayExerciseClockSettingActivity.getClockStatus(this));

        // The dialog shows only while this flag is unset; its positive button has no listener
        // attached.
        boolean hasOpenDayExercise = SpStorage.isFlagSet(this, "TAG_SHOW_DAY_EXERCISE_TAKE_QUESTIONS_TIPS");
        if (!hasOpenDayExercise) {
            new CommonDialog.Builder(this)
                    .setMessage("出题范围取自章节练习进度\n" +
                                 "记得多去刷题哦")
                    .setPositiveButton("我知道了", null)
                    .show();
        }
    }

    @Override
    protected int getPaperType() {
        return 1;
    }

    @Override
    protected void loadExerciseData() {
        loadData();
    }

    @Override
    protected long getExtraId() {
        // dateTime doubles as the extra id for the base class; it is 0 when the launcher put no
        // date.
        return dateTime;
    }

    @Override
    protected void openReport(@NotNull SubmitHomework submitHomework) {
        // Two separate clock reads are made, so the stored submit time and the time given to the
        // report can differ by a few milliseconds; daysCount goes to the report plus one, e.g. 4
        // becomes 5.
        SpStorage.getInstance().setDayExerciseSubmitTime(System.currentTimeMillis());
        DayExerciseReportActivity.start(this, String.valueOf(submitHomework.homeworkId),
                String.valueOf(submitHomework.user_homework_id), categoryId, daysCount + 1, System.currentTimeMillis(),true,
                true);

    }

    @Override
    protected void readIntentExtras(Intent intent) {
        // super runs first; this override then sets categoryId and the daily-only fields, so its
        // values win over anything super put in the same fields.
        super.readIntentExtras(intent);
        categoryId = intent.getIntExtra("extra_category_id", 0);
        secondCategoryId = intent.getIntExtra("extra_second_category_id", 0);
        daysCount = intent.getIntExtra("extra_daysCount", 0);
        dateTime = intent.getLongExtra("extra_dateTime", 0);
        pageTitle = intent.getStringExtra("extra_page_title");
        exerciseMode = 2;
        homeworkRecord = SpStorage.getDailyHomeworkRecord(this, boxId);
        startTime = System.currentTimeMillis();
        fromPage = intent.getStringExtra("extra_from_page");
        testSource = "每日一练";
        // sortMode is read once here and reused by every loadData call, so a later change to the
        // stored sort mode only affects a newly started activity.
        sortMode = SpStorage.getInstance().getSortMode();
    }

    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        // Builds "(MM/dd title)", e.g. a dateTime on 14 March with title "Fire" gives "(03/14
        // Fire)"; a null or empty title gives "(03/14)". SimpleDateFormat accepts the long here as
        // a boxed Number.
        StringBuffer sb = new StringBuffer("(");
        sb.append(dateFormat.format(dateTime));
        if (!TextUtils.isEmpty(pageTitle)) {
            sb.append(" ").append(pageTitle);
        }
        sb.append(")");
        practicesHeader.initExercise(getString(R.string.random_exercise) + sb.toString());
    }

    /**
     * The cast holds only while exercisePresenter is the DailyPracticePresenter from
     * createHomeworkPresenter; a dateTime of 0 or less is sent as null rather than as 0.
     */
    @Override
    protected void loadData() {
        ((DailyPracticePresenter)exercisePresenter).loadDailyPractice(UserHelper.getAuthorization(),
                categoryId,
                secondCategoryId,
                techId,
                dateTime > 0 ? dateTime : null,
                sortMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, on every creation of the activity, including re-creation.
        TikuPrefs.markDayExerciseEntered(this);
    }

    @Override
    protected HomeworkContract.Presenter<HomeworkContract.View2> createHomeworkPresenter() {
        // The raw cast lets the daily presenter, which takes both API clients, fill the generic
        // Presenter slot that loadData later casts back.
        return (HomeworkContract.Presenter) new DailyPracticePresenter<DailyPracticeContract.View2>(ApiFactory.getInstance().getJApi(), ApiFactory.getInstance().getTikuApi());
    }

    @Override
    public void onSubmitComplete(@NotNull SubmitHomework submitHomework) {
        super.onSubmitComplete(submitHomework);
    }

    @Override
    protected int getDefaultFlag() {
        return 1;
    }

    @Override
	public void showLoadError(Throwable e) {
        // Only code 40004 becomes the "no questions" empty view; every other throwable, including
        // other ApiException codes, goes to the generic error view.
        if (e instanceof ApiException && ((ApiException) e).getCode() == 40004) {
            mLoadingDataStatusView.showEmptyView("暂无题目");
        } else {
            mLoadingDataStatusView.showErrorViewByThrowable(e);
        }
    }
}
