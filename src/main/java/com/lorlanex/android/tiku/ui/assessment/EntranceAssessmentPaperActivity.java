/*
 * Entrance test paper screen built on PaperActivity. It is always timed, and the show-answer
 * button stays disabled. loadData creates the presenter once and asks it for the paper by
 * category. onPaperLoaded turns the questions into wrappers and builds the pager adapter. doSubmit
 * posts all answers; on success it opens the report, posts a submit event and finishes. Leaving
 * early goes through a confirm dialog that may also navigate home.
 */
package com.lorlanex.android.tiku.ui.assessment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.android.tiku.fireman.R;
import com.velrono.data.server.response.LongRes;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardGrouper;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import assessment.presenter.EntranceAssessmentContract;
import assessment.presenter.EntranceAssessmentPaperPresenter;
import event.HomeworkEvent;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import account.AccountNavigation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 入学测试答题页面
 */
public class EntranceAssessmentPaperActivity extends PaperActivity implements EntranceAssessmentContract.PaperView {

    private EntranceAssessmentContract.PaperPresenter presenter;
    /**
     * The default of true is replaced in readIntentExtras, where a missing extra yields false.
     */
    boolean jumpToHome = true;

    public static void start(Context context, int categoryId, long boxId, boolean jumpToHome) {
        Intent draleLorActivity = new Intent(context, EntranceAssessmentPaperActivity.class);
        draleLorActivity.putExtra("extra_category_id", categoryId);
        // The box id is stored as a String extra. This class reads only the category and jump
        // extras, and doSubmit uses the inherited boxId field.
        draleLorActivity.putExtra("extra_box_id", String.valueOf(boxId));
        draleLorActivity.putExtra("extra_is_jump_to_home", jumpToHome);
        context.startActivity(draleLorActivity);
    }

    @Override
    protected void loadData() {
        // The presenter is created and attached on the first call only, so a reload reuses it;
        // onDestroy detaches it.
        if (presenter == null) {
            presenter = new EntranceAssessmentPaperPresenter(ApiFactory.getInstance().getJApi());
            presenter.onAttach(this);
        }
        presenter.getEntranceAssessmentPaper(UserHelper.getAuthorization(), categoryId);
    }

    @Override
    public void onPaperLoaded(@NotNull EntranceAssessmentPaper paper) {
        // Null questions are skipped but still counted in topicTotalCount, which uses the full
        // list size. startTopicIndex is 1-based from the wrappers already held, so [q1, null, q2]
        // gives indexes 1 and 2 with a total of 3.
        paperId = paper.getPaperId();
        List<Question> questionList = paper.getQuestionList();
        List<Long> quesnoList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            if (question == null) {
                continue;
            }
            quesnoList.add(question.getId());
            QuestionWrapper wrapper = new QuestionWrapper();
            wrapper.titleName = title;
            wrapper.questionId = question.getId();
            wrapper.type = 0;
            wrapper.answers = new ArrayList<>();
            wrapper.topicTotalCount = questionList.size();  //更新下题目总数
            wrapper.startTopicIndex = questionWrappers.size() + 1;
            // Answers are marked shown (1) only in test mode; otherwise 0.
            wrapper.setIsShowAnswer(isTestMode() ? 1 : 0);
            bindQuestion(question, wrapper);
            questionWrappers.add(wrapper);
            wrapperMap.put(wrapper.questionId, wrapper);
        }
        setupAdapter();
        hideLoading();
        // The clock starts only once the paper is displayed, and doSubmit sends this as the start
        // time.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected boolean supportsThreeExerciseMode() {
        return false;
    }

    @Override
    public boolean isTimedMode() {
        return true;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The base class is set up first, then show-answer is disabled; onPageSelectedUpdate
        // repeats this after every base page update.
        bottomBar.setShowAnswerEnable(false);
    }

    @Override
    protected void showExitConfirmDialog() {
        // Confirming finishes the screen and may go home first; cancelling only dismisses the
        // dialog.
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.tip_unalldone_exit)
                .setPositiveButton("确定", (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> onExitCancelled(dialog, which))
                .show();
    }

    private void onExitConfirmed(CommonDialog dialog, int which) {
        finishAndGoHome();
    }

    private void finishAndGoHome() {
        if (jumpToHome) {
            AccountNavigation.goHome(this, false);
        }
        finish();
    }

    private static void onExitCancelled(CommonDialog dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        // Both extras are read from getIntent() rather than the intent parameter. A missing
        // category gives 0.
        this.categoryId = getIntent().getIntExtra("extra_category_id", 0);
        this.jumpToHome = getIntent().getBooleanExtra("extra_is_jump_to_home", false);
    }

    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        practicesHeader.setTitle("入学评测");
    }

    @Override
    protected void onPageSelectedUpdate(int position) {
        super.onPageSelectedUpdate(position);
        bottomBar.setShowAnswerEnable(false);
    }

    @Override
    protected void doSubmit() {
        // Auto-save is turned off and submitting is set before the request, so answers are not
        // saved in the background while the submission is in flight.
        showLoading();
        onAutoSaveChanged(false);
        submitting = true;
        String submitAnswer = AnswerConverter.buildSubmitAnswer(questionWrappers);
        // The first subscribeOn moves the network call onto the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, and observeOn
        // delivers results there.
        ApiFactory.getInstance().getJApi()
                .submitEnterSchoolTestPaper(UserHelper.getAuthorization(), categoryId, boxId, paperId, 7, 1, startTime, System.currentTimeMillis(), submitAnswer)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<LongRes>() {
                    @Override
                    public void onNext(LongRes response) {
                        // Results that arrive after the screen is no longer active are dropped. A
                        // response that is not successful only hides the loading view.
                        if (isActive()) {
                            hideLoading();
                            if (response.isSuccessful()) {
                                // The response data, a long, is passed to the report screen along
                                // with the paper and category.
                                EntranceAssessmentReportActivity.start(EntranceAssessmentPaperActivity.this, paperId, response.getData(), categoryId, jumpToHome);
                                EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL).putExtra("extra_category_id", categoryId));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the loading view, are logged and reported, and re-enable
                        // submitting and auto-save. The user stays on the paper.
                        hideLoading();
                        Logger.e(EntranceAssessmentPaperActivity.this, " EntranceAssessmentPaperActivity submit onError ", e);
                        submitting = false;
                        onAutoSaveChanged(true);
                        if (isActive()) {
                            Toast.makeText(EntranceAssessmentPaperActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    protected List<Pair<String, List<?>>> groupQuestionsForAnswerCard(List<QuestionWrapper> questionWrappers) {
        // The answer card groups the wrappers by question type.
        return AnswerCardGrouper.INSTANCE.groupByQuestionType(questionWrappers);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.showErrorViewByThrowable(throwable);
        }
        Logger.e(this, " EntranceAssessmentPaperActivity onError ", throwable);
    }
}
